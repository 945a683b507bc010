/*
 * Carries a java.util.TimeZone through a Parcel by writing it as a Serializable object.
 */
package app.prirobex.customise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import app.obledex.ParcelCreator;

public final class TimeZoneParcel extends ParcelableBase {
    public static final Parcelable.Creator<TimeZoneParcel> CREATOR = new ParcelCreator(13);
    public final TimeZone zone;

    public TimeZoneParcel(TimeZone timeZone) {
        this.zone = timeZone;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The flags argument is ignored, and a null zone is written as null because
        // writeSerializable accepts null.
        parcel.writeSerializable(this.zone);
    }
}
