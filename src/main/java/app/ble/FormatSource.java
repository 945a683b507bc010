/*
 * Serves two unrelated roles around one string. As a NumberPicker formatter, the string is a
 * format pattern applied to each value. As a Single source, it is a URL sent over the shared
 * connection through TopicResolver. Before sending, it checks that the URL is not blank and that a
 * device is connected, and the first result or error goes to ProvisioningConsumer modes 9 and 10.
 */
package app.ble;

import java.util.Arrays;

import app.auth2.ProvisioningConsumer;
import app.ble.error.ConnectionStateError;
import app.ble.error.EmptyUrlError;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class FormatSource implements SingleOnSubscribe, com.shawnlin.numberpicker.NumberPicker.Formatter {
    public final String value;

    public FormatSource(String str) {
        this.value = str;
    }

    @Override
    public final String format(int i) {
        String str = this.value;
        Intrinsics.checkNotNullParameter(str, "$formatter");
        // For example, a pattern of "%02d" turns 7 into "07". A pattern with no conversion comes
        // back unchanged, and one that needs a non-integer argument, such as "%f", throws.
        return String.format(str, Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        String str = this.value;
        if (!kotlin.text.StringsKt.isBlank(str)) {
            if (BleConnectionHolder.isDeviceConnected(null)) {
                Observable observable = BleConnectionHolder.connectionObservable;
                if (observable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConnectionObservable");
                    throw null;
                }
                // take(1) ends the inner subscription after the first result, releasing this
                // reader's hold on the shared connection.
                io.reactivex.rxjava3.disposables.Disposable subscribe = observable.flatMap(new TopicResolver(str, 0)).take(1L).subscribe(new ProvisioningConsumer(emitter, 9), new ProvisioningConsumer(emitter, 10));
                Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                DisposableKt.addTo(subscribe, BleConnectionHolder.disposables);
                return;
            }
            ConnectionStateError connectionStateError = ConnectionStateError.INSTANCE;
            emitter.onError(connectionStateError);
            return;
        }
        EmptyUrlError emptyUrlError = EmptyUrlError.INSTANCE;
        emitter.onError(emptyUrlError);
    }
}
