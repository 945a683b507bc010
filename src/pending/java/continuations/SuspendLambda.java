/*
 * A lambda continuation whose suspend step rethrows a failed result through throwOnFailure and
 * otherwise returns that result unchanged.
 */
package continuations;

import kotlin.coroutines.Continuation;

import coroutines.LambdaContinuation;

import app.util3.PlatformUtils;

public final class SuspendLambda extends LambdaContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        PlatformUtils.throwOnFailure(result);
        return result;
    }

    public SuspendLambda(Continuation completion) {
        super(completion);
    }
}
