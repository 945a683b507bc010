/*
 * Given an open BLE connection, writes a two-entry CBOR map built from the values captured at
 * construction. It takes the write options from the shared connection state, encodes {"h":
 * firstValue, "t": secondValue}, and returns the result of BlePacketWriter.writePackets for a
 * fixed characteristic UUID. Each instance holds one pair of values and can be applied repeatedly.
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
import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class TimestampCommand implements Function {
    /**
     * Encoded under key "h"; CBOR picks the integer width by magnitude, e.g. 5 takes one byte and
     * 300 three, and negative values use the negative-integer type.
     */
    public final long firstValue;
    /**
     * Encoded under key "t" with the same width rules as firstValue.
     */
    public final long secondValue;

    public TimestampCommand(long firstValue, long secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object apply(Object o) throws CborException {
        RxBleConnection connection = (RxBleConnection) o;
        Intrinsics.checkNotNullParameter(connection, "connection");
        ConnectionStateHolder holder = BleConnectionHolder.connectionState;
        PsWriteOptions options = holder.writeOptions;
        // Same precondition as the other command writers: the shared write options must be set
        // first, or an uninitialized-property exception is thrown.
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOptions");
            throw null;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        CborEncoder writer = new CborEncoder(os);
        MapBuilder<CborBuilder> builder = new CborBuilder().addMap();
        builder.put("h", firstValue);
        builder.put("t", secondValue);
        writer.encode(builder.end().build());
        byte[] payload = os.toByteArray();
        Intrinsics.checkNotNullExpressionValue(payload, "toByteArray(...)");
        return BlePacketWriter.writePackets(connection, options, "3113a187-4b9f-4f9a-aa83-c614e11bff01", payload);
    }
}
