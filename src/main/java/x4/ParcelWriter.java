package x4;

import android.os.Parcel;

/**
 * Parcel helper for nullable values: a presence flag followed by the value.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeFlagAndInt(Parcel parcel, int flag, int value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }
}
