/*
 * Single shared coroutine dispatcher whose dispatch ignores the coroutine context and passes each
 * runnable to the default scheduler with the default task context and a false flag.
 */
package app.scheduling;

import kotlin.coroutines.CoroutineContext;
import app.coroutines2.FenceValue;

/**
 * Dispatches tasks to the shared scheduler.
 */
public final class ExecutorDispatcher extends FenceValue {

    public static final ExecutorDispatcher INSTANCE = new ExecutorDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        SchedulerDefaults.dispatcher.scheduler.dispatch(runnable, TaskContexts.DEFAULT, false);
    }
}
