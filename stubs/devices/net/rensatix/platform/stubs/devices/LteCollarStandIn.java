/*
 * Stand-in for an LTE collar near the phone (test class path only): advertises the collar's data
 * transfer service and exposes its write and notify characteristics (the ids the native-lib
 * stand-in gives for PsKeys' collar getters) and its beacon (beacon(...)). Each request frame the app writes (CommandStep.encodeFrame:
 * magic, version, reserved, length of what follows the 5-byte header, direction, command type,
 * chip, payload) is recorded and, when it asks for an answer, answered on the notify
 * characteristic as the app's parsers read a response: the request's first seven bytes, the
 * length byte for what follows the header, six zero bytes, then from byte 13 a zero error code
 * (ErrorCodeChecker, bytes 13-16) or, for a firmware version request, the version text
 * (PayloadStringMapper). The stimulation level and fence switch the app sets are kept and
 * answered back on the matching get. Its beacon carries its own state: set before it is put near
 * (at(...), as a collar has its position before the phone sees it), its GNSS location goes after
 * the MAC in beacon.BeaconParser's feature layout; a collar without a fix sends no location.
 */
package net.rensatix.platform.stubs.devices;

import android.bluetooth.BluetoothGattCharacteristic;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.rensatix.platform.stubs.StandInKeys;

public class LteCollarStandIn extends DeviceStandIn {
    public static final UUID SERVICE = UUID.fromString(StandInKeys.uuid("getCollarDataTransferService"));
    public static final UUID WRITE = UUID.fromString(StandInKeys.uuid("getCollarWriteCharacteristic"));
    public static final UUID NOTIFY = UUID.fromString(StandInKeys.uuid("getCollarNotifyCharacteristic"));
    static final int GET_FW_VERSION = 6;
    static final int TWO_WAY_MASK = 0xff;

    /** One request that reached the collar: its command type and payload. */
    public static final class Request {
        public final int type;
        public final byte[] payload;

        Request(int type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return type + ":" + hex(payload);
        }
    }

    public final String firmware;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public LteCollarStandIn(String name, String address, String firmware) {
        super(name, address);
        this.firmware = firmware;
        advertise(SERVICE);
        characteristic(SERVICE, WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        characteristic(SERVICE, NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    }

    /**
     * The beacon as beacon.BeaconParser reads it: a manufacturer-specific structure with a company id
     * (0xFFFF, the id kept for tests), beacon version 1, the product type (DeviceModel's code) and the
     * device's MAC. The feature records follow in scanRecord().
     */
    static byte[] beacon(int productType, String address) {
        byte[] data = new byte[10];
        data[0] = (byte) 0xff;
        data[1] = (byte) 0xff;
        data[2] = 1;
        data[3] = (byte) productType;
        String[] parts = address.split(":");
        for (int i = 0; i < 6; i++) {
            data[4 + i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return data;
    }

    private volatile double latitude;
    private volatile double longitude;
    private volatile long fixTime;

    /** The collar's GNSS fix: here, now (its beacon advertises it from then on). */
    public final LteCollarStandIn at(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.fixTime = System.currentTimeMillis() / 1000L;
        return this;
    }

    /** The advertisement, then the collar beacon with its state: the location record (type 0x01) if it has a fix. */
    @Override
    byte[] scanRecord() {
        ByteArrayOutputStream beacon = new ByteArrayOutputStream();
        byte[] header = beacon(0x09, address);
        beacon.write(header, 0, header.length);
        if (fixTime > 0) {
            ByteBuffer location = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN);
            location.put((byte) 14).put((byte) 0x01).putInt((int) fixTime)
                    .putInt((int) Math.round(latitude * 1e7)).putInt((int) Math.round(longitude * 1e7)).put((byte) 1);
            beacon.write(location.array(), 0, 15);
        }
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        byte[] advertisement = super.scanRecord();
        record.write(advertisement, 0, advertisement.length);
        record.write(beacon.size() + 1);
        record.write(0xFF);
        record.write(beacon.toByteArray(), 0, beacon.size());
        return record.toByteArray();
    }

    @Override
    protected void onWrite(UUID characteristic, byte[] frame) {
        if (!WRITE.equals(characteristic) || frame.length < 7) {
            return;
        }
        int type = frame[5] & 0xff;
        requests.add(new Request(type, Arrays.copyOfRange(frame, 7, frame.length)));
        byte[] body = type == GET_FW_VERSION ? firmware.getBytes(StandardCharsets.UTF_8) : new byte[4];
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        answer.write(frame, 0, 7);
        answer.write(new byte[6], 0, 6);
        answer.write(body, 0, body.length);
        byte[] response = answer.toByteArray();
        response[3] = (byte) (response.length - 5);
        notify(NOTIFY, response);
    }

    /** The requests that reached the collar, in order. */
    public final List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests of one command type (protocol.command.CommandType's value). */
    public final List<Request> requests(int type) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests()) {
            if (request.type == type) {
                found.add(request);
            }
        }
        return found;
    }
}
