package ble.lte.commands;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Supplies one of RxJava's shared schedulers for app.rx.SharedStreams: 2 computation, 3 I/O,
 * 4 a new thread per worker, any other kind the single shared thread.
 */
public final class SchedulerSupplier implements Supplier<Scheduler> {
    public final int kind;

    public SchedulerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Scheduler get() {
        switch (kind) {
            case 2:
                return Schedulers.computation();
            case 3:
                return Schedulers.io();
            case 4:
                return Schedulers.newThread();
            default:
                return Schedulers.single();
        }
    }
}
