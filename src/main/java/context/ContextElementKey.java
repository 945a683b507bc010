package context;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** Keys of coroutine context elements; DEFAULT finds a context's dispatcher. */
public final class ContextElementKey {
    public static final CoroutineContext.Key<ContinuationInterceptor> DEFAULT = ContinuationInterceptor.Key;

    private ContextElementKey() {
    }
}
