/*
 * Continuation holding a label and last result; invokeSuspend stores the result, sets label's sign
 * bit and re-enters owner.invoke(null, this).
 */
package app.viewmodel2;

import app.devices.ListTransformer;

public
final
class SuspendingContinuation
extends G6.c_2 {

    public int label;
    public Object result;
    public final ListTransformer owner;

    public SuspendingContinuation(final ListTransformer owner, final E6.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
