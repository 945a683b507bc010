/*
 * Frames a byte payload for a BLE write by inserting marker bytes at each packet boundary, cutting
 * the stream into MTU-sized packets and adding an end-marker packet. The packets are written in
 * order, through CharacteristicWriter, to the characteristic that TopicResolver yields after
 * service discovery. Once every write has completed, the flattened bytes of all packets are
 * emitted.
 */
package ble4;

import kotlin.jvm.internal.Intrinsics;

import com.polidea.rxandroidble3.RxBleConnection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.ble.TopicResolver;

/**
 * Splits the data into packets of the MTU size minus 3 bytes, starting the packets with the
 * [nextTransmissionBytes] sequence, appends the [endTransmissionBytes] as a last packet and
 * writes every packet to the characteristic found after service discovery.
 *
 * @return the stream emitting all written bytes once every packet has been written.
 */
public final class BlePacketWriter {
    public static Observable<byte[]> writePackets(RxBleConnection connection, PsWriteOptions options, String traceId, byte[] data) {
        Intrinsics.checkNotNullParameter(connection, "connection");

        // Three bytes of each ATT write go to its header, so mtuSize 23 gives 20-byte packets.
        int packetSize = options.mtuSize - 3;
        ArrayList packets = new ArrayList();
        ArrayList byteList = new ArrayList();

        List nextTransmissionBytes = options.nextTransmissionBytes;
        byteList.addAll(nextTransmissionBytes);
        byteList.addAll(kotlin.collections.ArraysKt.asList(data));

        // The stream is rebuilt only when marker plus data exceed one packet. Since i + byteIndex
        // is the current output position, a marker lands at each multiple of packetSize. Example:
        // packetSize 20, a 2-byte marker and 40 data bytes give markers at 0, 20 and 40, and 46
        // bytes in all.
        if (byteList.size() > packetSize) {
            byteList.clear();
            int byteIndex = 0;
            byte[] l = data;
            for (int i = 0, length = l.length; i < length; ++i) {
                byte element = l[i];

                boolean requiresNextTransmission = i == 0 || (i + byteIndex) % packetSize == 0;
                if (requiresNextTransmission) {
                    byteList.addAll(nextTransmissionBytes);
                    byteIndex += nextTransmissionBytes.size();
                }
                byteList.add(element);
            }
        }
        byte[] concatenatedPackets = kotlin.collections.CollectionsKt.toByteArray(byteList);

        // Continuing the example, ceil(46 / 20) is 3 packets, sliced as [0,20), [20,40) and
        // [40,46).
        int total_packets = (int) Math.ceil((double) concatenatedPackets.length / packetSize);

        for (int i = 0; i < total_packets; ++i) {

            int n0 = i * packetSize;
            int n1 = Math.min(packetSize * (i + 1), concatenatedPackets.length);
            byte[] packetBytes;

            kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(n0, n1);
            Intrinsics.checkNotNullParameter(indices, "indices");
            if (indices.isEmpty()) {
                packetBytes = new byte[0];
            } else {
                int n = indices.getLast() + 1;
                packetBytes = kotlin.collections.ArraysKt.copyOfRange(concatenatedPackets, indices.getFirst(), n);
            }
            packets.add(packetBytes);
        }

        // The end marker is always its own packet, even when the last slice has room left.
        packets.add(kotlin.collections.CollectionsKt.toByteArray(options.endTransmissionBytes));

        ArrayList arrayList = new ArrayList();
        for (byte[] packet : (ArrayList<byte[]>) packets) {
            arrayList.addAll(kotlin.collections.ArraysKt.asList(packet));
        }
        byte[] b = kotlin.collections.CollectionsKt.toByteArray(arrayList);

        Single flatMap = connection.discoverServices().flatMap(new TopicResolver(traceId, 2));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");

        Completable flatMapCompletable = flatMap.flatMapCompletable(new CharacteristicWriter(2, packets, connection));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "flatMapCompletable(...)");

        // The emitted array is every packet joined, end marker included, so 48 bytes in the
        // example; a failed write ends the stream with that error and emits nothing.
        return flatMapCompletable.andThen(Observable.just(b));
    }
}
