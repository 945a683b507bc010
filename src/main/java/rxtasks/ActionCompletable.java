package rxtasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import java.util.concurrent.Callable;

/** A Completable that runs a task when subscribed and completes when it returns (kind 3: a Callable). */
public final class ActionCompletable extends Completable {
    public final int kind;
    public final Callable<?> task;

    public ActionCompletable(int kind, Callable<?> task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromCallable(task).subscribe(observer);
    }
}
