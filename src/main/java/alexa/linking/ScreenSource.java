/*
 * Names the two screens that the linking intents pass as their screen-source extra, and parcels a
 * constant as its name string.
 */
package alexa.linking;

import kotlin.enums.EnumEntries;
import app.welralix.FenceParcelableCreator;
import app.util3.CollectionsHelper;

import android.os.Parcel;
import android.os.Parcelable;

public enum ScreenSource implements Parcelable {
    POPUP,
    SETTINGS;

    public static final Parcelable.Creator<ScreenSource> CREATOR = new FenceParcelableCreator(19);
    /**
     * Built once from values(), so every getEntries call returns this same object.
     */
    private static final EnumEntries<ScreenSource> ENTRIES = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries<ScreenSource> getEntries() {
        return ENTRIES;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the name is written, so a parcel carries no ordinal.
        parcel.writeString(name());
    }
}
