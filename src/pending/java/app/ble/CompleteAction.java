package app.ble;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Mode 0 completes the emitter; any other mode emits A6.q_2.a and then completes.
 */
public final class CompleteAction implements Z5.a_2 {
    public final int mode;
    public final ObservableEmitter emitter;

    public CompleteAction(j6.b0_2 createEmitter, int i) {
        this.mode = i;
        this.emitter = createEmitter;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ObservableEmitter observableEmitter = this.emitter;
        switch (i) {
            case 0:
                j6.b0_2 disposableHolder = (j6.b0_2) observableEmitter;
                // Only mode 0 checks for disposal before completing; the other mode emits without
                // that check.
                if (disposableHolder.isDisposed()) {
                    return;
                }
                disposableHolder.onComplete();
                return;
            default:
                A6.q_2 unit = A6.q_2.a;
                j6.b0_2 disposableHolder2 = (j6.b0_2) observableEmitter;
                disposableHolder2.onNext(unit);
                disposableHolder2.onComplete();
                return;
        }
    }
}
