package app.scheduler.handler;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

/**
 * The scheduler SchedulerHolder starts from: the main looper's HandlerScheduler
 * (MainThreadSchedulers.mainThread).
 */
public final class DefaultHandlerHookCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() {
        return MainThreadSchedulers.mainThread;
    }
}
