package app.collar.state;

import N3.q_2;
import app.util.PetUtils;

/**
 * UI state carrying a collarName. Equality and hash depend on it alone.
 */
public final class ErrorSavingStimLevel implements UiState {
    public final String collarName;

    public ErrorSavingStimLevel(String collarName) {
        q_2.l(collarName, "collarName");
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
        if (!q_2.c(this.collarName, savingStimLevel.collarName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.collarName.hashCode();
    }

    /**
     * Prints the full class name, unlike the plain "Error" of ErrorCollar.
     */
    @Override
    public final String toString() {
        return PetUtils.appendStringAndToString(new StringBuilder("ErrorSavingStimLevel(collarName="), this.collarName, ")");
    }
}
