/*
 * Base for a fused queue subscription that never holds items: poll() yields null, both offers
 * throw, request and clear do nothing, and subclasses supply the disposal state.
 */
package app.rx.empty;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.QueueSubscription;

public abstract class EmptySubscription implements QueueSubscription<Object>, Disposable {
    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null; // always empty
    }

    @Override
    public final void request(long n) {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final int requestFusion(int mode) {
        // Keeps only the async bit of the requested mode, so ANY (3) becomes ASYNC (2) and SYNC
        // (1) becomes NONE (0).
        return mode & 2;
    }
}
