/*
 * Adapts an Android Handler into an RxJava Scheduler. Tasks are wrapped in ScheduledRunnable and
 * posted as delayed messages. They can be marked asynchronous so that synchronization barriers on
 * the Looper do not hold them back. Workers share the same handler and flag.
 */
package app.scheduler.handler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
        Message message = Message.obtain(this.handler, scheduled);
        if (this.async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so a 500-microsecond delay becomes 0 ms. Handler treats negative
        // delays as 0.
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        // Disposing the result removes the callback from the handler before it runs.
        return scheduled;
    }
}
