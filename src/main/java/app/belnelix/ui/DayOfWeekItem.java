/*
 * Pairs a WeekDay with a selected flag as a parcelable value with field-wise equality. It is
 * written as the day's constant name followed by 1 or 0, and ParcelCreator's default branch,
 * reached through type code 12, reads the same two values back in that order.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.schedule.ui.WeekDay;
import kotlin.jvm.internal.Intrinsics;

public final class DayOfWeekItem implements Parcelable {
    public static final Parcelable.Creator<DayOfWeekItem> CREATOR = new ParcelCreator(12);

    public final WeekDay dayOfWeek;

    public final boolean selected;

    public DayOfWeekItem(WeekDay weekDay, boolean selected) {
        Intrinsics.checkNotNullParameter(weekDay, "dayOfWeek");
        this.dayOfWeek = weekDay;
        this.selected = selected;
    }

    public final int describeContents() {
        return 0;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayOfWeekItem)) {
            return false;
        }
        DayOfWeekItem dayOfWeekItem = (DayOfWeekItem) other;
        if (this.dayOfWeek == dayOfWeekItem.dayOfWeek && this.selected == dayOfWeekItem.selected) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Flags hash as 1231 for true and 1237 for false, the values Boolean.hashCode uses, so two
        // items differing only in selection get hashes 6 apart.
        return (this.dayOfWeek.hashCode() * 31) + (this.selected ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PsScf3ListViewDayOfWeekItem(dayOfWeek=").append(this.dayOfWeek).append(", selected=").append(this.selected).append(')');
        return sb.toString();
    }

    public final void writeToParcel(final Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The reader rebuilds the day with WeekDay.valueOf, so this depends on constant names, not
        // their order.
        parcel.writeString(this.dayOfWeek.name());
        parcel.writeInt(this.selected ? 1 : 0);
    }
}
