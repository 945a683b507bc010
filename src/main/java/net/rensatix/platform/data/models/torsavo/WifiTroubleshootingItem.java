/*
 * Maps each of seven status light states to an icon drawable plus title and description string
 * resources. isBlinking picks out two of the states, and constants are parcelled by name.
 */
package net.rensatix.platform.data.models.torsavo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public enum WifiTroubleshootingItem implements Parcelable {
    /**
     * Arguments go in the order icon, title, description. Several constants share an icon, so only
     * their title and description resources tell them apart.
     */
    NO_LIGHT(R.drawable.ic_notification_error, R.string.belnelix_3_wifi_connections_light_names_no_light, R.string.belnelix_3_wifi_connections_descriptions_no_light),
    BLINKING_YELLOW(R.drawable.ic_notification_warning, R.string.belnelix_3_wifi_connections_light_names_wifi_not_connected, R.string.belnelix_3_wifi_connections_descriptions_blinking_yellow),
    SOLID_YELLOW(R.drawable.ic_notification_warning, R.string.belnelix_3_wifi_connections_light_names_wifi_not_registered, R.string.belnelix_3_wifi_connections_descriptions_solid_yellow),
    FLASHING_BLUE(R.drawable.ic_notification_blueflashing, R.string.belnelix_3_wifi_connections_light_names_wps_broken, R.string.belnelix_3_wifi_connections_descriptions_flashing_blue),
    BLINKING_BLUE(R.drawable.ic_notification_blueflashing, R.string.belnelix_3_wifi_connections_light_names_initializing, R.string.belnelix_3_wifi_connections_descriptions_blinking_blue),
    SOLID_BLUE(R.drawable.ic_notification_blueflashing, R.string.belnelix_3_wifi_connections_light_names_registered, R.string.belnelix_3_wifi_connections_descriptions_solid_blue),
    FLASHING_RED(2131231337, R.string.belnelix_3_wifi_connections_light_names_broken, R.string.belnelix_3_wifi_connections_descriptions_flashing_red);

    /**
     * The fields are declared in a different order than the constructor takes them. Only the
     * constructor order matters when adding a constant.
     */
    private final int description;
    private final int icon;
    private final int title;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<WifiTroubleshootingItem> CREATOR = new Creator();

    WifiTroubleshootingItem(int i, int i2, int i3) {
        this.icon = i;
        this.title = i2;
        this.description = i3;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    /**
     * Only BLINKING_YELLOW and BLINKING_BLUE return true; FLASHING_BLUE and FLASHING_RED return
     * false. A new blinking state must be added to this check.
     */
    public final boolean isBlinking() {
        return this == BLINKING_YELLOW || this == BLINKING_BLUE;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only name() is written, and valueOf in the creator restores the same constant from it. A
        // renamed constant would not read back.
        out.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator<WifiTroubleshootingItem> {
        @Override // android.os.Parcelable.Creator
        public final WifiTroubleshootingItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            return WifiTroubleshootingItem.valueOf(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final WifiTroubleshootingItem[] newArray(int i) {
            return new WifiTroubleshootingItem[i];
        }
    }
}
