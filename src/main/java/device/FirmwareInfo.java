/*
 * Value type pairing a device MAC address with its firmware version and commit build strings.
 * Equality and the hash use all three fields in declaration order.
 */
package device;

import checks.Checks;

public final class FirmwareInfo {

    public final String macAddress;
    public final String version;
    public final String commitBuild;

    /**
     * No checks or trimming are done, so any difference in case or whitespace in macAddress makes
     * two instances unequal.
     */
    public FirmwareInfo(String macAddress, String version, String commitBuild) {
        this.macAddress = macAddress;
        this.version = version;
        this.commitBuild = commitBuild;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirmwareInfo)) {
            return false;
        }
        FirmwareInfo that = (FirmwareInfo)other;
        if (!Checks.areEqual(this.macAddress, that.macAddress)) {
            return false;
        }
        if (!Checks.areEqual(this.version, that.version)) {
            return false;
        }
        if (!Checks.areEqual(this.commitBuild, that.commitBuild)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three String hashes as ((macAddress*31)+version)*31+commitBuild, matching
        // the field order that equals checks.
        int result = this.macAddress.hashCode();
        result = 31 * result + this.version.hashCode();
        result = 31 * result + this.commitBuild.hashCode();
        return result;
    }

    public String toString() {
        return "PsBleFWInfo(macAddress=" + this.macAddress + ", version=" + this.version + ", commitBuild=" + this.commitBuild + ')';
    }
}
