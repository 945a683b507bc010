/*
 * Implements an Action that, when run, writes one debug line through Forest.broadcaster naming a
 * batch by its position, the characteristic's UUID and the packet's bytes.
 */
package ble4;

import android.bluetooth.BluetoothGattCharacteristic;
import app.logging.Forest;
import app.logging.TreeBroadcaster;
import io.reactivex.rxjava3.functions.Action;


import java.util.UUID;

public final class BatchLogger implements Action {
    public final int index;
    public final BluetoothGattCharacteristic characteristic;
    public final byte[] packet;

    public BatchLogger(int index, BluetoothGattCharacteristic characteristic, byte[] packet) {
        this.index = index;
        this.characteristic = characteristic;
        this.packet = packet;
    }

    @Override
    public final void run() {

        // The stored index is zero-based, so adding one makes the first packet read as Batch #1.
        int index = this.index + 1;
        TreeBroadcaster aux = Forest.broadcaster;
        UUID uuid = this.characteristic.getUuid();
        // With limit -1 every byte is printed, as signed decimals separated by single spaces, so
        // 0xFF shows as -1.
        String str = kotlin.collections.ArraysKt.joinToString(this.packet, " ", "", "", -1, "...", null);
        StringBuilder stringBuilder = new StringBuilder("Batch #");
        stringBuilder.append(index);
        stringBuilder.append(", characteristic: ");
        stringBuilder.append(uuid);
        stringBuilder.append(" packet: ");
        stringBuilder.append(str);
        aux.debug(stringBuilder.toString());
    }
}
