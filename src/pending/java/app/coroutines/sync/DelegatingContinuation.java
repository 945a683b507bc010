/*
 * Wraps a semaphore waiter's CancellableContinuation and forwards every call to it unchanged,
 * except tryResume. tryResume passes on a SemaphoreCancelHandler bound to the owning Semaphore in
 * place of the caller's handler. When the resume succeeds, it records this wrapper's state as the
 * semaphore's owner through the static ownerUpdater. The class also serves as a
 * NetworkFoundFragment, whose methods are likewise delegated.
 */
package app.coroutines.sync;

import app.coroutines2.CancellableContinuation;
import app.coroutines2.FenceValue;
import app.coroutines2.NetworkFoundFragment;
import app.coroutines2.ResumableContinuation;
import app.coroutines3.Segment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import model.Marker;

public final class DelegatingContinuation implements ResumableContinuation<Unit>, NetworkFoundFragment {
    public final Semaphore owner;
    public final CancellableContinuation delegate;
    /**
     * Always null, so a successful tryResume writes null into the semaphore's owner field.
     */
    public final Object state = null;

    public DelegatingContinuation(Semaphore owner, CancellableContinuation delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override public final CoroutineContext getContext() { return this.delegate.context; }
    @Override public final void resumeWith(Object result) { this.delegate.resumeWith(result); }
    @Override public final void resumeUndispatched(FenceValue segment) { this.delegate.resumeUndispatched(segment); }
    @Override public final Marker tryResume(Unit value, Function1 onCancellation) {
        Semaphore semaphore = this.owner;
        // The caller's handler is replaced by one that releases this owner on cancellation
        Function1 handler = new SemaphoreCancelHandler(semaphore, this, 1);
        // A non-null marker means the resume was claimed, and only then is the owner written. A
        // null result leaves the owner untouched and is returned as is.
        Marker marker = this.delegate.tryResume(value, handler);
        if (marker != null) {
            Semaphore.ownerUpdater.set(semaphore, this.state);
        }
        return marker;
    }
    @Override public final void invokeOnSegmentCancellation(Segment segment, int index) {
        this.delegate.invokeOnSegmentCancellation(segment, index);
    }
    @Override public final boolean cancel(Throwable cause) { return this.delegate.cancel(cause); }
    @Override public final void completeResume(Object value) { this.delegate.completeResume(value); }
    @Override public final void invokeOnCancellation(Function1 handler) { this.delegate.invokeOnCancellation(handler); }
}
