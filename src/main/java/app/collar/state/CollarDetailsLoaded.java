/*
 * Immutable snapshot of a loaded collar for the details screen. It holds display strings and flags
 * taken from a PsLteCollar, plus two optional overlays: a dialog state and a cradle-update
 * navigation target. CollarDetailsConsumer creates it with both overlays null, and
 * OtaResultConsumer swaps overlays through copy, which rebuilds the object with every other field
 * unchanged. equals compares all eleven fields, so a change in either overlay yields a new,
 * unequal value that a MutableStateFlow will emit.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class CollarDetailsLoaded implements CollarDetailsState {
    /**
     * Battery text from the collar's getBatteryCharge, kept as a string.
     */
    public final String batteryLevel;
    /**
     * Part of the thing name after the last "-"; for example, "x-y-7" gives "7".
     */
    public final String collarId;
    public final String collarName;
    /**
     * Null when no dialog is shown; OtaResultConsumer sets CollarUndockedDialog here.
     */
    public final DialogState dialogState;
    public final String firmwareVersion;
    public final boolean hasLicense;
    public final boolean isCharging;
    public final boolean isUpdating;
    /**
     * Null unless a cradle update should be opened because the base is out of date.
     */
    public final NavigateToCradleUpdate navigateTo;
    /**
     * May be null when the pet or its profile is missing.
     */
    public final String petImage;
    /**
     * Empty rather than null when there is no pet name, since copy requires it to be non-null.
     */
    public final String petName;

    /** copy under its default-arguments name (the details view model's clearError). */
    public static CollarDetailsLoaded copy$default(CollarDetailsLoaded collarDetailsLoaded, DialogState dialogState2, NavigateToCradleUpdate navigateTo2, int i) {
        // Passes the mask straight through, so the same bit rules apply.
        return copy(collarDetailsLoaded, dialogState2, navigateTo2, i);
    }

    // Bit 512 of the mask keeps the current dialog state, bit 1024 keeps the current navigation target.
    public static CollarDetailsLoaded copy(CollarDetailsLoaded collarDetailsLoaded, DialogState dialogState2, NavigateToCradleUpdate navigateTo2, int i) {
        // Mask 1535 is 1024 + 511, so bit 512 is clear: the passed dialog replaces the old one,
        // while bit 1024 keeps navigateTo. Mask 1023 is 512 + 511, so the dialog is kept and the
        // passed target replaces navigateTo. No other bit has an effect.
        DialogState dialogState3 = (i & 512) != 0 ? collarDetailsLoaded.dialogState : dialogState2;
        NavigateToCradleUpdate navigateTo3 = (i & 1024) != 0 ? collarDetailsLoaded.navigateTo : navigateTo2;
        // Every other field is copied from the source. The checks repeat the constructor's and add
        // one on petName, which the constructor does not check, so copying a state whose petName
        // is null throws.
        String collarName2 = collarDetailsLoaded.collarName;
        Intrinsics.checkNotNullParameter(collarName2, "collarName");
        String collarId2 = collarDetailsLoaded.collarId;
        Intrinsics.checkNotNullParameter(collarId2, "collarId");
        String batteryLevel2 = collarDetailsLoaded.batteryLevel;
        Intrinsics.checkNotNullParameter(batteryLevel2, "batteryLevel");
        String petName2 = collarDetailsLoaded.petName;
        Intrinsics.checkNotNullParameter(petName2, "petName");
        return new CollarDetailsLoaded(collarName2, collarId2, collarDetailsLoaded.isCharging, batteryLevel2, collarDetailsLoaded.firmwareVersion, collarDetailsLoaded.hasLicense, collarDetailsLoaded.isUpdating, petName2, collarDetailsLoaded.petImage, dialogState3, navigateTo3);
    }

    /**
     * Throws if collarName, collarId or batteryLevel is null; the other reference fields may be
     * null.
     */
    public CollarDetailsLoaded(String collarName2, String collarId2, boolean isCharging2, String batteryLevel2, String firmwareVersion2, boolean hasLicense2, boolean isUpdating2, String petName2, String petImage2, DialogState dialogState2, NavigateToCradleUpdate navigateTo2) {
        Intrinsics.checkNotNullParameter(collarName2, "collarName");
        Intrinsics.checkNotNullParameter(collarId2, "collarId");
        Intrinsics.checkNotNullParameter(batteryLevel2, "batteryLevel");
        this.collarName = collarName2;
        this.collarId = collarId2;
        this.isCharging = isCharging2;
        this.batteryLevel = batteryLevel2;
        this.firmwareVersion = firmwareVersion2;
        this.hasLicense = hasLicense2;
        this.isUpdating = isUpdating2;
        this.petName = petName2;
        this.petImage = petImage2;
        this.dialogState = dialogState2;
        this.navigateTo = navigateTo2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollarDetailsLoaded)) {
            return false;
        }
        CollarDetailsLoaded collarDetailsLoaded = (CollarDetailsLoaded) other;
        if (!Intrinsics.areEqual(this.collarName, collarDetailsLoaded.collarName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collarId, collarDetailsLoaded.collarId)) {
            return false;
        }
        if (this.isCharging != collarDetailsLoaded.isCharging) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryLevel, collarDetailsLoaded.batteryLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firmwareVersion, collarDetailsLoaded.firmwareVersion)) {
            return false;
        }
        if (this.hasLicense != collarDetailsLoaded.hasLicense) {
            return false;
        }
        if (this.isUpdating != collarDetailsLoaded.isUpdating) {
            return false;
        }
        if (!Intrinsics.areEqual(this.petName, collarDetailsLoaded.petName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.petImage, collarDetailsLoaded.petImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dialogState, collarDetailsLoaded.dialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigateTo, collarDetailsLoaded.navigateTo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in the order equals compares them, multiplying by 31 at each step.
        // Booleans add 1231 or 1237 and null nullable fields add 0, so states that are equal under
        // equals hash alike.
        int result = this.collarName.hashCode() * 31;
        int result2 = (PetUtils.addHashCode(this.collarId, result, 31) + (this.isCharging ? 1231 : 1237)) * 31;
        int f = PetUtils.addHashCode(this.batteryLevel, result2, 31);
        int result3 = (((f + (this.firmwareVersion == null ? 0 : this.firmwareVersion.hashCode())) * 31 + (this.hasLicense ? 1231 : 1237)) * 31 + (this.isUpdating ? 1231 : 1237)) * 31;
        int f2 = PetUtils.addHashCode(this.petName, result3, 31);
        int result4 = (f2 + (this.petImage == null ? 0 : this.petImage.hashCode())) * 31;
        int result5 = (result4 + (this.dialogState == null ? 0 : this.dialogState.hashCode())) * 31;
        return result5 + (this.navigateTo == null ? 0 : this.navigateTo.hashCode());
    }

    public final String toString() {
        return "Loaded(collarName=" + this.collarName + ", collarId=" + this.collarId + ", isCharging=" + this.isCharging + ", batteryLevel=" + this.batteryLevel + ", firmwareVersion=" + this.firmwareVersion + ", hasLicense=" + this.hasLicense + ", isUpdating=" + this.isUpdating + ", petName=" + this.petName + ", petImage=" + this.petImage + ", dialogState=" + this.dialogState + ", navigateTo=" + this.navigateTo + ")";
    }
}
