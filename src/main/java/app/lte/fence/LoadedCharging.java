/*
 * Collar OTA state for a charging collar, holding just the collar. Equality and the hash delegate
 * to it.
 */
package app.lte.fence;

import net.rensatix.platform.data.models.lte.PsLteCollar;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedCharging implements CollarOtaState {
    public final PsLteCollar collar;

    public LoadedCharging(PsLteCollar collar) {
        this.collar = collar;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedCharging)) {
            return false;
        }
        LoadedCharging loadedCharging = (LoadedCharging) other;
        // Intrinsics.areEqual compares null-safely, so two instances with null collars still
        // compare equal.
        if (!Intrinsics.areEqual(this.collar, loadedCharging.collar)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.collar.hashCode();
    }

    public String toString() {
        return "LoadedCharging(collar=" + this.collar + ")";
    }
}
