/*
 * Collar update state for an update in progress. It holds the collar's name and a progress
 * percentage, with value equality on both.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CollarUpdateState;

public final class CollarUpdating extends CollarUpdateState {
    public final String collarName;
    /**
     * Stored as given: nothing checks the range, so values outside 0 to 100 are kept.
     */
    public final int percentage;

    public CollarUpdating(String collarName, int percentage) {
        this.collarName = collarName;
        this.percentage = percentage;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CollarUpdating)) {
            return false;
        } else {
            CollarUpdating collarUpdating = (CollarUpdating) object;
            if (!Intrinsics.areEqual(this.collarName, collarUpdating.collarName)) {
                return false;
            } else if (this.percentage != collarUpdating.percentage) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For a name hashing to 10 and a percentage of 40, the result is 10*31 + 40 = 350.
        return (this.collarName.hashCode() * 31) + this.percentage;
    }

    @Override
    public final String toString() {
        // Logs as "Updating(...)" rather than the class name.
        StringBuilder sb = new StringBuilder("Updating(collarName=");
        sb.append(this.collarName);
        sb.append(", percentage=");
        sb.append(this.percentage);
        sb.append(')');
        return sb.toString();
    }
}
