/*
 * Supports retrying provisioning until the server reports an issued-at value. The check-issued-at
 * role turns a response with a null or empty issuedAt into a ProvisioningNotReadyError when
 * keepRetrying is set. The retry-errors role takes a stream of errors and flatMaps each one
 * through a new should-retry instance of the same family with the same keepRetrying flag. That
 * instance answers each error with a one-second timer, letting the caller try again, or with the
 * error itself, which ends the retries.
 */
package app.provisioning;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.belnelix.PsBelneLixProvisioningResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class, three roles picked by mode. Modes 0/1/2, 3/4/5 and 6/7/any other form three families.
 * Each family uses its own ProvisioningNotReadyError class: app.errors2, model.errors or
 * provisioning.errors.
 */
public final class ProvisioningRetryMapper implements Function {
    public final int mode;
    /**
     * Carried unchanged from a retry-errors instance into the should-retry instance it creates.
     */
    public final boolean keepRetrying;

    public ProvisioningRetryMapper(int mode, boolean keepRetrying) {
        this.mode = mode;
        this.keepRetrying = keepRetrying;
    }

    /**
     * Trace: keepRetrying true and an IOException gives the one-second timer, so every error is
     * retried. keepRetrying false and an IOException gives Observable.error, so it propagates.
     * keepRetrying false and this family's ProvisioningNotReadyError still gives the timer.
     */
    public final ObservableSource shouldRetry(Throwable thr) {
        int mode = this.mode;
        boolean retry = this.keepRetrying;
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(thr, "error");
                if (!(thr instanceof app.errors2.ProvisioningNotReadyError) && !retry) {
                    return Observable.error(thr);
                } else {
                    return Observable.timer(1L, TimeUnit.SECONDS);
                }
            case 4:
                Intrinsics.checkNotNullParameter(thr, "error");
                if (!(thr instanceof model.errors.ProvisioningNotReadyError) && !retry) {
                    return Observable.error(thr);
                } else {
                    return Observable.timer(1L, TimeUnit.SECONDS);
                }
            default:
                Intrinsics.checkNotNullParameter(thr, "error");
                if (!(thr instanceof provisioning.errors.ProvisioningNotReadyError) && !retry) {
                    return Observable.error(thr);
                } else {
                    return Observable.timer(1L, TimeUnit.SECONDS);
                }
        }
    }

    /**
     * The response passes through unchanged when issuedAt has at least one character, e.g. any
     * non-empty timestamp string.
     */
    public final Observable checkIssuedAt(PsBelneLixProvisioningResponse response) {
        int mode = this.mode;
        boolean retry = this.keepRetrying;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(response, "it");
                String issuedAt = response.getData().getIssuedAt();
                if (issuedAt != null && issuedAt.length() != 0) {
                    return Observable.just(response);
                } else {
                    // Without keepRetrying a response lacking issuedAt is accepted as it is, so no
                    // not-ready error is raised.
                    if (!retry) return Observable.just(response);
                    return Observable.error(app.errors2.ProvisioningNotReadyError.PROVISIONING_NOT_READY);
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(response, "it");
                String issuedAt = response.getData().getIssuedAt();
                if (issuedAt != null && issuedAt.length() != 0) {
                    return Observable.just(response);
                } else {
                    if (!retry) return Observable.just(response);
                    return Observable.error(model.errors.ProvisioningNotReadyError.INSTANCE);
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(response, "it");
                String issuedAt = response.getData().getIssuedAt();
                if (issuedAt != null && issuedAt.length() != 0) {
                    return Observable.just(response);
                } else {
                    if (!retry) return Observable.just(response);
                    return Observable.error(provisioning.errors.ProvisioningNotReadyError.PROVISIONING_NOT_READY);
                }
            }
        }
    }

    /**
     * Mode 2 pairs with mode 1, mode 5 with mode 4, and mode 8 or any other value with mode 7,
     * keeping each family's error class consistent.
     */
    public final ObservableSource retryErrors(Observable errorStream) {
        int mode = this.mode;
        boolean retry = this.keepRetrying;
        switch (mode) {
            case 2:
                Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                return errorStream.flatMap(new ProvisioningRetryMapper(1, retry));
            case 5:
                Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                return errorStream.flatMap(new ProvisioningRetryMapper(4, retry));
            default:
                Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                return errorStream.flatMap(new ProvisioningRetryMapper(7, retry));
        }
    }

    /**
     * Modes 0, 3 and 6 check a response, modes 1, 4 and 7 decide on a throwable, and modes 2, 5
     * and any other value map an error stream; a param of the wrong type raises
     * ClassCastException.
     */
    @Override // functions.Function
    public final Object apply(Object param) {
        switch (this.mode) {
            case 0:
                return checkIssuedAt((PsBelneLixProvisioningResponse) param);
            case 1:
                return shouldRetry((Throwable) param);
            case 2:
                return retryErrors((Observable) param);
            case 3:
                return checkIssuedAt((PsBelneLixProvisioningResponse) param);
            case 4:
                return shouldRetry((Throwable) param);
            case 5:
                return retryErrors((Observable) param);
            case 6:
                return checkIssuedAt((PsBelneLixProvisioningResponse) param);
            case 7:
                return shouldRetry((Throwable) param);
            default:
                return retryErrors((Observable) param);
        }
    }
}
