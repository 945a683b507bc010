/*
 * PermissionOwner state for a firmware update that failed, keyed by one version string; equality,
 * hash and text derive from it.
 */
package app.cradle.state;

import checks.Checks;
import app.util.PetUtils;
public final class UpdateFailed implements PermissionOwner {
    /**
     * CradleConsumer kind 0 passes a device id into this field, so its content depends on the
     * caller.
     */
    public final String fwVersion;

    public UpdateFailed(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateFailed)) {
            return false;
        }
        return Checks.valuesEqual(this.fwVersion, ((UpdateFailed) other).fwVersion);
    }

    @Override
    public int hashCode() {
        return this.fwVersion.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateFailed(fwVersion=");
        return PetUtils.concat(sb, this.fwVersion, ")");
    }
}
