/*
 * CollarNameState holding the collar's formatted name once it is available. The constructor
 * rejects null, so hashCode can call the string's hashCode directly. Two states are equal when
 * their names are equal strings.
 */
package app.fences.state;

import app.util.PetUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoadedCollarName implements CollarNameState {
    public final String collarFormattedName;

    public LoadedCollarName(String collarFormattedName) {
        Intrinsics.checkNotNullParameter(collarFormattedName, "collarFormattedName");
        this.collarFormattedName = collarFormattedName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadedCollarName)) {
            return false;
        } else {
            LoadedCollarName that = (LoadedCollarName)other;
            // The comparison is by String.equals, so the case and spacing of the formatted name
            // matter.
            return Intrinsics.areEqual(this.collarFormattedName, that.collarFormattedName);
        }
    }

    @Override
    public int hashCode() {
        return this.collarFormattedName.hashCode();
    }

    @Override
    public String toString() {
        // The text takes the form Loaded(collarFormattedName=...), built with
        // PetUtils.appendAndBuild.
        return PetUtils.appendAndBuild(new StringBuilder("Loaded(collarFormattedName="), this.collarFormattedName, ")");
    }
}
