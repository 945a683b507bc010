/*
 * Function that reads the ff06 characteristic once per application, the same one
 * EnableStatusNotification subscribes to; StatusPoller applies it through flatMapSingle on each
 * tick.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;
import io.reactivex.rxjava3.functions.Function;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ReadStatusCharacteristic implements Function {
    public static final ReadStatusCharacteristic INSTANCE = new ReadStatusCharacteristic();

    @Override
    public final Object apply(Object obj) {
        RxBleConnection rxBleConnection = (RxBleConnection) obj;
        Intrinsics.checkNotNullParameter(rxBleConnection, "it");
        return rxBleConnection.readCharacteristic(UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff06"));
    }
}
