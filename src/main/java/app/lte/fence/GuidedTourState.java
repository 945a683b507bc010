/*
 * Immutable state for the guided tour. It holds a required dashboard step, plus a location
 * permission state and a pet next-step that may each be null. New states come from the
 * constructors or from copy$default, which uses a bitmask to choose, field by field, between the
 * old state and the new arguments. Equality covers all three fields and uses the same order as the
 * 31-based hash.
 */
package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;
import app.util3.LocationPermissionState;

public final class GuidedTourState {
    public final DashboardStep type;
    public final LocationPermissionState locationPermission;
    public final NextStep guidedTourPetState;

    public GuidedTourState(DashboardStep type, int mask) {
        // Bit 1 of the mask swaps the given type for DashboardStep.NONE; mask 1 yields NONE
        // whatever type is passed, mask 0 keeps type. Both other fields start null.
        this((mask & 1) != 0 ? DashboardStep.NONE : type, (LocationPermissionState) null, (NextStep) null);
    }

    /** A state of the given step alone (no permission or pet state). */
    public GuidedTourState(DashboardStep type) {
        this(type, (LocationPermissionState) null, (NextStep) null);
    }

    public GuidedTourState(final DashboardStep type, final LocationPermissionState locationPermission, final NextStep guidedTourPetState) {
        // Only the step is required; a null permission or pet state is allowed and counts as 0 in
        // hashCode.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.locationPermission = locationPermission;
        this.guidedTourPetState = guidedTourPetState;
    }

    // Bits of the mask select which values are taken from the given state.
    public static GuidedTourState copy$default(GuidedTourState state, DashboardStep type, LocationPermissionState locationPermission, NextStep guidedTourPetState, int mask) {
        // Example: mask 6 with a new type X keeps the old permission and pet state and sets the
        // type to X; mask 7 copies the state unchanged.
        if ((mask & 1) != 0) {
            type = state.type;
        }

        LocationPermissionState newLocationPermission = (mask & 2) != 0 ? state.locationPermission : locationPermission;
        NextStep newGuidedTourPetState = (mask & 4) != 0 ? state.guidedTourPetState : guidedTourPetState;
        // When bit 1 is clear and the type argument is null, this check throws instead of building
        // the state.
        Intrinsics.checkNotNullParameter(type, "type");
        return new GuidedTourState(type, newLocationPermission, newGuidedTourPetState);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GuidedTourState)) {
            return false;
        } else {
            GuidedTourState that = (GuidedTourState) other;
            if (this.type != that.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.locationPermission, that.locationPermission)) {
                return false;
            } else {
                // NextStep is an enum, so a reference comparison is enough, and two null pet
                // states are equal.
                return this.guidedTourPetState == that.guidedTourPetState;
            }
        }
    }

    public int hashCode() {
        int typeHash = this.type.hashCode();
        LocationPermissionState locationPermission = this.locationPermission;
        int petStateHash = 0;
        int permissionHash;
        if (locationPermission == null) {
            permissionHash = 0;
        } else {
            permissionHash = locationPermission.hashCode();
        }

        NextStep guidedTourPetState = this.guidedTourPetState;
        if (guidedTourPetState != null) {
            petStateHash = guidedTourPetState.hashCode();
        }

        // Null fields add 0: with no permission and no pet state, the result is typeHash * 961.
        return (typeHash * 31 + permissionHash) * 31 + petStateHash;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder("GuidedTourState(type=")).append(this.type);
        builder = builder.append(", locationPermission=").append(this.locationPermission);
        builder = builder.append(", guidedTourPetState=").append(this.guidedTourPetState);
        return builder.append(")").toString();
    }
}
