package app.rawdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;

/**
 * A byte array carried in a parcel on its own (FenceParcelableCreator kind 20 reads it back with
 * createByteArray, no marker or other field).
 */
public final class RawBytes implements Parcelable {
    public static final Parcelable.Creator<RawBytes> CREATOR = new FenceParcelableCreator(20);
    public byte[] bytes;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(bytes);
    }
}
