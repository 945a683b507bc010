/*
 * Function that takes an RxBleConnection, sends an LTE_SET_STIM_LEVEL command to the device and
 * returns a Completable for the outcome. Without auto-exit the level must lie in 1 to 15;
 * otherwise the returned Completable fails with InvalidStimLevelError and nothing is sent. With
 * auto-exit the check is skipped and the level is replaced by 0.
 */
package app.ble.connection;

import kotlin.collections.ArraysKt;
import app.collections.CollectionHelper;

import io.reactivex.rxjava3.functions.Function;

import app.ble2.BleDeviceManager;
import app.ble2.IgnoredStatusMapper;
import support.KotlinHelpers;
import app.util3.PetRequestBuilders;

import com.polidea.rxandroidble3.RxBleConnection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collection;

import protocol.command.CommandType;
import command.CommandPacket;

import errors.InvalidStimLevelError;

public final class StimLevelWriter implements Function {
    public final boolean autoExit;
    public final int level;
    public final ConnectionBinder binder;

    public StimLevelWriter(ConnectionBinder connectionBinder, boolean z, int i) {
        this.binder = connectionBinder;
        this.autoExit = z;
        this.level = i;
    }

    @Override // callbacks.Function
    public final Object apply(Object obj) {
        RxBleConnection rxBleConnection = (RxBleConnection) obj;
        KotlinHelpers.checkNotNullParameter(rxBleConnection, "it");
        BleDeviceManager bleDeviceManager = (BleDeviceManager) this.binder.device;
        bleDeviceManager.getClass();
        boolean z = this.autoExit;
        int i = this.level;
        // without auto-exit only levels 1..15 are accepted
        Completable error = (z || (1 <= i && i < 16)) ? null : Completable.error(InvalidStimLevelError.INSTANCE);
        if (error == null) {
            if (z) {
                // Auto-exit ignores the requested level, so the packet always carries 0.
                i = 0;
            }
            Single just = Single.just(rxBleConnection);
            KotlinHelpers.checkNotNullExpressionValue(just, "just(...)");
            CommandType commandType = CommandType.LTE_SET_STIM_LEVEL;
            byte[] byteArray = CollectionHelper.toByteArray((Collection) PetRequestBuilders.toSingleByteList(0));
            byte[] byteArray2 = CollectionHelper.toByteArray((Collection) PetRequestBuilders.toShortBytes(i));
            byte[] byteArray3 = CollectionHelper.toByteArray((Collection) PetRequestBuilders.toSingleByteList(z ? 1 : 0));
            // The payload joins three parts in order: a leading 0 byte, the level as produced by
            // toShortBytes, and the auto-exit flag as 1 or 0. For example, autoExit true gives 0,
            // then the encoding of 0, then 1.
            CommandPacket commandPacket = new CommandPacket(commandType, null, ArraysKt.plus(ArraysKt.plus(byteArray, byteArray2), byteArray3), 10);
            // The response goes through extractAck, and IgnoredStatusMapper reduces it to the
            // Completable returned.
            error = BleDeviceManager.extractAck(BleDeviceManager.sendRequest(bleDeviceManager, just, commandPacket)).flatMapCompletable(IgnoredStatusMapper.INSTANCE);
            KotlinHelpers.checkNotNullExpressionValue(error, "flatMapCompletable(...)");
        }
        return error;
    }
}
