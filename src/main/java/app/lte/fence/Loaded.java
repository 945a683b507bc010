/*
 * Loaded state of the collar screen: an immutable snapshot of the collar, its lost-dog-mode
 * feature state, an optional confirmation action, several button and display flags, distance-away
 * data and an int value. Changes are made by building a new snapshot, usually through
 * copy$default, which keeps chosen fields from an existing instance and replaces the rest. Value
 * equality and hashing cover all ten fields, so a copy that changes nothing compares equal to its
 * source.
 */
package app.lte.fence;

import net.rensatix.platform.data.models.lte.PsLteCollar;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;

/**
 * Implements CollarOtaState alongside the singleton states Initial2, Loading3 and Error and the
 * collar-only LoadedCharging.
 */
public final class Loaded implements CollarOtaState {
    public final boolean shouldEnableCancelLostDogMode;
    public final boolean shouldEnableLostDogModeFeature;
    public final boolean shouldEnableLdmButton;
    public final boolean shouldShowBle;
    public final boolean hasEscaped;
    public final PsLteCollar collar;
    public final int hashTimeElapsed;
    public final CollarFeatures lostDogModeState;
    public final LteDistanceAwayData distanceAway;
    /**
     * The only reference field allowed to be null. Both equals and hashCode handle a null here.
     */
    public final MapAction ldmConfirmationDialog;

    /**
     * collar, lostDogModeState and distanceAway are checked here. copy$default also checks them.
     */
    public Loaded(PsLteCollar collar, CollarFeatures lostDogModeState, MapAction ldmConfirmationDialog, boolean shouldEnableLostDogModeFeature, boolean shouldEnableLdmButton, boolean shouldEnableCancelLostDogMode, LteDistanceAwayData distanceAway, boolean hasEscaped, boolean shouldShowBle, int hashTimeElapsed) {
        Intrinsics.checkNotNullParameter(collar, "collar");
        Intrinsics.checkNotNullParameter(lostDogModeState, "lostDogModeState");
        Intrinsics.checkNotNullParameter(distanceAway, "distanceAway");
        this.collar = collar;
        this.lostDogModeState = lostDogModeState;
        this.ldmConfirmationDialog = ldmConfirmationDialog;
        this.shouldEnableLostDogModeFeature = shouldEnableLostDogModeFeature;
        this.shouldEnableLdmButton = shouldEnableLdmButton;
        this.shouldEnableCancelLostDogMode = shouldEnableCancelLostDogMode;
        this.distanceAway = distanceAway;
        this.hasEscaped = hasEscaped;
        this.shouldShowBle = shouldShowBle;
        this.hashTimeElapsed = hashTimeElapsed;
    }

