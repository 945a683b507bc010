package app.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;

/** A scheduler that runs its work on the given executor (RxRoom: the database's query executor). */
public final class ExecutorBackedScheduler extends Scheduler {
    private final Scheduler delegate;

    public ExecutorBackedScheduler(Executor executor) {
        this.delegate = Schedulers.from(executor);
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}
