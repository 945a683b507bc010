/*
 * Wraps an RxBleClient to look up devices and send commands over the data-transfer service.
 * Connection steps are delegated to ConnectionStepMapper and other mapper classes, which read this
 * manager's UUIDs and context. A notification observable is cached in cachedConnection so later
 * setups reuse it instead of subscribing again. Responses are tagged with a per-request random
 * UUID, and their error codes can be checked through extractAck.
 */
package app.ble2;

import android.content.Context;

import com.polidea.rxandroidble3.RxBleClient;
import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleDevice;

import app.ble.CommandStep;
import kotlin.jvm.internal.Intrinsics;
import ble4.BleConstants;
import blecore.BleOperationError;
import blecore.MissingAddressError;
import io.reactivex.rxjava3.subjects.PublishSubject;
import modules.ModuleHost;
import protocol.command.Command;
import strings.StringChecks;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BleDeviceManager implements BleDeviceContract {

    /**
     * Written by ConnectionStepMapper's default branch once notifications are set up. While
     * non-null, getOrSetupNotifications returns it instead of setting up a new notification.
     */
    @Nullable
    public Observable cachedConnection;

    @NotNull
    public final Context context;

    @NotNull
    public final RxBleClient client;

    public final UUID dataTransferServiceUUID;

    public final UUID secondaryServiceUUID;

    public final UUID notifyCharacteristicUUID;

    @NotNull
    public final PublishSubject disconnectTrigger;

    public BleDeviceManager(@NotNull Context context, @NotNull RxBleClient client) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.client = client;
        this.dataTransferServiceUUID = UUID.fromString(BleConstants.dataTransferService);
        // Parsed from the write-characteristic constant. Together with the notify UUID, it forms
        // the characteristic list that the service-discovery step requires.
        this.secondaryServiceUUID = UUID.fromString(BleConstants.writeCharacteristic);
        this.notifyCharacteristicUUID = UUID.fromString(BleConstants.notifyCharacteristic);
        this.disconnectTrigger = PublishSubject.create();
    }

    @NotNull
    public static final Observable getOrSetupNotifications(@NotNull final BleDeviceManager manager, @NotNull RxBleConnection connection) {
        return manager.cachedConnection != null ? Observable.just(manager.cachedConnection) : connection.setupNotification(manager.notifyCharacteristicUUID).map(new ConnectionStepMapper(manager, 3));
    }

    @NotNull
    public static Single extractAck(@NotNull Single response) {
        Single flatMap = response.flatMap(ErrorCodeChecker.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    @NotNull
    public static Single sendRequest(@NotNull final BleDeviceManager manager, @NotNull Single connection, @NotNull Command command) {
        Single singleOrError;
        UUID randomUUID = UUID.randomUUID();
        if (randomUUID == null) {
            singleOrError = Single.error(BleOperationError.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(singleOrError, "error(...)");
        } else {
            Single flatMap = connection.flatMap(new ble.lte.commands.ScanResultMapper(10, manager, UUID.fromString(BleConstants.dataTransferService)));
            Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
            Observable flatMapObservable = flatMap.flatMapObservable(new CommandStep(manager, command, randomUUID, 2));
            Intrinsics.checkNotNullExpressionValue(flatMapObservable, "flatMapObservable(...)");
            Observable flatMap2 = flatMapObservable.flatMap(ConnectionStreamMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(flatMap2, "flatMap(...)");
            Observable filter = flatMap2.filter(new ModuleHost(13));
            Observable filter2 = filter.filter(NonEmptyBytesFilter.INSTANCE);
            Observable map = filter2.map(new ServiceUuidMapper(randomUUID, 2));
            Single singleOrError2 = map.take(1L).singleOrError();
            Intrinsics.checkNotNullExpressionValue(singleOrError2, "singleOrError(...)");
            singleOrError = singleOrError2;
        }
        return singleOrError;
    }

    @NotNull
    public final Single getDevice(@NotNull String address) {
        RxBleDevice device;
        if (StringChecks.isNullOrEmpty(address)) {
            Single error = Single.error(MissingAddressError.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(error, "error(...)");
            return error;
        }
        try {
            device = this.client.getBleDevice(address);
        } catch (IllegalArgumentException unused) {
            // a rejected address is reported below like an unknown device
            device = null;
        }
        if (device == null) {
            Single error2 = Single.error(BleOperationError.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(error2, "error(...)");
            return error2;
        }
        Single just2 = Single.just(device);
        Intrinsics.checkNotNullExpressionValue(just2, "just(...)");
        return just2;
    }
}
