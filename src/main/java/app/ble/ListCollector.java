/*
 * Consumer that fills or resets a caller-owned ArrayList by mode. Modes 0 and 2 treat the value as
 * a Disposable and clear the list on subscription. Mode 1 adds the ScanResult carried by a
 * Notification, and every other mode adds a PsGpsbPetCollar. This class does no synchronization.
 */
package app.ble;

import com.polidea.rxandroidble3.scan.ScanResult;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import kotlin.jvm.internal.Intrinsics;

public final class ListCollector implements Consumer {
    public final int mode;
    public final ArrayList list;

    public ListCollector(ArrayList arrayList, int i) {
        this.mode = i;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        ArrayList arrayList = this.list;
        switch (i) {
            case 0:
                // The inner switch repeats the outer mode, so mode 0 lands in its case 0 and mode
                // 2 in its default; both do the same clear.
                switch (i) {
                    case 0:
                        Intrinsics.checkNotNullParameter((io.reactivex.rxjava3.disposables.Disposable) obj, "it");
                        arrayList.clear();
                        return;
                    default:
                        Intrinsics.checkNotNullParameter((io.reactivex.rxjava3.disposables.Disposable) obj, "it");
                        arrayList.clear();
                        return;
                }
            case 1:
                Intrinsics.checkNotNullParameter((Notification) obj, "notification");
                // getValue is null for error and completion notifications, so only onNext results
                // are added; an onComplete notification leaves the list unchanged.
                ScanResult scanResult = (ScanResult) ((Notification) obj).getValue();
                if (scanResult != null) {
                    arrayList.add(scanResult);
                    return;
                }
                return;
            case 2:
                switch (i) {
                    case 0:
                        Intrinsics.checkNotNullParameter((io.reactivex.rxjava3.disposables.Disposable) obj, "it");
                        arrayList.clear();
                        return;
                    default:
                        Intrinsics.checkNotNullParameter((io.reactivex.rxjava3.disposables.Disposable) obj, "it");
                        arrayList.clear();
                        return;
                }
            default:
                // Any mode above 2 casts the value to PsGpsbPetCollar, and another type throws
                // ClassCastException.
                PsGpsbPetCollar psGpsbPetCollar = (PsGpsbPetCollar) obj;
                Intrinsics.checkNotNullParameter(psGpsbPetCollar, "it");
                arrayList.add(psGpsbPetCollar);
                return;
        }
    }
}
