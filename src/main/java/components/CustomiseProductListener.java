package components;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler that runs work on the calling thread, queued behind work already running there (RxJava's trampoline). */
public final class CustomiseProductListener extends Scheduler {
    public static final CustomiseProductListener DEFAULT = new CustomiseProductListener();

    @Override
    public Worker createWorker() {
        return Schedulers.trampoline().createWorker();
    }
}
