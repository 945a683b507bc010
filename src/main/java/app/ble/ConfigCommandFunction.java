/*
 * Maps an open BLE connection to the write of a small CBOR command. It reads the write options
 * from the shared connection state, encodes the map {"o": null, "c": 1} into bytes, and returns
 * whatever BlePacketWriter.writePackets yields for a fixed characteristic UUID. As an RxJava
 * Function it holds no state, so the singleton can be reused.
 */
package app.ble;

import app.work.ConnectionStateHolder;
import ble4.BlePacketWriter;
import ble4.PsWriteOptions;
import com.polidea.rxandroidble3.RxBleConnection;
import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.builder.MapBuilder;
import co.nstant.in.cbor.model.SimpleValue;
import co.nstant.in.cbor.model.UnicodeString;
import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigCommandFunction implements Function {
    public static final ConfigCommandFunction INSTANCE = new ConfigCommandFunction();

    @Override
    public final Object apply(Object o) throws CborException {
        RxBleConnection connection = (RxBleConnection) o;
        Intrinsics.checkNotNullParameter(connection, "connection");
        ConnectionStateHolder holder = BleConnectionHolder.connectionState;
        PsWriteOptions options = holder.writeOptions;
        // The write options must be set on the shared state before this runs; otherwise a Kotlin
        // uninitialized-property exception is thrown, and the throw null only satisfies the
        // compiler.
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOptions");
            throw null;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        CborEncoder writer = new CborEncoder(os);
        MapBuilder<CborBuilder> builder = new CborBuilder().addMap();
        UnicodeString key = new UnicodeString("o");
        SimpleValue type = SimpleValue.NULL;
        builder.put(key, type);
        builder.put("c", 1L);
        // The encoded payload is 8 bytes: a two-entry map header, the one-letter key "o" with CBOR
        // null, and the one-letter key "c" with the small integer 1.
        writer.encode(builder.end().build());
        byte[] payload = os.toByteArray();
        Intrinsics.checkNotNullExpressionValue(payload, "toByteArray(...)");
        return BlePacketWriter.writePackets(connection, options, "3113a187-4b9f-4f9a-aa83-c614e11bff07", payload);
    }
}
