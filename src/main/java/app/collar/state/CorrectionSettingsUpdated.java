/*
 * UpdateResult signalling that a collar's correction type changed. ChangeCorrectionRunnable posts
 * it to the correction view model's messages.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

public final class CorrectionSettingsUpdated implements UpdateResult {
    public final StimulationState correctionType;

    public final String collarName;

    /**
     * Takes the collar name first, though equals, hashCode and toString list correctionType first.
     */
    public CorrectionSettingsUpdated(String collarName2, StimulationState correctionType2) {
        this.correctionType = correctionType2;
        this.collarName = collarName2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CorrectionSettingsUpdated)) {
            return false;
        }
        CorrectionSettingsUpdated correctionSettingsUpdated = (CorrectionSettingsUpdated) other;
        if (!Intrinsics.areEqual(this.correctionType, correctionSettingsUpdated.correctionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collarName, correctionSettingsUpdated.collarName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 31 times the correction type hash plus the collar name hash; both fields are read here,
        // so both must be non-null.
        return (this.correctionType.hashCode() * 31) + this.collarName.hashCode();
    }

    public final String toString() {
        return "SettingsUpdated(correctionType=" + this.correctionType + ", collarName=" + this.collarName + ")";
    }
}
