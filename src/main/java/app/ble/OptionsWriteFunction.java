/*
 * Builds the request that is written to a connected device: it reads the shared write options,
 * encodes a one-entry CBOR map and hands the bytes to BlePacketWriter. The stateless INSTANCE can
 * serve as a mapping function over connections, and it returns whatever writePackets returns for
 * that connection.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;

import java.io.ByteArrayOutputStream;

import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.builder.MapBuilder;
import io.reactivex.rxjava3.functions.Function;
import app.ui.widget.NullChecks;
import app.work.ConnectionStateHolder;
import ble4.BlePacketWriter;
import ble4.PsWriteOptions;

public final class OptionsWriteFunction implements Function
{
    public static final OptionsWriteFunction INSTANCE = new OptionsWriteFunction();

    @Override
    public Object apply(Object param1) throws CborException
    {
        RxBleConnection connection = (RxBleConnection) param1;
        NullChecks.checkNotNullParameter(connection, "connection");
        ConnectionStateHolder holder = BleConnectionHolder.connectionState;
        // Throws NullPointerException if BleConnectionHolder.connectionState has not been set.
        holder.getClass();
        PsWriteOptions options = holder.writeOptions;

        // The write options must have been stored before this runs. Otherwise
        // UninitializedPropertyAccessException is thrown and nothing is written.
        if (options == null) {
            NullChecks.throwUninitializedPropertyAccessException("mOptions");
            throw null;
        }

        // Encode a single-entry map {2: "k"} as the request payload
        ByteArrayOutputStream destinationStream = new ByteArrayOutputStream();
        CborEncoder writer = new CborEncoder(destinationStream);
        CborBuilder builder = new CborBuilder();
        MapBuilder<CborBuilder> messageObject = builder.addMap();
        messageObject.put(2L, "k");
        // A one-pair map encodes to 4 bytes: 0xA1 for the map header, 0x02 for the key 2, and 0x61
        // followed by 0x6B for the one-character text "k".
        writer.encode(messageObject.end().build());
        byte[] byteArrayOut = destinationStream.toByteArray();
        NullChecks.checkNotNullExpressionValue(byteArrayOut, "toByteArray(...)");
        // The fixed UUID string and the stored options are passed along with the payload, and
        // BlePacketWriter decides how the bytes are split into packets.
        Object chunkedWrite = BlePacketWriter.writePackets(connection, options, "3113a187-4b9f-4f9a-aa83-c614e11bff08", byteArrayOut);

        return chunkedWrite;
    }
}
