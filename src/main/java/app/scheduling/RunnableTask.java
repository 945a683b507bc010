/*
 * Wraps a Runnable as a ScheduledTask that keeps a time value and TaskContext. run() calls the
 * wrapped Runnable, and toString shows its simple class name, identity hash, time and context.
 */
package app.scheduling;

import app.coroutines2.BundleUtils;
import app.tasks.TaskContext;

/**
 * A scheduled task wrapping a Runnable.
 */
public final class RunnableTask extends ScheduledTask {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long time, TaskContext context) {
        super(time, context);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // The finally block still runs when the Runnable throws, and the exception then propagates
        // to the caller.
        try {
            runnable.run();
        } finally {
            // null check on the context
            context.getClass();
        }
    }

    @Override
    public final String toString() {
        return "Task["
                + runnable.getClass().getSimpleName()
                + "@" + BundleUtils.identityHash(runnable)
                + ", "
                + time
                + ", "
                + context
                + "]";
    }
}
