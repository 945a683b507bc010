/*
 * Shared Rx functions, chosen by kind, for filtering collars and deciding retries.
 * ACTIVE_COLLAR_FILTER keeps collars whose lost-dog mode is ACTIVE. TRANSIENT_ERROR_RETRY and
 * RETRY_FLATMAP_ALT map a single error to either a 500 ms timer or the error itself. RETRY_FLATMAP
 * and RETRY_PASSTHROUGH are retryWhen handlers that flatMap the error stream through one of those
 * two. Inside retryWhen, a timer emission resubscribes the source after the delay, while an error
 * ends it.
 */
package app.mqtt;

import app.errors.DeviceUuidMissingException;
import app.errors.TransientException;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState;

public final class RetryErrorFunction implements Function {
    public static final RetryErrorFunction ACTIVE_COLLAR_FILTER = new RetryErrorFunction(0);
    public static final RetryErrorFunction RETRY_FLATMAP = new RetryErrorFunction(2);
    public static final RetryErrorFunction RETRY_FLATMAP_ALT = new RetryErrorFunction(3);
    public static final RetryErrorFunction RETRY_PASSTHROUGH = new RetryErrorFunction(4);
    public static final RetryErrorFunction TRANSIENT_ERROR_RETRY = new RetryErrorFunction(1);
    public final int kind;

    public RetryErrorFunction(int i) {
        this.kind = i;
    }

    /**
     * Kind 1 retries only on DeviceUuidMissingException; every other kind retries only on
     * TransientException. For example, a TransientException under kind 3 yields a 500 ms timer,
     * but under kind 1 it is passed on as an error.
     */
    public final ObservableSource timerOrError(Throwable p) {
        switch (kind) {
            case 1: {
                if (p instanceof DeviceUuidMissingException) {
                    Observable delay = Observable.timer(500L, TimeUnit.MILLISECONDS);
                    return delay;
                }
                Observable error = Observable.error(p);
                return error;
            }
            default: {
                if (p instanceof TransientException) {
                    Observable delay2 = Observable.timer(500L, TimeUnit.MILLISECONDS);
                    return delay2;
                }
                Observable error2 = Observable.error(p);
                return error2;
            }
        }
    }

    @Override
    public final Object apply(Object it) {
        RetryErrorFunction transientErrorRetry = TRANSIENT_ERROR_RETRY;
        RetryErrorFunction retryFlatMapAlt = RETRY_FLATMAP_ALT;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                List<PsLteCollar> it2 = (List) it;
                Iterable iterList = it2;
                ArrayList activeCollars = new ArrayList<>();
                for (Object element : iterList) {
                    // Enum constants compare correctly by reference; collars in any other state,
                    // or with a null state, are dropped.
                    if (((PsLteCollar) element).getLostDogModeState() == PsLteLostDogModeState.ACTIVE) {
                        activeCollars.add(element);
                    }
                }
                return activeCollars;
            }
            case 1: {
                return timerOrError((Throwable) it);
            }
            case 2: {
                Observable errorStream = (Observable) it;
                Observable retry;
                // Here kind is always 2, so the inner switch picks TRANSIENT_ERROR_RETRY, and
                // RETRY_FLATMAP retries after 500 ms only on DeviceUuidMissingException.
                switch (kind) {
                    case 2:
                        retry = errorStream.flatMap(transientErrorRetry);
                        break;
                    default:
                        retry = errorStream.flatMap(retryFlatMapAlt);
                        break;
                }
                return retry;
            }
            case 3: {
                return timerOrError((Throwable) it);
            }
            default: {
                Observable errorStream = (Observable) it;
                Observable retry;
                // Kind 4 (RETRY_PASSTHROUGH) and any unlisted kind take the default here, using
                // RETRY_FLATMAP_ALT, which retries after 500 ms only on TransientException.
                switch (kind) {
                    case 2:
                        retry = errorStream.flatMap(transientErrorRetry);
                        break;
                    default:
                        retry = errorStream.flatMap(retryFlatMapAlt);
                        break;
                }
                return retry;
            }
        }
    }
}
