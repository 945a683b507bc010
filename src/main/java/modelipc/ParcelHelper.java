package modelipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the arguments of the map's binder calls: options behind a presence flag, callbacks and
 * wrapped objects as binders.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeNullableParcelable(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
