/*
 * Parcelable holding an integer level and an array of names. It writes them as one framed object:
 * level as field 2 behind its header, names as field 3, and then the object end is closed using
 * the recorded start position.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcelable.AbstractParcelable;

public final class NamesParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<NamesParcelable> CREATOR = new ParcelCreator(7);
    public int level;
    public String[] names;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must reach endObject, which uses it to complete the object
        // frame around the fields written in between.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.level);
        ParcelWriter.writeStringArray(parcel, 3, this.names);
        ParcelWriter.endObject(parcel, start);
    }
}
