/*
 * Filter option for a date range that keeps the date model and a selected flag, and shows the
 * date's text resource with no title. withSelected makes a new item that differs only in the flag.
 * Equality compares the date by identity, and parceling writes the flag as an int before the
 * date's own fields.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.torsavo.PsScf3DateFilter;

public final class DateFilterItem extends FilterItem {
    public static final Parcelable.Creator<DateFilterItem> CREATOR = new ParcelCreator(8);
    public final boolean selected;
    public final PsScf3DateFilter date;

    public DateFilterItem(boolean selected, PsScf3DateFilter date) {
        // Flag 4 clears the title, which is already null here, and keeps the text resource from
        // getTextRes.
        super(date, null, date.getTextRes(), 4);
        Intrinsics.checkNotNullParameter(date, "date");
        this.selected = selected;
        this.date = date;
    }

    /**
     * Builds a new item instead of changing this one, and reuses the same date instance.
     */
    public static DateFilterItem withSelected(DateFilterItem source, boolean selected) {
        PsScf3DateFilter date = source.date;
        source.getClass();
        Intrinsics.checkNotNullParameter(date, "date");
        return new DateFilterItem(selected, date);
    }

    /** The date range this option filters by (date, under the name the activity list reads). */
    public final PsScf3DateFilter getPeriod() {
        return date;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateFilterItem)) {
            return false;
        }
        DateFilterItem other = (DateFilterItem) o;
        boolean otherSelected = other.selected;
        if (this.selected != otherSelected) {
            return false;
        }
        // Uses == so only the very same date instance matches, not merely an equal one.
        return date == other.date;
    }

    @Override
    public final int hashCode() {
        // For example, with selected true this gives 1231 * 31 = 38161, plus the date's hash.
        int h = (selected ? 1231 : 1237) * 31;
        return date.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "Date(selected=" + selected + ", date=" + date + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag goes first as 1 or 0, and then the date writes itself with the same flags.
        out.writeInt(selected ? 1 : 0);
        date.writeToParcel(out, flags);
    }
}
