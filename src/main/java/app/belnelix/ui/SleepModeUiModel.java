/*
 * Holds one sleep-mode setting: a thing name, an enabled flag, a list of DayOfWeekItem entries and
 * optional start and end time strings. copy$default derives a changed copy, and equals and
 * hashCode cover every field, with null times equal to each other and hashing to 0.
 */
package app.belnelix.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class SleepModeUiModel {
    public final String thingName;
    public final boolean enabled;
    public final List<DayOfWeekItem> daysOfWeek;
    public final String timeStart;
    public final String timeEnd;

    /**
     * Only thingName is checked here, so daysOfWeek may be null, whereas copy$default rejects a
     * null daysOfWeek.
     */
    public SleepModeUiModel(String thingName, boolean enabled, List daysOfWeek, String timeStart, String timeEnd) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.thingName = thingName;
        this.enabled = enabled;
        this.daysOfWeek = daysOfWeek;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    // Each bit set in the mask takes that field from the given model; the thing name is always kept.
    public static SleepModeUiModel copy$default(SleepModeUiModel sleepModeUiModel, boolean enabled, ArrayList list, String timeStart, String timeEnd, int i) {
        List daysOfWeek = list;
        // Bit 1 matches no field since thingName cannot change; example: mask 24 (8+16) keeps both
        // times from the given model and takes enabled and the days list from the arguments.
        if ((i & 2) != 0) {
            enabled = sleepModeUiModel.enabled;
        }
        if ((i & 4) != 0) {
            daysOfWeek = sleepModeUiModel.daysOfWeek;
        }
        if ((i & 8) != 0) {
            timeStart = sleepModeUiModel.timeStart;
        }
        if ((i & 16) != 0) {
            timeEnd = sleepModeUiModel.timeEnd;
        }
        String thingName = sleepModeUiModel.thingName;
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(daysOfWeek, "daysOfWeek");
        return new SleepModeUiModel(thingName, enabled, daysOfWeek, timeStart, timeEnd);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SleepModeUiModel)) {
            return false;
        }
        SleepModeUiModel sleepModeUiModel = (SleepModeUiModel) other;
        return Intrinsics.areEqual(this.thingName, sleepModeUiModel.thingName) && this.enabled == sleepModeUiModel.enabled && Intrinsics.areEqual(this.daysOfWeek, sleepModeUiModel.daysOfWeek) && Intrinsics.areEqual(this.timeStart, sleepModeUiModel.timeStart) && Intrinsics.areEqual(this.timeEnd, sleepModeUiModel.timeEnd);
    }

    public int hashCode() {
        // With thingName hash h and enabled true the seed is (h * 31 + 1231) * 31; after the days
        // list is folded in, each time string adds its hash, or 0 if null, with a multiply by 31
        // between them.
        int combineHash = PetUtils.combineHash(this.daysOfWeek, ((this.thingName.hashCode() * 31) + (this.enabled ? 1231 : 1237)) * 31, 31);
        String str = this.timeStart;
        int hashCode = (combineHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.timeEnd;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PsScf3SleepModeUiModel(thingName=").append(this.thingName).append(", enabled=").append(this.enabled).append(", daysOfWeek=").append(this.daysOfWeek).append(", timeStart=").append(this.timeStart).append(", timeEnd=").append(this.timeEnd).append(')');
        return sb.toString();
    }


}
