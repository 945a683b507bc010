/*
 * Same mapping as EnableCommandNotification but for the ff06 characteristic, the UUID that
 * ReadStatusCharacteristic reads. Notifications stay set up only while the returned outer
 * Observable is subscribed.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;
import io.reactivex.rxjava3.functions.Function;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class EnableStatusNotification implements Function {
    public static final EnableStatusNotification INSTANCE = new EnableStatusNotification();

    @Override
    public final Object apply(Object obj) {
        RxBleConnection rxBleConnection = (RxBleConnection) obj;
        Intrinsics.checkNotNullParameter(rxBleConnection, "it");
        return rxBleConnection.setupNotification(UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff06"));
    }
}
