/*
 * Carries one thing name to the GPSB home as a navigation target: writeToParcel writes it as the
 * parcel's only string, and CREATOR reads that string back into a new target, so both must keep
 * the same order.
 */
package app.zallelia.intent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens the settings of the GPSB system with this thing name on top of its home screen.
 */
public final class SettingsTarget implements NavigationTarget {
    public static final Parcelable.Creator<SettingsTarget> CREATOR = new Parcelable.Creator<SettingsTarget>() {
        @Override
        public SettingsTarget createFromParcel(Parcel parcel) {
            return new SettingsTarget(parcel.readString());
        }

        @Override
        public SettingsTarget[] newArray(int size) {
            return new SettingsTarget[size];
        }
    };

    public final String thingName;

    public SettingsTarget(String thingName) {
        this.thingName = thingName;
    }

    @Override
    public int describeContents() {
        // Only a string is written, so no file-descriptor flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(thingName);
    }
}
