package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;

/**
 * Parcel helpers for Parcelable classes: a list is written as its size followed by its items, which
 * the caller writes while walking the returned iterator.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the size of the list and returns an iterator over it for the caller to write each item. */
    public static Iterator beginWrite(Collection items, Parcel parcel) {
        parcel.writeInt(items.size());
        return items.iterator();
    }

    /** Same as {@link #beginWrite}. */
    public static Iterator writeAndIterate(Collection items, Parcel parcel) {
        return beginWrite(items, parcel);
    }

    /** Writes the binder of a binder interface, or null. */
    public static void writeBinder(Parcel parcel, Object value) {
        IBinder binder = null;
        if (value instanceof IBinder) {
            binder = (IBinder) value;
        } else if (value instanceof IInterface) {
            binder = ((IInterface) value).asBinder();
        }
        parcel.writeStrongBinder(binder);
    }
}
