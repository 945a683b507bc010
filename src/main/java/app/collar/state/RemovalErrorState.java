/*
 * Collar-details error state with one flag, goBack. Equality, hash and text all follow that flag.
 */
package app.collar.state;

import androidx.camera.core.impl.ToStringHelper;

/** An error occurred. [goBack] signals the UI to navigate back. */
public final class RemovalErrorState implements CollarDetailsState {

    public final boolean goBack;

    public RemovalErrorState(boolean goBack) {
        this.goBack = goBack;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemovalErrorState)) return false;
        RemovalErrorState that = (RemovalErrorState) other;
        if (goBack != that.goBack) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return goBack ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The text starts with Error(goBack=, the same label prefix that ErrorState prints.
        return ToStringHelper.appendAndBuild(new StringBuilder("Error(goBack="), goBack, ")");
    }
}
