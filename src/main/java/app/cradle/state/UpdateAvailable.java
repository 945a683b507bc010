/*
 * PermissionOwner state naming the firmware version that can be installed; equality and hash
 * follow that version string.
 */
package app.cradle.state;

import checks.Checks;
import app.util.PetUtils;
public final class UpdateAvailable implements PermissionOwner {
    public final String fwVersion;

    public UpdateAvailable(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateAvailable)) {
            return false;
        }
        UpdateAvailable that = (UpdateAvailable) other;
        // Versions are compared by value through Checks.valuesEqual, matching the string hash used
        // below.
        return Checks.valuesEqual(this.fwVersion, that.fwVersion);
    }

    @Override
    public int hashCode() {
        return this.fwVersion.hashCode();
    }

    @Override
    public String toString() {
        // Built with PetUtils.concat from the prefix builder, the version and a closing
        // parenthesis.
        return PetUtils.concat(new StringBuilder("UpdateAvailable(fwVersion="), this.fwVersion, ")");
    }
}
