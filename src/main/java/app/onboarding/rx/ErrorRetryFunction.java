/*
 * Bundles several RxJava functions in one class, with the kind field choosing what each method
 * does. Kinds 0 and 3 turn a Throwable into a Single that either waits and then emits or re-raises
 * the error. Kind 2 checks that a product is online. Every other kind takes a Flowable of errors
 * and flatMaps each error through one of the shared instances, the shape RxJava's retryWhen
 * expects.
 */
package app.onboarding.rx;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.torsavo.PsScf3Product;
import net.rensatix.platform.data.models.torsavo.PsScf3ProductKt;

import provisioning.errors.ProvisioningTimeoutError;
import provisioning.errors.UpgradeNotReadyError;

public final class ErrorRetryFunction implements Function {
    /**
     * Waits 500 ms only after an UpgradeNotReadyError and passes any other error through, so a
     * retry driven by it stops on the first unrelated failure.
     */
    public static final ErrorRetryFunction shortDelayRetry = new ErrorRetryFunction(0);
    public static final ErrorRetryFunction errorStreamRetry = new ErrorRetryFunction(1);
    /**
     * Waits one second after any error, whatever its type, because kind 3 falls into the default
     * branch of delayAfterError.
     */
    public static final ErrorRetryFunction oneSecondRetry = new ErrorRetryFunction(3);
    public final int kind;

    public ErrorRetryFunction(int i) {
        this.kind = i;
    }

    public final SingleSource delayAfterError(Throwable error) {
        switch (this.kind) {
            case 0:
                return error instanceof UpgradeNotReadyError ? Single.timer(500L, TimeUnit.MILLISECONDS) : Single.error(error);
            default:
                return Single.timer(1L, TimeUnit.SECONDS);
        }
    }

    @Override
    public final Object apply(Object obj) {
        ErrorRetryFunction errorRetryFunction = shortDelayRetry;
        ErrorRetryFunction errorRetryFunction2 = oneSecondRetry;
        switch (this.kind) {
            case 0:
                return delayAfterError((Throwable) obj);
            case 1:
                io.reactivex.rxjava3.core.Flowable errorStream = (io.reactivex.rxjava3.core.Flowable) obj;
                switch (this.kind) {
                    case 1:
                        // The nested switch sees kind 1 here, so this branch always runs. An
                        // UpgradeNotReadyError emits 0L after 500 ms, and any other error ends the
                        // stream with that same error.
                        return errorStream.flatMapSingle(errorRetryFunction);
                    default:
                        return errorStream.flatMapSingle(errorRetryFunction2);
                }
            case 2:
                PsScf3Product product = (PsScf3Product) obj;
                // An online product passes through unchanged, and an offline one becomes the
                // shared ProvisioningTimeoutError.
                if (PsScf3ProductKt.isOnline(product)) {
                    return Single.just(product);
                }
                return Single.error(ProvisioningTimeoutError.INSTANCE);
            case 3:
                return delayAfterError((Throwable) obj);
            default:
                // Reached by kinds other than 0 to 3, so kind is never 1 here. Every error is
                // therefore delayed by one second through oneSecondRetry, with no type check.
                io.reactivex.rxjava3.core.Flowable retryStream = (io.reactivex.rxjava3.core.Flowable) obj;
                switch (this.kind) {
                    case 1:
                        return retryStream.flatMapSingle(errorRetryFunction);
                    default:
                        return retryStream.flatMapSingle(errorRetryFunction2);
                }
        }
    }
}
