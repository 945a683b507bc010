/*
 * Update state naming the firmware model code whose install failed. Equality and hashing use only
 * fwVersion.
 */
package app.cradle.state;

import app.util.PetUtils;
import app.ui.widget.Checks;

public final class UpdateFailedState implements UpdateState {
    public final String fwVersion;

    public UpdateFailedState(String fwVersion) {
        // A null fwVersion is rejected here, so hashCode can dereference it without a null check.
        Checks.checkNotNullParameter(fwVersion, "fwVersion");
        this.fwVersion = fwVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateFailedState)) {
            return false;
        }
        UpdateFailedState other = (UpdateFailedState) o;
        String number = other.fwVersion;
        if (!Checks.areEqual(this.fwVersion, number)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal versions give equal hashes, which matches equals.
        return this.fwVersion.hashCode();
    }

    @Override
    public final String toString() {
        return PetUtils.finishString(new StringBuilder("UpdateFailed(fwVersion="), this.fwVersion, ")");
    }
}
