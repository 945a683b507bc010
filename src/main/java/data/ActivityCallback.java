package data;

import java.util.Arrays;

/**
 * The value a GATT read or notification brought, as raw bytes. getNumber reads a number in the
 * format of the BluetoothGattCharacteristic FORMAT_* constants (low nibble: size in bytes, high
 * nibble 1 unsigned, 2 signed; little endian) from the start of the value.
 */
public final class ActivityCallback {
    public final byte[] payload;

    public ActivityCallback(byte[] payload) {
        this.payload = payload;
    }

    /**
     * Null when there is no value or it is shorter than the format.
     */
    public Number getNumber(int format) {
        int size = format & 0x0F;
        boolean signed = (format >> 4) == 2;
        if (payload == null || size == 0 || size > 4 || payload.length < size) {
            return null;
        }
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (payload[i] & 0xFF);
        }
        if (signed && (payload[size - 1] & 0x80) != 0) {
            value -= 1L << (size * 8);
        }
        return (int) value;
    }

    @Override
    public String toString() {
        return "ActivityCallback(payload=" + Arrays.toString(payload) + ")";
    }
}
