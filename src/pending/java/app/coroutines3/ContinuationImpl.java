/*
 * A scoped coroutine that forwards its outcome to a wrapped delegate continuation. It reports the
 * delegate as its caller frame when the delegate is a CoroutineStackFrame, and null otherwise.
 */
package app.coroutines3;

import app.coroutines.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.coroutines2.AbstractCoroutine;
import app.util3.PlatformUtils;

public class ContinuationImpl extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation delegate;

    public ContinuationImpl(Continuation continuation, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.delegate = continuation;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public void afterCompletion(Object obj) {
        // On completion the value goes through the intercepted delegate and resumeCancellable,
        // while afterResume below calls resumeWith on the delegate directly; both first pass the
        // value through w_2.t.
        DispatchedContinuations.resumeCancellable(PlatformUtils.intercepted(this.delegate), com.google.crypto.tink.internal.w_2.t(obj), null);
    }

    @Override
    public void afterResume(Object obj) {
        this.delegate.resumeWith(com.google.crypto.tink.internal.w_2.t(obj));
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }
}
