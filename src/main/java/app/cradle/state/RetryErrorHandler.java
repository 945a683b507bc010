/*
 * Supplies RxJava retry and validation functions, chosen by mode and shared as static instances.
 * The retry handlers nest. serviceRetry maps a Flowable of errors through connectRetry, which
 * waits 500 ms on BaseUnitNotReadyError and fails on any other error. timerRetry maps a Flowable
 * of errors through errorRetry, which waits one second on any error. flatMapRetry maps an
 * Observable of errors through mqttRetry, which waits 1000 ms unless the MQTT connection ended
 * with an EOFException. cradleOnline and cradleOnlineLte check a cradle response and turn a
 * missing collar or an offline cradle into an error.
 */
package app.cradle.state;

import java.io.EOFException;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import model.errors.BaseUnitNotReadyError;
import model.errors.CollarNotFoundError;
import model.errors.ProvisioningTimeoutError;

import net.rensatix.platform.data.models.lte.PsLteConnectedCollar;
import net.rensatix.platform.data.models.lte.PsLteCradleKt;
import net.rensatix.platform.data.models.lte.PsLteCradleResponse;

public final class RetryErrorHandler implements Function {
    /**
     * Mode 0: waits 500 ms on BaseUnitNotReadyError and fails with any other error.
     */
    public static final RetryErrorHandler connectRetry;
    /**
     * Mode 4: requires a known connected collar and emits the product.
     */
    public static final RetryErrorHandler cradleOnline;
    /**
     * Mode 5: requires an online cradle and emits the response, otherwise
     * ProvisioningTimeoutError.
     */
    public static final RetryErrorHandler cradleOnlineLte;
    /**
     * Mode 6: waits one second whatever the error.
     */
    public static final RetryErrorHandler errorRetry;
    /**
     * Mode 3: maps an Observable of errors through mqttRetry.
     */
    public static final RetryErrorHandler flatMapRetry;
    /**
     * Mode 2: waits 1000 ms per error, except for end-of-stream MQTT errors.
     */
    public static final RetryErrorHandler mqttRetry;
    /**
     * Mode 1: maps a Flowable of errors through connectRetry.
     */
    public static final RetryErrorHandler serviceRetry;
    /**
     * Mode 7: maps a Flowable of errors through errorRetry.
     */
    public static final RetryErrorHandler timerRetry;
    /**
     * Selects the behaviour of apply, checkCradleOnline and retryDelay; a mode outside 0 to 7
     * falls into the default branches.
     */
    public final int mode;

    static {
        RetryErrorHandler retryErrorHandler = new RetryErrorHandler(0);
        connectRetry = retryErrorHandler;
        RetryErrorHandler retryErrorHandler2 = new RetryErrorHandler(1);
        serviceRetry = retryErrorHandler2;
        RetryErrorHandler retryErrorHandler3 = new RetryErrorHandler(2);
        mqttRetry = retryErrorHandler3;
        flatMapRetry = new RetryErrorHandler(3);
        cradleOnline = new RetryErrorHandler(4);
        cradleOnlineLte = new RetryErrorHandler(5);
        errorRetry = new RetryErrorHandler(6);
        timerRetry = new RetryErrorHandler(7);
    }

    public RetryErrorHandler(int i) {
        this.mode = i;
    }

