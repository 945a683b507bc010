package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that runs its blocks on the given dispatcher (the background pool). */
public final class BackgroundDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;

    public BackgroundDispatcher(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }
}
