/*
 * Action that empties the map it was given; both mode values clear it in the same way.
 */
package app.ble2;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;

public final class ClearMapTask implements Action {
    public final int mode;
    public final HashMap map;

    public ClearMapTask(HashMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final void run() {
        int i = this.mode;
        HashMap hashMap = this.map;
        switch (i) {
            case 0:
                hashMap.clear();
                break;
            default:
                hashMap.clear();
                break;
        }
    }
}
