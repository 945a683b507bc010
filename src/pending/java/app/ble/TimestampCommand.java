package app.ble;

import app.work.OptionsHolder;
import ble4.BlePacketWriter;
import ble4.PsWriteOptions;
import com.polidea.rxandroidble3.RxBleConnection;
import encoding.MessageType;
import encoding.MessageWriter;
import encoding.builder.Message;
import encoding.builder.MessageBuilder;

import java.io.ByteArrayOutputStream;

/**
 * Writes two longs to the characteristic ending ff01: firstValue under "h" and secondValue under
 * "t". mOptions must be set on the shared connection state, otherwise the call throws before
 * writing.
 */
public final class TimestampCommand implements Z5.o_2 {
    public final long firstValue;
    public final long secondValue;

    public TimestampCommand(long firstValue, long secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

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
        builder.putLong(firstValue, "h");
        builder.putLong(secondValue, "t");
        writer.write(((MessageType) (Message) builder.message).data);
        byte[] payload = os.toByteArray();
        N3.q_2.k(payload, "toByteArray(...)");
        return BlePacketWriter.writePackets(connection, options, "3113a187-4b9f-4f9a-aa83-c614e11bff01", payload);
    }
}
