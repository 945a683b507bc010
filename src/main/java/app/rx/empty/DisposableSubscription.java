/*
 * A subscription that holds no items and only records cancellation: cancel() and dispose() both
 * set the volatile disposed flag that isDisposed() reads.
 */
package app.rx.empty;

public final class DisposableSubscription extends EmptySubscription {
    public volatile boolean disposed;

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void cancel() {
        disposed = true;
    }

    @Override
    public final void dispose() {
        disposed = true;
    }
}
