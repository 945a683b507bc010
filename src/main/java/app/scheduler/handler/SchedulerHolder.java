/*
 * Creates the default scheduler once, during class initialization, by calling
 * DefaultHandlerHookCallable. A null result or any thrown error fails class initialization, and
 * later access to the class then fails too.
 */
package app.scheduler.handler;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public abstract class SchedulerHolder {

    public static final Scheduler scheduler;

    static {
        DefaultHandlerHookCallable defaultScheduler = new DefaultHandlerHookCallable();
        Scheduler result;
        try {
            result = (Scheduler) defaultScheduler.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Errors are rethrown directly; other throwables are thrown here as an unchecked
            // exception.
            throw ExceptionHelper.wrapOrThrow(e);
        }
        scheduler = result;
    }

    public static Scheduler getScheduler() {
        Scheduler current = SchedulerHolder.scheduler;
        if (current == null) {
            throw new NullPointerException("scheduler == null");
        }
        return current;
    }
}
