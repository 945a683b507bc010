package disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/** RxJava 3's DisposableHelper under the name its compiled callers use. */
public final class DisposedMarker {
    private DisposedMarker() {
    }

    /** Sets d once; a second set disposes d and reports the protocol violation. */
    public static boolean setOnce(AtomicReference field, Disposable d) {
        return DisposableHelper.setOnce(field, d);
    }

    /** Disposes what the field holds and marks it disposed. */
    public static boolean dispose(AtomicReference field) {
        return DisposableHelper.dispose(field);
    }

    /** True when current is empty and next may be taken; otherwise next is disposed. */
    public static boolean validate(Disposable current, Disposable next) {
        return DisposableHelper.validate(current, next);
    }
}
