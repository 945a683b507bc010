/*
 * Update state naming the firmware model code of the upgrade that is on offer. Equality and
 * hashing use only fwVersion.
 */
package app.cradle.state;

import app.util.PetUtils;
import app.ui.widget.Checks;

public final class UpdateAvailableState implements UpdateState {
    public final String fwVersion;

    /**
     * No null check is made here, unlike in UpdateFailedState.
     */
    public UpdateAvailableState(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateAvailableState)) {
            return false;
        }
        UpdateAvailableState other = (UpdateAvailableState) o;
        String number = other.fwVersion;
        if (!Checks.areEqual(this.fwVersion, number)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on fwVersion directly, so it assumes the version is non-null.
        return this.fwVersion.hashCode();
    }

    @Override
    public final String toString() {
        return PetUtils.finishString(new StringBuilder("UpdateAvailable(fwVersion="), this.fwVersion, ")");
    }
}
