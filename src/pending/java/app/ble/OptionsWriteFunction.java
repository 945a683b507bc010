package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;

import java.io.ByteArrayOutputStream;

import app.encoding.ProtoBuilder;
import app.encoding.ProtoWriter;
import app.proto.ProtoBase;
import app.proto.ProtoMessage;
import app.rxfunctions.Function2;
import app.ui.widget.NullChecks;
import app.work.OptionsHolder;
import ble4.BlePacketWriter;
import ble4.WriteOptions;

/**
 * Encodes a small request message and writes it in packets over the given connection, using the
 * stored write options. The write stream is returned for flatMap.
 */
public final class OptionsWriteFunction implements Function2
{
    public static final OptionsWriteFunction INSTANCE = new OptionsWriteFunction();

    @Override
    public Object apply(Object param1)
    {
        RxBleConnection connection = (RxBleConnection) param1;
        NullChecks.checkNotNullParameter(connection, "connection");
        OptionsHolder holder = BleConnectionHolder.connectionState;
        // Throws NullPointerException if no connection state is held.
        holder.getClass();
        WriteOptions options = (WriteOptions) holder.options;

        // The write options must be set before this runs, otherwise it throws.
        if (options == null) {
            NullChecks.throwUninitializedPropertyAccessException("mOptions");
            throw null;
        }

        // Encode a single-entry map {2: "k"} as the request payload
        ByteArrayOutputStream destinationStream = new ByteArrayOutputStream();
        ProtoWriter writer = new ProtoWriter(destinationStream);
        ProtoBuilder builder = new ProtoBuilder();
        ProtoMessage messageObject = builder.build();
        messageObject.put(2L, "k");
        writer.write(((ProtoBuilder) (ProtoBase) messageObject.root).payload);
        byte[] byteArrayOut = destinationStream.toByteArray();
        NullChecks.checkNotNullExpressionValue(byteArrayOut, "toByteArray(...)");
        // The target characteristic is identified by this fixed UUID.
        Object chunkedWrite = BlePacketWriter.writePackets(connection, options, "3113a187-4b9f-4f9a-aa83-c614e11bff08", byteArrayOut);

        return chunkedWrite;
    }
}
