/*
 * Holds the settings for one provisioning session with a device: its MAC address, a force flag, an
 * MTU size, three behaviour flags and an optional public key. Unlike the parcelable types here, it
 * only offers value equality, hashing and a readable string.
 */
package device;

import java.security.PublicKey;

import app.ui.widget.Checks;

public final class ProvisionerOptions {
    public final String macAddress;

    public final boolean force;

    public final int mtuSize;

    public final boolean disposeScanning;

    public final boolean requireReadFWInfo;

    public final boolean enableEncryption;

    /**
     * May be null; equals and hashCode both accept that.
     */
    public final PublicKey publicKey;

    public ProvisionerOptions(String macAddress, boolean force, int mtuSize, boolean disposeScanning, boolean requireReadFWInfo, boolean enableEncryption, PublicKey publicKey) {
        // Only macAddress is checked; mtuSize is taken as given, with no range test.
        Checks.checkParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        this.force = force;
        this.mtuSize = mtuSize;
        this.disposeScanning = disposeScanning;
        this.requireReadFWInfo = requireReadFWInfo;
        this.enableEncryption = enableEncryption;
        this.publicKey = publicKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProvisionerOptions)) {
            return false;
        }
        ProvisionerOptions that = (ProvisionerOptions) other;
        // All seven fields must match for equality, compared in declaration order.
        if (!Checks.areEqual(macAddress, that.macAddress)) {
            return false;
        }
            if (force != that.force) {
                return false;
            }
                if (mtuSize != that.mtuSize) {
                    return false;
                }
                    if (disposeScanning != that.disposeScanning) {
                        return false;
                    }
                        if (requireReadFWInfo != that.requireReadFWInfo) {
                            return false;
                        }
                            if (enableEncryption != that.enableEncryption) {
                                return false;
                            }
                                if (!Checks.areEqual(publicKey, that.publicKey)) {
                                    return false;
                                }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = macAddress.hashCode();
        // The 31-multiplier chain follows the same field order as equals, and each boolean maps to
        // 1231 or 1237 as Boolean.hashCode does.
        hashCode = hashCode * 31 + (force ? 1231 : 1237);
        hashCode = hashCode * 31 + mtuSize;
        hashCode = hashCode * 31 + (disposeScanning ? 1231 : 1237);
        hashCode = hashCode * 31 + (requireReadFWInfo ? 1231 : 1237);
        hashCode = hashCode * 31 + (enableEncryption ? 1231 : 1237);
        // A null key adds 0, so instances that differ only by having no key hash alike.
        return hashCode * 31 + (publicKey == null ? 0 : publicKey.hashCode());
    }

    @Override
    public final String toString() {
        // The public key is included through its own toString.
        return "PsBleProvisionerOptions(" + "macAddress=" + macAddress + ", force=" + force + ", mtuSize=" + mtuSize + ", disposeScanning=" + disposeScanning + ", requireReadFWInfo=" + requireReadFWInfo + ", enableEncryption=" + enableEncryption + ", publicKey=" + publicKey + ")";
    }
}
