/*
 * Run-once callback that empties a caller-owned ArrayList in place. The list is kept by reference,
 * so the caller's own list is cleared. A null list fails in either mode when run.
 */
package app.ble;

import io.reactivex.rxjava3.functions.Action;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both modes clear the list; mode 0 skips the Intrinsics.checkNotNullParameter call on it.
 */
public final class ListClearAction implements Action {
    public final int mode;
    public final ArrayList list;

    public ListClearAction(ArrayList arrayList, int i) {
        this.mode = i;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.list.clear();
                return;
            default:
                ArrayList arrayList = this.list;
                Intrinsics.checkNotNullParameter(arrayList, "$collars");
                arrayList.clear();
                return;
        }
    }
}
