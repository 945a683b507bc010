/*
 * Continuation frame for the owner's collectState suspend call. It keeps the value it was resumed
 * with and a label, and on resume it calls collectState again, passing itself as the continuation.
 */
package app.belnelix.ui;

import app.data.StateSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Each resume sets bit 31 here and leaves the lower bits as they are.
     */
    public int label;
    public final StateSource owner;

    public StateContinuation(StateSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stored before the re-entry so that the value is in place when collectState runs with
        // this frame.
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspend call.
        label |= 0x80000000;
        return owner.collectState(null, this);
    }
}
