package app.ble;

import app.work.OptionsHolder;
import ble4.BlePacketWriter;
import ble4.PsWriteOptions;
import com.polidea.rxandroidble3.RxBleConnection;
import encoding.MessageType;
import encoding.MessageWriter;
import encoding.builder.Message;
import encoding.builder.MessageBuilder;
import encoding.field.FieldKey;
import encoding.field.FieldType;

import java.io.ByteArrayOutputStream;

/**
 * Sends a command message to the characteristic ending ff07. mOptions must already be set on the
 * shared connection state, otherwise the call ends in a throw and nothing is sent.
 */
public final class ConfigCommandFunction implements Z5.o_2 {
    public static final ConfigCommandFunction INSTANCE = new ConfigCommandFunction();

    @Override
    public final Object apply(Object o) {
        RxBleConnection connection = (RxBleConnection) o;
        N3.q_2.l(connection, "connection");
        OptionsHolder holder = BleConnectionHolder.connectionState;
        PsWriteOptions options = (PsWriteOptions) holder.mOptions;
        if (options == null) {
            N3.q_2.T("mOptions");
            throw null;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        MessageWriter writer = new MessageWriter(os);
        MessageBuilder builder = new MessageType().newBuilder();
        FieldKey key = new FieldKey("o");
        FieldType type = FieldType.DEFAULT;
        // Field "o" is registered directly in the builder map with the DEFAULT type. "c" is then
        // put as the long 1.
        builder.map.put(key, type);
        builder.putLong(1L, "c");
        writer.write(((MessageType) (Message) builder.message).data);
        byte[] payload = os.toByteArray();
        N3.q_2.k(payload, "toByteArray(...)");
        return BlePacketWriter.writePackets(connection, options, "3113a187-4b9f-4f9a-aa83-c614e11bff07", payload);
    }
}
