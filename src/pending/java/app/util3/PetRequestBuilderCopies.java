package app.util3;

import app.base.VoidResult;
import app.coroutines.context.ContextElement;
import app.coroutines.context.ContinuationHandle;
import app.coroutines.context.InterceptorKey;
import continuations.CoroutineState;
import app.coroutines.state.ActiveCounter;
import app.coroutines.state.StateHolder;
import app.coroutines2.CancellableWaiter;
import app.coroutines2.DelayScheduler;
import app.coroutines2.FallbackDelayScheduler;

/**
 * Two helpers that stood in PetRequestBuilders over copies of kotlinx.coroutines internals (delay's
 * cancellable waiter and delay scheduler, a job-state holder) that no file or library here declares.
 * Nothing calls them; they are kept apart so that PetRequestBuilders, which the app uses, compiles.
 */
public abstract class PetRequestBuilderCopies {
    /**
     * Returns the shared EMPTY holder when no active entries remain after the refresh.
     */
    public static StateHolder ifActiveOrEmpty(StateHolder stateHolder) {
        ActiveCounter activeCounter = stateHolder.state;
        // The count is refreshed before it is read, so stale entries do not count as active.
        activeCounter.refresh();
        if (activeCounter.activeCount <= 0) {
            stateHolder = StateHolder.EMPTY;
        }
        return stateHolder;
    }

    /**
     * Suspends for timeMillis. Zero or negative returns at once without suspending.
     */
    public static final Object delay(long timeMillis, ContinuationHandle continuation) {
        VoidResult unit = VoidResult.INSTANCE;
        if (timeMillis <= 0) {
            return unit;
        }
        CancellableWaiter waiter = new CancellableWaiter(1, PlatformUtils.intercepted(continuation));
        waiter.initCancellability();
        // Long.MAX_VALUE schedules no resume, so the wait ends only by cancellation or an outside
        // resume.
        if (timeMillis < Long.MAX_VALUE) {
            ContextElement element = waiter.context.get(InterceptorKey.KEY);
            DelayScheduler scheduler = element instanceof DelayScheduler ? (DelayScheduler) element : null;
            // no scheduler in the context: use the fallback one
            if (scheduler == null) {
                scheduler = FallbackDelayScheduler.INSTANCE;
            }
            scheduler.scheduleResumeAfterDelay(timeMillis, waiter);
        }
        Object result = waiter.getResult();
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other result means the
        // wait already finished.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : unit;
    }
}
