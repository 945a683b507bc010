/*
 * PermissionOwner state for a firmware update under way, holding the version and an optional
 * estimate in whole minutes.
 */
package app.cradle.state;

import checks.Checks;

/**
 * Firmware update in progress.
 * @param fwVersion - Firmware version being installed
 * @param estimatedTimeInMinutes - Update completion time estimate, or null
 * */
public final class UpdateInProgress implements PermissionOwner {
    public final String fwVersion;
    public final Integer estimatedTimeInMinutes;

    /**
     * Arguments come estimate first, then version, the reverse of the field order;
     * VersionStateConsumer calls it as new UpdateInProgress(minutes, version).
     */
    public UpdateInProgress(Integer estimatedTimeInMinutes, String fwVersion) {
        this.fwVersion = fwVersion;
        this.estimatedTimeInMinutes = estimatedTimeInMinutes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInProgress)) {
            return false;
        }
        UpdateInProgress updateInProgress = (UpdateInProgress) other;
        if (!Checks.valuesEqual(this.fwVersion, updateInProgress.fwVersion)) {
            return false;
        }

        // Both fields must match, so the same version with a changed estimate counts as a new
        // state.
        return Checks.valuesEqual(this.estimatedTimeInMinutes, updateInProgress.estimatedTimeInMinutes);

    }

    @Override
    public int hashCode() {
        int hashCode = this.fwVersion.hashCode() * 31;
        Integer num = this.estimatedTimeInMinutes;

        // A null estimate adds 0; for example, fwHash 2 with estimate 5 yields 2*31 + 5 = 67, and
        // with no estimate yields 62.
        hashCode = (hashCode + (num == null ? 0 : num.hashCode()));

        return hashCode;
    }

    @Override
    public String toString() {
        return "UpdateInProgress(fwVersion=" + this.fwVersion + ", estimatedTimeInMinutes=" + this.estimatedTimeInMinutes + ")";
    }


}
