package app.functions;

import java.io.ByteArrayOutputStream;

import app.ble.BleConnectionHolder;
import app.ui.widget.NullChecks;
import app.work.ConnectionStateHolder;
import ble4.BlePacketWriter;
import ble4.PsWriteOptions;
import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.builder.MapBuilder;
import com.polidea.rxandroidble3.RxBleConnection;
import device.ProvisionerOptions;
import io.reactivex.rxjava3.functions.Function;

/**
 * A connection step chosen by kind. Kind 15 (CallbackDispatcher's Observable mode 1) tells the
 * device the MTU size of the stored connection config: a CBOR map {"m": mtuSize} written in packets
 * to the command characteristic ending ff01, with the stored write options (mOptions must be set,
 * else it throws before writing). The write stream is returned for flatMap.
 */
public final class CaseFunction implements Function {
    public final int kind;
    public final Object captured;

    public CaseFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object apply(Object value) throws CborException {
        if (kind != 15) {
            throw new IllegalStateException("CaseFunction " + kind + " has no step");
        }
        RxBleConnection connection = (RxBleConnection) value;
        NullChecks.checkNotNullParameter(connection, "connection");
        ProvisionerOptions config = (ProvisionerOptions) captured;
        ConnectionStateHolder holder = BleConnectionHolder.connectionState;
        PsWriteOptions options = holder.writeOptions;
        if (options == null) {
            NullChecks.throwUninitializedPropertyAccessException("mOptions");
            throw null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        MapBuilder<CborBuilder> builder = new CborBuilder().addMap();
        builder.put("m", (long) config.mtuSize);
        new CborEncoder(os).encode(builder.end().build());
        byte[] payload = os.toByteArray();
        return BlePacketWriter.writePackets(connection, options, "3113a187-4b9f-4f9a-aa83-c614e11bff01", payload);
    }
}
