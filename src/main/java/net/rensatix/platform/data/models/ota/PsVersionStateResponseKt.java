/*
 * Derives upgrade-available, updating and failed flags from a version-state response by comparing
 * its status text with PsVersionStatus values. The first two flags also require a non-empty
 * version string.
 */
package net.rensatix.platform.data.models.ota;

import java.util.Objects;

public final class PsVersionStateResponseKt {
    public static final boolean isUpgradeAvailable(PsVersionStateResponse psVersionStateResponse) {
        if (psVersionStateResponse.getData().getVersion().length() > 0) {
            CharSequence upgrade = psVersionStateResponse.getData().getUpgrade();
            // True only for INSTALLED with a non-null, non-empty upgrade. For example, version "1"
            // with upgrade "" gives false.
            if (upgrade != null && upgrade.length() > 0 && Objects.equals(psVersionStateResponse.getData().getStatus(), PsVersionStatus.INSTALLED.getValue())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isUpdating(PsVersionStateResponse psVersionStateResponse) {
        // Unlike the MQTT check, either a percentage or an estimated time remaining is enough
        // here, together with a non-empty version and an UPDATING status.
        return psVersionStateResponse.getData().getVersion().length() > 0 && (psVersionStateResponse.getData().getPercentage() != null || psVersionStateResponse.getData().getEstimatedTimeRemaining() != null) && Objects.equals(psVersionStateResponse.getData().getStatus(), PsVersionStatus.UPDATING.getValue());
    }

    public static final boolean isFailed(PsVersionStateResponse psVersionStateResponse) {
        // Only the status is compared, so a FAILED response is reported even when the version is
        // empty.
        return Objects.equals(psVersionStateResponse.getData().getStatus(), PsVersionStatus.FAILED.getValue());
    }
}
