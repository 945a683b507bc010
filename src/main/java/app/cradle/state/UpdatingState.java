/*
 * Update state for an install in progress, holding the firmware model code, an optional estimate
 * in minutes and a dock status. Equality and hashing use all three fields. Instances built by this
 * constructor differ only in version and estimate.
 */
package app.cradle.state;

import app.ui.widget.Checks;
import net.rensatix.platform.data.models.lte.PsLteCollarDockStatus;

public final class UpdatingState implements UpdateState {
    public final String fwVersion;
    /**
     * Null when the progress data has no estimated time remaining.
     */
    public final Integer estimatedTimeMinutes;
    public final PsLteCollarDockStatus collarDockStatus;

    public UpdatingState(String fwVersion, Integer estimatedTimeMinutes) {
        Checks.checkNotNullParameter(fwVersion, "fwVersion");
        this.fwVersion = fwVersion;
        this.estimatedTimeMinutes = estimatedTimeMinutes;
        // The dock status is never filled in by this constructor.
        this.collarDockStatus = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdatingState)) {
            return false;
        }
        UpdatingState other = (UpdatingState) o;
        String number = other.fwVersion;
        // The dock status is compared by identity with !=, while the other fields use
        // Checks.areEqual.
        if (!Checks.areEqual(this.fwVersion, number) || !Checks.areEqual(this.estimatedTimeMinutes, other.estimatedTimeMinutes) || this.collarDockStatus != other.collarDockStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.fwVersion.hashCode();
        int time = result * 31;
        Integer num = this.estimatedTimeMinutes;
        int hashCode;
        if (num != null) {
            hashCode = num.hashCode();
        } else {
            hashCode = 0;
        }
        // Combined as ((version hash times 31 plus estimate hash) times 31) plus dock hash, with
        // each null counting as 0.
        return ((time + hashCode) * 31) + (this.collarDockStatus != null ? this.collarDockStatus.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The estimate and dock status print as "null" when absent.
        return "Updating(fwVersion=" + this.fwVersion + ", estimatedTimeMinutes=" + this.estimatedTimeMinutes + ", collarDockStatus=" + this.collarDockStatus + ")";
    }
}
