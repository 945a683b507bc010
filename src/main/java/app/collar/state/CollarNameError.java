/*
 * Collar update state that reports an error for one collar, identified by name, with value
 * equality on collarName.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;
import app.util3.CollarUpdateState;

public final class CollarNameError extends CollarUpdateState {
    public final String collarName;

    public CollarNameError(String collarName) {
        super();
        // A null name is rejected at construction, which lets hashCode call collarName.hashCode
        // without a check.
        Intrinsics.checkNotNullParameter(collarName, "collarName");
        this.collarName = collarName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CollarNameError)) {
            return false;
        }
        CollarNameError nameError = (CollarNameError) object;
        if (!Intrinsics.areEqual(this.collarName, nameError.collarName)) {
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
        // Prints with the prefix "Error(collarName=", not the class name, so in logs only the
        // field label tells it apart from other states printed as "Error".
        return PetUtils.appendStringAndToString(new StringBuilder("Error(collarName="), this.collarName, ")");
    }
}
