/*
 * FenceNameState holding the fence name that was just saved. Equality compares that name, and
 * hashCode uses the name's own hash, so two states with equal names also hash alike.
 */
package app.fences.state;

import app.util.PetUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessSavingFenceName implements FenceNameState {
    public final String fenceName;

    public SuccessSavingFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessSavingFenceName)) {
            return false;
        } else {
            SuccessSavingFenceName that = (SuccessSavingFenceName)other;
            // Two null names compare equal here, because areEqual checks for nulls before calling
            // equals.
            return Intrinsics.areEqual(this.fenceName, that.fenceName);
        }
    }

    @Override
    public int hashCode() {
        return this.fenceName.hashCode();
    }

    @Override
    public String toString() {
        // The text takes the form SuccessSavingFenceName(fenceName=...), built with
        // PetUtils.appendAndBuild.
        return PetUtils.appendAndBuild(new StringBuilder("SuccessSavingFenceName(fenceName="), this.fenceName, ")");
    }
}
