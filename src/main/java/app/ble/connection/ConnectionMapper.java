/*
 * RxJava Function whose kind picks one of three unrelated mappings over a ConnectionBinder. Kind 0
 * sends LteDeleteFenceCommand over a connection and turns the result into a Completable. Kind 1
 * pairs a scan result with the binder. Any other kind connects with ChipFamily.FG23 and hands a
 * version string to a TopicResolver.
 */
package app.ble.connection;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

import app.ble2.BleDeviceManager;
import app.ble2.IgnoredPacketMapper;
import support.KotlinHelpers;
import app.ble.TopicResolver;

import com.polidea.rxandroidble3.RxBleConnection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.PsBleScanResult;

import protocol.command.ChipFamily;
import protocol.command.LteDeleteFenceCommand;

public final class ConnectionMapper implements Function {
    public final int kind;
    public final ConnectionBinder binder;

    public ConnectionMapper(ConnectionBinder connectionBinder, int i) {
        this.kind = i;
        this.binder = connectionBinder;
    }

    @Override // callbacks.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        ConnectionBinder connectionBinder = this.binder;
        switch (i) {
            case 0:
                RxBleConnection rxBleConnection = (RxBleConnection) obj;
                KotlinHelpers.checkNotNullParameter(rxBleConnection, "it");
                BleDeviceManager bleDeviceManager = (BleDeviceManager) connectionBinder.device;
                // getClass throws NullPointerException if device is null, so the static calls
                // below never receive null.
                bleDeviceManager.getClass();
                Single just = Single.just(rxBleConnection);
                KotlinHelpers.checkNotNullExpressionValue(just, "just(...)");
                // The request result passes through extractAck, and IgnoredPacketMapper then maps
                // it to the Completable returned.
                Completable flatMapCompletable = BleDeviceManager.extractAck(BleDeviceManager.sendRequest(bleDeviceManager, just, LteDeleteFenceCommand.instance)).flatMapCompletable(IgnoredPacketMapper.INSTANCE);
                KotlinHelpers.checkNotNullExpressionValue(flatMapCompletable, "flatMapCompletable(...)");
                return flatMapCompletable;
            case 1:
                PsBleScanResult psBleScanResult = (PsBleScanResult) obj;
                KotlinHelpers.checkNotNullParameter(psBleScanResult, "macAddress");
                // Downstream code gets both the scan result and this binder in one value.
                return new Pair(psBleScanResult, connectionBinder);
            default:
                String str = (String) obj;
                KotlinHelpers.checkNotNullParameter(str, "mg24FwVersion");
                // connectTo fails with NotConnectedError when the binder holds no connection, in
                // which case TopicResolver never sees the version string.
                return connectionBinder.connectTo(ChipFamily.FG23).flatMap(new TopicResolver(str, 10));
        }
    }
}
