/*
 * A Parcelable record made of a header, two strings and four arrays, written to a Parcel as one
 * block of numbered fields; CREATOR is a ParcelableCreator built with 12.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;
import app.prirobex.customise.ParcelableBase;
import parcel.ParcelWriter;

public final class ParcelableRecord extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableCreator(12);

    public RecordHeader header;

    public String name;

    public String tag;

    public SectionParcelable[] sections;

    public ItemParcelable[] items;

    public String[] labels;

    public NamesParcelable[] extras;

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // endHeader takes back the position that beginHeader returns, so every field write must
        // stay between these two calls.
        final int headerStart = ParcelWriter.beginHeader(out, 20293);
        // The fields are written under ids 2 to 8, and flags is passed on to the nested Parcelable
        // and array writes.
        ParcelWriter.writeParcelable(out, 2, this.header, flags);
        ParcelWriter.writeString(out, 3, this.name);
        ParcelWriter.writeString(out, 4, this.tag);
        ParcelWriter.writeArray(out, 5, this.sections, flags);
        ParcelWriter.writeArray(out, 6, this.items, flags);
        ParcelWriter.writeStringArray(out, 7, this.labels);
        ParcelWriter.writeArray(out, 8, this.extras, flags);
        ParcelWriter.endHeader(out, headerStart);
    }
}
