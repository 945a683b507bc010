/*
 * Wraps one PsScf3Activity as a list entry that can be parceled, with equality, hash and text form
 * all handed to that activity. Writing emits only the activity's own parcel data, and
 * ParcelCreator type 1 rebuilds the wrapper by reading a PsScf3Activity back.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.torsavo.PsScf3Activity;

public final class ActivityItem2 extends ListItem {
    public static final Parcelable.Creator<ActivityItem2> CREATOR = new ParcelCreator(1);

    public final PsScf3Activity activity;

    public ActivityItem2(final PsScf3Activity activityArg) {
        // A null activity is rejected here, so hashCode, toString and writeToParcel can use the
        // field without a null check.
        Intrinsics.checkNotNullParameter(activityArg, "activity");
        this.activity = activityArg;
    }

    public final int describeContents() {
        return 0;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityItem2)) {
            return false;
        }
        return Intrinsics.areEqual(this.activity, ((ActivityItem2) other).activity);
    }

    public int hashCode() {
        return this.activity.hashCode();
    }

    public String toString() {
        return "Activity(activity=" + this.activity + ')';
    }

    public final void writeToParcel(final Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.activity.writeToParcel(parcel, flags);
    }


}
