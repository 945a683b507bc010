/*
 * UI state for a collar that was not found. It holds the collar's name and an instructions type
 * that may be null, and equality and hashing cover both fields.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType;

public final class CollarNotFound implements UiState {
    public final String collarName;
    public final PsLteCollarInstructionsType collarInstructionsType;

    public CollarNotFound(String collarName, PsLteCollarInstructionsType collarInstructionsType) {
        // Neither argument is null-checked. hashCode needs collarName to be non-null, while
        // collarInstructionsType may be null.
        this.collarName = collarName;
        this.collarInstructionsType = collarInstructionsType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CollarNotFound)) {
            return false;
        } else {
            CollarNotFound collarNotFound = (CollarNotFound) object;
            if (!Intrinsics.areEqual(this.collarName, collarNotFound.collarName)) {
                return false;
            } else if (this.collarInstructionsType != collarNotFound.collarInstructionsType) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier: for a name hashing to h and a null
        // type, the result is h*31 + 0.
        int n = this.collarName.hashCode() * 31;
        PsLteCollarInstructionsType type = this.collarInstructionsType;
        return n + (type == null ? 0 : type.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CollarNotFound(collarName=");
        sb.append(this.collarName);
        sb.append(", collarInstructionsType=");
        sb.append(this.collarInstructionsType);
        sb.append(')');
        return sb.toString();
    }
}
