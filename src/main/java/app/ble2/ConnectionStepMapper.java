/*
 * Holds four connection steps selected by mode, each reading state from the owning
 * BleDeviceManager. Mode 0 wires notifications onto a connection, mode 1 verifies the required
 * service characteristics, and mode 2 creates a device connection with a timeout. Any other mode
 * caches the notification observable on the manager.
 */
package app.ble2;

import android.content.Context;

import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleDevice;

import app.dispatch3.CallbackDispatcher;
import app.ble.connection.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CommonUtils;
import ble4.TimeoutAction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class ConnectionStepMapper implements Function {
    public final int mode;
    public final BleDeviceManager owner;

    public ConnectionStepMapper(BleDeviceManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        BleDeviceManager bleDeviceManager = this.owner;
        switch (i) {
            case 0:
                RxBleConnection connection = (RxBleConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Reuses the cached notification observable when present. When the result is
                // disposed, a TaskRunnable bound to the manager runs.
                return BleDeviceManager.getOrSetupNotifications(bleDeviceManager, connection).map(new ble.lte.commands.ScanResultMapper(8, bleDeviceManager, connection)).doOnDispose(new TaskRunnable(1, bleDeviceManager));
            case 1:
                RxBleConnection rxBleConnection = (RxBleConnection) obj;
                Intrinsics.checkNotNullParameter(rxBleConnection, "connection");
                UUID dataTransferServiceUUID = bleDeviceManager.dataTransferServiceUUID;
                Intrinsics.checkNotNullExpressionValue(dataTransferServiceUUID, "access$getDataTransferServiceUUID$p(...)");
                List list = CommonUtils.listOfItems(new UUID[]{bleDeviceManager.secondaryServiceUUID, bleDeviceManager.notifyCharacteristicUUID});
                // Looks up the data-transfer service, then fails with MissingCharacteristicError
                // unless it has both the secondary and notify characteristics. Only after that
                // succeeds is the connection itself emitted.
                Completable flatMapCompletable = ((Single) rxBleConnection.discoverServices()).flatMap(new ServiceUuidMapper(dataTransferServiceUUID, 0)).flatMapCompletable(new PairedPetsMapper(0, list));
                Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "flatMapCompletable(...)");
                return flatMapCompletable.andThen(Single.just(rxBleConnection));
            case 2:
                RxBleDevice rxBleDevice2 = (RxBleDevice) obj;
                Intrinsics.checkNotNullParameter(rxBleDevice2, "device");
                Context context2 = bleDeviceManager.context;
                TimeUnit seconds2 = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(context2, "context");
                Intrinsics.checkNotNullParameter(seconds2, "timeunit");
                // Fails with a timeout after 30 seconds. TimeoutAction is run on every error, not
                // only on timeouts.
                Single doOnError2 = Single.create(new CallbackDispatcher(12, rxBleDevice2, context2)).timeout(30L, seconds2).doOnError(new TimeoutAction(30L, seconds2));
                Intrinsics.checkNotNullExpressionValue(doOnError2, "doOnError(...)");
                return doOnError2;
            default:
                Observable observable = (Observable) obj;
                Intrinsics.checkNotNullParameter(observable, "it");
                // Stored so getOrSetupNotifications can return it on later calls instead of
                // setting up notifications again.
                bleDeviceManager.cachedConnection = observable;
                return observable;
        }
    }
}
