package rx;

import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/** Work on the io scheduler with results on the main thread, under the names the LTE home calls. */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static Single ioToMainSingle(Single single) {
        return AppUtilsKt.ioToMainSingle(single);
    }

    /** The streams the home follows (MQTT updates, timers) are Observables. */
    public static Observable ioToMainFlowable(Observable observable) {
        return AppUtilsKt.ioToMainObservable(observable);
    }
}
