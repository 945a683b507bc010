/*
 * Turns the characteristic resolved after service discovery into one Completable that writes each
 * packet in list order, with each write subscribed only after the previous one completes.
 */
package ble4;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble3.RxBleConnection;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

public final class CharacteristicWriter implements Function {
    public final int writeType;
    public final List packets;
    public final RxBleConnection connection;


    public CharacteristicWriter(int writeType, ArrayList arrayList, RxBleConnection connection) {
        this.writeType = writeType;
        this.packets = arrayList;
        this.connection = connection;
    }

    @Override
    public final Object apply(Object param) {
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) param;
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        // The write type is set on the characteristic object itself before any write, so every
        // packet in the list uses it.
        characteristic.setWriteType(this.writeType);

        // Chains one write per packet, each with a BatchLogger action
        Completable finalCompletable = Completable.complete();
        int i = 0;
        for (Object element: this.packets) {
            int i_aux = i+1;
            // i only goes negative once the int counter wraps, which is when Kotlin's indexed
            // iteration reports an overflow.
            if(i < 0){
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            byte[] aux = (byte[]) element;
            RxBleConnection connection = this.connection;
            Completable flatMapCompletable = connection.writeCharacteristic(characteristic, aux).flatMapCompletable(EmptyCharacteristicMapper.INSTANCE);
            BatchLogger batchLogger = new BatchLogger(i,characteristic,aux);
            flatMapCompletable.getClass();
            // doOnComplete logs a packet only after its write succeeds; a failed write ends the
            // chain and skips the later packets and their logs.
            Completable aux1 = flatMapCompletable.doOnComplete(batchLogger);
            finalCompletable = finalCompletable.andThen(aux1);
            i = i_aux;
        }

        // With an empty packet list, this is Completable.complete() unchanged.
        return  finalCompletable;
    }
}
