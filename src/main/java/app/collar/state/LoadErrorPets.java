/*
 * Pets state for a failed load, carrying the Throwable that caused it.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorPets implements PetsState {
    public final Throwable error;

    public LoadErrorPets(Throwable error) {
        super();
        // A null error is rejected so that hashCode can dereference it.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadErrorPets)) {
            return false;
        }
        LoadErrorPets loadErrorPets = (LoadErrorPets) object;
        // With Throwable's identity-based equals, two states are equal only when they hold the
        // same exception object.
        if (!Intrinsics.areEqual(this.error, loadErrorPets.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Prints "Error(error=...)", the same prefix style as CollarNameError.
        StringBuilder sb = new StringBuilder("Error(error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
