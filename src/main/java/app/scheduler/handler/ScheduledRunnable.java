/*
 * Wraps a task so it can run on a Handler or under a Scheduler.Worker and be cancelled through
 * Disposable. With a Handler target, dispose removes the pending callback, and a thrown error is
 * reported, not rethrown. With a Worker target, run is skipped once disposed. A thrown error then
 * disposes the whole worker, is reported, and is rethrown.
 */
package app.scheduler.handler;

import android.os.Handler;

import app.util3.TimeUtilsKt;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ScheduledRunnable implements Runnable, Disposable {

    public volatile boolean disposed;

    // 0: target is a Handler, otherwise a Scheduler.Worker.
    public final int kind;
    public final Object target;
    public final Runnable runnable;

    public ScheduledRunnable(Handler handler, Runnable actual) {
        kind = 0;
        target = handler;
        runnable = actual;
    }

    @Override
    public final void dispose() {

      switch (kind) {
        case 0:
            ((Handler) this.target).removeCallbacks(this);
            this.disposed = true;
            return;
        default:
            this.disposed = true;
            ((Scheduler.Worker) this.target).dispose();
            return;
      }

    }

    @Override
    public final boolean isDisposed() {

      switch (kind) {
        case 0:
            return this.disposed;
        default:
            return this.disposed;
      }
    }

    @Override
    public final void run() {
      switch (kind) {
        case 0:
            try {
                this.runnable.run();
            } catch (Throwable ex) {
                TimeUtilsKt.reportUndeliverableError(ex);
            }
            return;
        default:
            if (!this.disposed) {
                try {
                    this.runnable.run();
                } catch (Throwable ex) {
                    // Disposes the worker before reporting, so the failure also ends the worker.
                    dispose();
                    TimeUtilsKt.reportUndeliverableError(ex);
                    throw ex;
                }
            }
            return;
      }

    }

    public ScheduledRunnable(Runnable run, Scheduler.Worker worker) {
        kind = 1;
        this.runnable = run;
        this.target = worker;
    }
}
