/*
 * Continuation step that passes its result to throwOnFailure and then returns it as is; the
 * constructor hands completion and context to the superclass.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import coroutines.SuspendContinuation;

import app.util3.PlatformUtils;

public final class SuspendFunctionImpl extends SuspendContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        PlatformUtils.throwOnFailure(result);
        return result;
    }

    public SuspendFunctionImpl(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
