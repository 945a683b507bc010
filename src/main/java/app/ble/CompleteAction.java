/*
 * Adapts an ObservableEmitter to an Action callback that finishes the stream when an upstream step
 * ends, with the mode choosing whether one kotlin.Unit value comes before completion.
 */
package app.ble;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Action;

/**
 * Mode 0 completes the emitter; any other mode emits kotlin.Unit.INSTANCE and then completes.
 */
public final class CompleteAction implements Action {
    public final int mode;
    public final ObservableEmitter emitter;

    /**
     * Argument order is emitter first, then mode.
     */
    public CompleteAction(io.reactivex.rxjava3.core.ObservableEmitter createEmitter, int i) {
        this.mode = i;
        this.emitter = createEmitter;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ObservableEmitter observableEmitter = this.emitter;
        switch (i) {
            case 0:
                io.reactivex.rxjava3.core.ObservableEmitter disposableHolder = (io.reactivex.rxjava3.core.ObservableEmitter) observableEmitter;
                // Mode 0 skips onComplete once the downstream has disposed; the other mode calls
                // onNext and onComplete without this check.
                if (disposableHolder.isDisposed()) {
                    return;
                }
                disposableHolder.onComplete();
                return;
            default:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                io.reactivex.rxjava3.core.ObservableEmitter disposableHolder2 = (io.reactivex.rxjava3.core.ObservableEmitter) observableEmitter;
                disposableHolder2.onNext(unit);
                disposableHolder2.onComplete();
                return;
        }
    }
}