    /**
     * Mode 4 checks the connected collar: an absent or unknown collar gives CollarNotFoundError,
     * and a known one emits the product, not the whole response. Every other mode emits the whole
     * response only when its product is online, and ProvisioningTimeoutError otherwise.
     */
    public final io.reactivex.rxjava3.core.SingleSource checkCradleOnline(PsLteCradleResponse psLteCradleResponse) {
        switch (this.mode) {
            case 4:
                Intrinsics.checkNotNullParameter(psLteCradleResponse, "lteCradleResponse");
                PsLteConnectedCollar connectedCollar = psLteCradleResponse.getProduct().getConnectedCollar();
                io.reactivex.rxjava3.core.Single result = connectedCollar != null ? connectedCollar.isUnknown() ? io.reactivex.rxjava3.core.Single.error(CollarNotFoundError.INSTANCE) : io.reactivex.rxjava3.core.Single.just(psLteCradleResponse.getProduct()) : null;
                if (result != null) {
                    return result;
                }
                // Reached only when connectedCollar is null, which is reported the same way as an
                // unknown collar.
                io.reactivex.rxjava3.core.Single fallback = io.reactivex.rxjava3.core.Single.error(CollarNotFoundError.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(fallback, "error(...)");
                return fallback;
            default:
                Intrinsics.checkNotNullParameter(psLteCradleResponse, "product");
                return PsLteCradleKt.isOnline(psLteCradleResponse.getProduct()) ? io.reactivex.rxjava3.core.Single.just(psLteCradleResponse) : io.reactivex.rxjava3.core.Single.error(ProvisioningTimeoutError.INSTANCE);
        }
    }

    /**
     * Mode 0 waits 500 ms only for BaseUnitNotReadyError and passes any other error on as a
     * failure. Every other mode returns a one-second timer for any error.
     */
    public final io.reactivex.rxjava3.core.SingleSource retryDelay(Throwable th) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "error");
                return th instanceof BaseUnitNotReadyError ? io.reactivex.rxjava3.core.Single.timer(500L, TimeUnit.MILLISECONDS) : io.reactivex.rxjava3.core.Single.error(th);
            default:
                Intrinsics.checkNotNullParameter(th, "error");
                return th instanceof ProvisioningTimeoutError ? io.reactivex.rxjava3.core.Single.timer(1L, TimeUnit.SECONDS) : io.reactivex.rxjava3.core.Single.timer(1L, TimeUnit.SECONDS);
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                return retryDelay((Throwable) obj);
            case 1:
                // Mode 1 receives the whole error stream and maps each error through connectRetry.
                // flatMapSingle subscribes to each delay as its error arrives, and a failing delay
                // fails the returned stream.
                io.reactivex.rxjava3.core.Flowable errorStream = (io.reactivex.rxjava3.core.Flowable) obj;
                switch (i) {
                    case 1:
                        Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                        return errorStream.flatMapSingle(connectRetry);
                    default:
                        Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                        return errorStream.flatMapSingle(errorRetry);
                }
            case 2:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                // A paho MqttException caused by EOFException stops retrying. Every other error is retried
                // after 1000 ms.
                if ((th instanceof org.eclipse.paho.client.mqttv3.MqttException) && (th.getCause() instanceof EOFException)) {
                    return io.reactivex.rxjava3.core.Observable.error(th);
                }
                return io.reactivex.rxjava3.core.Observable.timer(1000L, TimeUnit.MILLISECONDS);
            case 3:
                io.reactivex.rxjava3.core.Observable observableErrors = (io.reactivex.rxjava3.core.Observable) obj;
                Intrinsics.checkNotNullParameter(observableErrors, "errorStream");
                // Each error becomes its 1000 ms timer tick, or an error for an end-of-stream
                // failure, and that error terminates the returned stream.
                return observableErrors.flatMap(mqttRetry);
            case 4:
                return checkCradleOnline((PsLteCradleResponse) obj);
            case 5:
                return checkCradleOnline((PsLteCradleResponse) obj);
            case 6:
                return retryDelay((Throwable) obj);
            default:
                // Mode 7 and any unknown mode take the Flowable path with errorRetry, which delays
                // each error by one second.
                io.reactivex.rxjava3.core.Flowable errorStream2 = (io.reactivex.rxjava3.core.Flowable) obj;
                switch (i) {
                    case 1:
                        Intrinsics.checkNotNullParameter(errorStream2, "errorStream");
                        return errorStream2.flatMapSingle(connectRetry);
                    default:
                        Intrinsics.checkNotNullParameter(errorStream2, "errorStream");
                        return errorStream2.flatMapSingle(errorRetry);
                }
        }
    }
}
