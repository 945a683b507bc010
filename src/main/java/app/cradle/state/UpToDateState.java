/*
 * Final update state holding the pet name, an optional firmware version and whether an update just
 * finished. Equality and hashing cover all three fields.
 */
package app.cradle.state;

import androidx.camera.core.impl.ToStringHelper;
import app.ui.widget.Checks;

public final class UpToDateState implements UpdateState {
    public final String petName;
    public final String fwVersion;
    /**
     * True only when reached through a completed over-the-air update; status checks pass false.
     */
    public final boolean updateComplete;

    public UpToDateState(String petName, String fwVersion, boolean updateComplete) {
        // petName must be non-null; fwVersion may be null, as in the Loading exit in
        // ModelResultConsumer.
        Checks.checkNotNullParameter(petName, "petName");
        this.petName = petName;
        this.fwVersion = fwVersion;
        this.updateComplete = updateComplete;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpToDateState)) {
            return false;
        }
        UpToDateState other = (UpToDateState) o;
        String name = other.petName;
        if (!Checks.areEqual(this.petName, name) || !Checks.areEqual(this.fwVersion, other.fwVersion) || this.updateComplete != other.updateComplete) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.petName.hashCode();
        int version = result * 31;
        String str = this.fwVersion;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        // The boolean hashes as 1231 or 1237, matching Boolean.hashCode. A null version
        // contributes 0.
        return ((version + i) * 31) + (this.updateComplete ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpToDate(petName=").append(this.petName).append(", fwVersion=").append(this.fwVersion).append(", updateComplete=");
        return ToStringHelper.finishBoolean(sb, this.updateComplete, ")");
    }
}
