/*
 * Defines four history date ranges, each holding a string resource for its label. matchPeriod
 * tests whether an epoch-millisecond timestamp falls in the range, measured against the device
 * clock and default time zone at the moment of the call. Constants pass through a Parcel by name.
 */
package net.rensatix.platform.data.models.torsavo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;


import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import androidx.fragment.app.KindException;

import java.util.concurrent.TimeUnit;

import java.util.Calendar;
import java.util.Date;

public enum PsScf3DateFilter implements Parcelable {
    TODAY(R.string.scf3_history_item_date_filter_today),
    YESTERDAY(R.string.scf3_history_item_date_filter_yesterday),
    PAST_WEEK(R.string.scf3_history_item_date_filter_last_7_days),
    PAST_MONTH(R.string.scf3_history_item_date_filter_last_30_days);

    private final int textRes;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<PsScf3DateFilter> CREATOR = new Creator();

    PsScf3DateFilter(int i) {
        this.textRes = i;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    /**
     * The result depends on when it is called, so the same timestamp can match TODAY on one day
     * and YESTERDAY on the next.
     */
    public final boolean matchPeriod(long millis) {
        boolean after;
        switch (this) {
            case TODAY:
                // isToday compares calendar days in the default time zone, so 00:05 and 23:55 of
                // the current day both match.
                return DateUtils.isToday(millis);
            case YESTERDAY:
                // a timestamp from yesterday lands on today once shifted by one day
                return DateUtils.isToday(millis + TimeUnit.DAYS.toMillis(1));
            case PAST_WEEK:
                // Bounds are seven days before now and now, at the current time of day.
                // Both ends are inclusive.
                Calendar calendar = Calendar.getInstance();
                // Moving back seven days and then forward seven returns the calendar to the
                // current instant, so time2 is now and time3 is one week earlier. Called at noon
                // on a Friday, the range runs from noon the previous Friday to now, and a future
                // timestamp fails.
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                Date time = calendar.getTime();
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                Date time2 = calendar.getTime();
                long time3 = time.getTime();
                if (millis > time2.getTime() || time3 > millis) {
                    return false;
                }
                return true;
            case PAST_MONTH:
                // Bounds are thirty days before now and now, at the current time of day,
                // inclusive.
                Calendar calendar2 = Calendar.getInstance();
                // This uses the same bounds method as PAST_WEEK with thirty days. PAST_MONTH is
                // therefore a rolling thirty-day window, not a calendar month, and it also
                // contains every PAST_WEEK match.
                calendar2.add(Calendar.DAY_OF_YEAR, -30);
                long timeInMillis = calendar2.getTimeInMillis();
                calendar2.add(Calendar.DAY_OF_YEAR, 30);
                long timeInMillis2 = calendar2.getTimeInMillis();
                if (timeInMillis > millis || millis > timeInMillis2) {
                    after = false;
                } else {
                    after = true;
                }
                return after;
            default:
                throw new KindException(11);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the constant name is written. createFromParcel passes it to valueOf, so renaming a
        // constant makes an already written parcel fail to read with IllegalArgumentException.
        out.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator<PsScf3DateFilter> {
        @Override // android.os.Parcelable.Creator
        public final PsScf3DateFilter createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return PsScf3DateFilter.valueOf(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final PsScf3DateFilter[] newArray(int i) {
            return new PsScf3DateFilter[i];
        }
    }
}
