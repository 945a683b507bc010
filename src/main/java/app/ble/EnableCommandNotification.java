/*
 * Function for flatMap on the shared connection. It sets up notifications on characteristic
 * 3113a187-4b9f-4f9a-aa83-c614e11bff01 and returns RxAndroidBle's Observable, whose item is itself
 * the Observable of notification byte arrays.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;
import io.reactivex.rxjava3.functions.Function;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class EnableCommandNotification implements Function {
    public static final EnableCommandNotification INSTANCE = new EnableCommandNotification();

    @Override
    public final Object apply(Object obj) {
        RxBleConnection rxBleConnection = (RxBleConnection) obj;
        Intrinsics.checkNotNullParameter(rxBleConnection, "it");
        return rxBleConnection.setupNotification(UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff01"));
    }
}
