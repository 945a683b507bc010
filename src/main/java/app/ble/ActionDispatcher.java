/*
 * Packs several small callbacks into one Kotlin Function1 and picks the behaviour by the kind
 * fixed at construction. Each branch casts its argument to the type that branch expects, so a
 * wrong argument type throws ClassCastException. Kinds 0 to 3 return Unit. Any other kind returns
 * a String.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleClient;

import java.util.Arrays;

import androidx.core.app.NotificationCompat;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.reactivex.rxjava3.disposables.Disposable;
import app.ui.widget.NullChecks;
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService;

public final class ActionDispatcher implements Function1
{
    /**
     * Branch selector, read on every invoke call; it never changes after construction.
     */
    public final int kind;

    public ActionDispatcher(int kind)
    {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj)
    {
        Unit unit = Unit.INSTANCE;

        // Kinds 0 and 1 only null-check their argument. Kinds 2 and 3 do the same thing. Any other
        // kind, negative ones included, falls into the byte-formatting branch.
        switch (this.kind) {
            case 0: {
                RxBleClient client = (RxBleClient) obj;
                NullChecks.checkNotNullParameter(client, "it");
                return unit;
            }

            case 1: {
                NotificationCompat.Builder event = (NotificationCompat.Builder) obj;
                PsBleLteService.Companion companion = PsBleLteService.Companion;
                NullChecks.checkNotNullParameter(event, "<unused var>");
                return unit;
            }

            case 2: {
                Disposable disposable = (Disposable) obj;
                io.reactivex.rxjava3.core.Observable observable = BleConnectionHolder.connectionObservable;
                NullChecks.checkNotNullParameter(disposable, "disposable");
                // Registers the subscription in the shared BleConnectionHolder.disposables, so it
                // is held together with the other BLE subscriptions kept there.
                NullChecks.addTo(disposable, BleConnectionHolder.disposables);
                return unit;
            }

            case 3: {
                Disposable disposable2 = (Disposable) obj;
                io.reactivex.rxjava3.core.Observable observable2 = BleConnectionHolder.connectionObservable;
                NullChecks.checkNotNullParameter(disposable2, "disposable");
                NullChecks.addTo(disposable2, BleConnectionHolder.disposables);
                return unit;
            }

            default: {
                Byte byteVal = (Byte) obj;
                // A null byte makes this call throw NullPointerException before any formatting
                // happens.
                byteVal.getClass();
                Object[] args = { byteVal };
                // Gives two lowercase hex digits, zero padded: 10 gives "0a", and -1 gives "ff"
                // because %x treats a negative Byte as unsigned.
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
        }
    }
}
