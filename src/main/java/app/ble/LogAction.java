/*
 * Action run from doFinally and similar hooks. Modes 0 to 2 each log a fixed message, and mode 3
 * resets shared state in BleConnectionHolder instead of logging. Any higher mode logs the same
 * message as mode 2.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;

public final class LogAction implements Action {
    public final int mode;

    public LogAction(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AppUtilsKt.logDebugWithArgs(Forest.broadcaster, "onCompleted => makeBleConnection");
                return;
            case 1:
                AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "getNetworksList - doFinally");
                return;
            case 2:
                AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "bleReadStatus() - doFinally");
                return;
            case 3:
                // Mode 3 drops collected scan results and clears readDisposables and the
                // current disposables instance.
                Observable observable = BleConnectionHolder.connectionObservable;
                BleConnectionHolder.scanResults.clear();
                BleConnectionHolder.readDisposables.clear();
                // disposables is cleared, not replaced, so it still accepts new subscriptions
                // afterwards. pollDisposables and statusDisposables are untouched, so status
                // polling keeps running.
                BleConnectionHolder.disposables.clear();
                return;
            default:
                AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "bleReadStatus() - doFinally");
                return;
        }
    }
}
