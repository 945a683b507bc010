/*
 * A Parcelable pair of two strings, written inside one header block under id 2 for key and id 3
 * for value.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;
import app.prirobex.customise.ParcelableBase;
import parcel.ParcelWriter;

public final class ParcelableStringPair extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelableCreator(2);

    public String key;

    public String value;

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // headerStart must reach endHeader after both strings are written.
        final int headerStart = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.key);
        ParcelWriter.writeString(out, 3, this.value);
        ParcelWriter.endHeader(out, headerStart);
    }
}
