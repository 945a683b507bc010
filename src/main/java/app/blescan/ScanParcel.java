package app.blescan;

import android.os.Parcel;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;

/**
 * What FenceParcelableCreator builds for a kind outside 0 to 22: no class in the app parcels
 * such a kind, so the parcel's remaining data is kept as it is (from the read position to its
 * end) and written back unchanged.
 */
public final class ScanParcel implements Parcelable {
    public static final Parcelable.Creator<ScanParcel> CREATOR = new FenceParcelableCreator(-1);
    public final byte[] data;

    public ScanParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.dataSize() - start;
        Parcel rest = Parcel.obtain();
        rest.appendFrom(parcel, start, size);
        this.data = rest.marshall();
        rest.recycle();
        parcel.setDataPosition(start + size);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Parcel kept = Parcel.obtain();
        kept.unmarshall(data, 0, data.length);
        out.appendFrom(kept, 0, kept.dataSize());
        kept.recycle();
    }
}
