package disposal;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/** RxJava 3's DisposableHelper.set under the name its compiled callers use. */
public final class DisposedMarker {
    private DisposedMarker() {
    }

    /** Swaps in d and disposes the previous one; once the field is disposed, d is disposed too. */
    public static boolean set(AtomicReference<Disposable> field, Disposable d) {
        return DisposableHelper.set(field, d);
    }
}
