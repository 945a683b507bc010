/*
 * UI state reporting that saving a stimulation level failed for the named collar, with value
 * equality on the name.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class ErrorSavingStimLevel implements UiState {
    public final String collarName;

    public ErrorSavingStimLevel(String collarName) {
        // A null name is rejected here, so hashCode can call collarName.hashCode directly.
        Intrinsics.checkNotNullParameter(collarName, "collarName");
        this.collarName = collarName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorSavingStimLevel)) {
            return false;
        }
        ErrorSavingStimLevel savingStimLevel = (ErrorSavingStimLevel) object;
        if (!Intrinsics.areEqual(this.collarName, savingStimLevel.collarName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.collarName.hashCode();
    }

    @Override
    public final String toString() {
        // Passes the prefix, the name and a closing parenthesis to
        // PetUtils.appendStringAndToString.
        return PetUtils.appendStringAndToString(new StringBuilder("ErrorSavingStimLevel(collarName="), this.collarName, ")");
    }
}
