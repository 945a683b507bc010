/*
 * Wraps a distance that may be null, as HomeLocationLoader produces for a failed lookup, with
 * equality and hashing over that single value.
 */
package app.lte.fence;

import checks.Checks;

public final class LteDistanceAwayData {
    public final Double distance;

    public LteDistanceAwayData(Double distance) {
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null argument or any other type is unequal; two null distances are equal.
            if (obj != null ? obj instanceof LteDistanceAwayData : false) {
                if (!Checks.areEqual(this.distance, ((LteDistanceAwayData) obj).distance)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null distance hashes to 0; otherwise the Double's own hashCode is used.
        return this.distance == null ? 0 : this.distance.hashCode();
    }

    @Override
    public final String toString() {
        return "PsLteDistanceAwayViewData(distance=" + this.distance + ")";
    }
}
