package app.rx.operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

/**
 * Completes after a short hold on the given scheduler (Completable.timer): the fence-saving flow
 * (collar.support.FenceSaveStep kind 3) keeps a collar's row at 100% for {@link #DELAY} units
 * before the row turns to saved.
 */
public final class DelayedCompletable extends Completable {
    /** The hold, in the unit given; 2000 ms with the milliseconds FenceSaveStep passes. */
    public static final long DELAY = 2000L;

    public final TimeUnit unit;
    public final Scheduler scheduler;

    public DelayedCompletable(TimeUnit unit, Scheduler scheduler) {
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.timer(DELAY, unit, scheduler).subscribe(observer);
    }
}