    // Each set bit of mask takes the matching value from loaded instead of the argument.
    public static Loaded copy$default(Loaded loaded, PsLteCollar collar, CollarFeatures lostDogModeState, MapAction ldmConfirmationDialog, boolean shouldEnableLostDogModeFeature, boolean shouldEnableLdmButton, boolean shouldEnableCancelLostDogMode, LteDistanceAwayData distanceAway, boolean hasEscaped, boolean shouldShowBle, int hashTimeElapsed, int mask) {
        // Mask bits follow declaration order, from 1 for collar up to 512 for hashTimeElapsed. For
        // example, mask 65 (1 + 64) keeps collar and distanceAway from loaded and takes every
        // other value from the arguments, while mask 1023 reproduces loaded field for field.
        PsLteCollar newCollar = (mask & 1) != 0 ? loaded.collar : collar;
        CollarFeatures newLostDogModeState = (mask & 2) != 0 ? loaded.lostDogModeState : lostDogModeState;
        MapAction newLdmConfirmationDialog = (mask & 4) != 0 ? loaded.ldmConfirmationDialog : ldmConfirmationDialog;
        boolean newShouldEnableLostDogModeFeature = (mask & 8) != 0 ? loaded.shouldEnableLostDogModeFeature : shouldEnableLostDogModeFeature;
        boolean newShouldEnableLdmButton = (mask & 16) != 0 ? loaded.shouldEnableLdmButton : shouldEnableLdmButton;
        boolean newShouldEnableCancelLostDogMode = (mask & 32) != 0 ? loaded.shouldEnableCancelLostDogMode : shouldEnableCancelLostDogMode;
        LteDistanceAwayData newDistanceAway = (mask & 64) != 0 ? loaded.distanceAway : distanceAway;
        boolean newHasEscaped = (mask & 128) != 0 ? loaded.hasEscaped : hasEscaped;
        boolean newShouldShowBle = (mask & 256) != 0 ? loaded.shouldShowBle : shouldShowBle;
        int newHashTimeElapsed = (mask & 512) != 0 ? loaded.hashTimeElapsed : hashTimeElapsed;
        // Only the selected values are checked, so a null argument passes when its bit is set and
        // the existing value is used instead.
        Intrinsics.checkNotNullParameter(newCollar, "collar");
        Intrinsics.checkNotNullParameter(newLostDogModeState, "lostDogModeState");
        Intrinsics.checkNotNullParameter(newDistanceAway, "distanceAway");
        return new Loaded(newCollar, newLostDogModeState, newLdmConfirmationDialog, newShouldEnableLostDogModeFeature, newShouldEnableLdmButton, newShouldEnableCancelLostDogMode, newDistanceAway, newHasEscaped, newShouldShowBle, newHashTimeElapsed);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loaded)) {
            return false;
        }
        Loaded loaded = (Loaded) other;
        if (!Intrinsics.areEqual(this.collar, loaded.collar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lostDogModeState, loaded.lostDogModeState)) {
            return false;
        }
        // ldmConfirmationDialog is compared by reference with !=, not through equals, together
        // with the three feature flags.
        if (this.ldmConfirmationDialog != loaded.ldmConfirmationDialog || this.shouldEnableLostDogModeFeature != loaded.shouldEnableLostDogModeFeature || this.shouldEnableLdmButton != loaded.shouldEnableLdmButton || this.shouldEnableCancelLostDogMode != loaded.shouldEnableCancelLostDogMode) {
            return false;
        }
        // The remaining four fields are checked in one expression, and any mismatch falls through
        // to false.
        if (Intrinsics.areEqual(this.distanceAway, loaded.distanceAway) && this.hasEscaped == loaded.hasEscaped && this.shouldShowBle == loaded.shouldShowBle && this.hashTimeElapsed == loaded.hashTimeElapsed) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A null ldmConfirmationDialog contributes 0. Collar, lostDogModeState and distanceAway
        // need no guard because the constructor refuses null for them.
        int iHashCode = (((this.collar.hashCode() * 31) + this.lostDogModeState.hashCode()) * 31) + (this.ldmConfirmationDialog == null ? 0 : this.ldmConfirmationDialog.hashCode());
        // Each later field is folded in with multiplier 31, booleans as 1231 or 1237, ending with
        // hashTimeElapsed added as is.
        return (((((((((((((iHashCode * 31) + (this.shouldEnableLostDogModeFeature ? 1231 : 1237)) * 31) + (this.shouldEnableLdmButton ? 1231 : 1237)) * 31) + (this.shouldEnableCancelLostDogMode ? 1231 : 1237)) * 31) + this.distanceAway.hashCode()) * 31) + (this.hasEscaped ? 1231 : 1237)) * 31) + (this.shouldShowBle ? 1231 : 1237)) * 31) + this.hashTimeElapsed;
    }

    public String toString() {
        return CodeHelpers.appendIntAndToString(new StringBuilder("Loaded(collar=").append(this.collar).append(", lostDogModeState=").append(this.lostDogModeState).append(", ldmConfirmationDialog=").append(this.ldmConfirmationDialog).append(", shouldEnableLostDogModeFeature=").append(this.shouldEnableLostDogModeFeature).append(", shouldEnableLdmButton=").append(this.shouldEnableLdmButton).append(", shouldEnableCancelLostDogMode=").append(this.shouldEnableCancelLostDogMode).append(", distanceAway=").append(this.distanceAway).append(", hasEscaped=").append(this.hasEscaped).append(", shouldShowBle=").append(this.shouldShowBle).append(", hashTimeElapsed="), this.hashTimeElapsed, ")");
    }
}
