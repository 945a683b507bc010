/*
 * Function for flatMapSingle on the shared connection that reads characteristic
 * 3113a187-4b9f-4f9a-aa83-c614e11bff10 and returns RxAndroidBle's Single of the value bytes; each
 * application issues a new read.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;
import io.reactivex.rxjava3.functions.Function;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ReadConfigCharacteristic implements Function {
    public static final ReadConfigCharacteristic INSTANCE = new ReadConfigCharacteristic();

    @Override
    public final Object apply(Object obj) {
        RxBleConnection rxBleConnection = (RxBleConnection) obj;
        Intrinsics.checkNotNullParameter(rxBleConnection, "it");
        return rxBleConnection.readCharacteristic(UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff10"));
    }
}
