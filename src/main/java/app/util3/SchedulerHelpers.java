package app.util3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/** Work on the io scheduler, results on the main thread; hands on to AppUtilsKt. */
public final class SchedulerHelpers {
    private SchedulerHelpers() {
    }

    public static Observable ioToMain(Observable observable) {
        return AppUtilsKt.ioToMainObservable(observable);
    }

    public static Single ioToMainSingle(Single single) {
        return AppUtilsKt.ioToMainSingle(single);
    }
}
