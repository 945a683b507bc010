/*
 * Holds a stimulation setting for one zone: a zone id, a vibration flag and a stimulation value.
 * It has value equality and hashing, and a parcel form of three ints.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;
import app.ui.widget.Checks;
import app.util3.CodeHelpers;

public final class StimLevel implements Parcelable {
    public final int zoneId;

    public final boolean isVibeEnabled;

    public final int stimulationValue;

    /**
     * The parameter order (zoneId, stimulationValue, isVibeEnabled) differs from the field order,
     * so callers must pass the int value second and the flag last.
     */
    public StimLevel(int zoneId, int stimulationValue, boolean isVibeEnabled) {
        this.zoneId = zoneId;
        this.isVibeEnabled = isVibeEnabled;
        this.stimulationValue = stimulationValue;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StimLevel)) {
            return false;
        }
        StimLevel that = (StimLevel) other;
        if (zoneId != that.zoneId) {
            return false;
        }
            if (isVibeEnabled != that.isVibeEnabled) {
                return false;
            }
                if (stimulationValue != that.stimulationValue) {
                    return false;
                }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = zoneId;
        // Mixes the fields in equals order; 1231 and 1237 are the Boolean.hashCode values.
        hashCode = hashCode * 31 + (isVibeEnabled ? 1231 : 1237);
        return hashCode * 31 + stimulationValue;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder()
            .append("PsBleLteStimLevel(zoneId=")
            .append(zoneId)
            .append(", isVibeEnabled=")
            .append(isVibeEnabled)
            .append(", stimulationValue=");
        // The helper appends stimulationValue and the closing ")".
        return CodeHelpers.appendIntAndToString(sb,
            this.stimulationValue, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameter(parcel, "dest");
        // Writes zone, flag, value; the flag goes out as an int, 1 for true and 0 for false, so a
        // reader must read three ints in that order.
        parcel.writeInt(zoneId);
        parcel.writeInt(isVibeEnabled ? 1 : 0);
        parcel.writeInt(stimulationValue);
    }

    /**
     * Android reads this static CREATOR field to rebuild StimLevel instances from a Parcel.
     */
    public static final Creator<StimLevel> CREATOR = new ParcelCreator(22);
}
