/*
 * PetCollarState that holds a loaded collar list, which the constructor requires to be non-null.
 * equals, hashCode and toString delegate to the list, so two loads with equal lists are equal
 * states.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import java.util.List;

public final class CollarsLoaded implements PetCollarState {
    /**
     * Raw List whose element type this class does not fix; it is stored exactly as passed.
     */
    public final List collars;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollarsLoaded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collars, ((CollarsLoaded) obj).collars)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.collars.hashCode();
    }

    public final String toString() {
        return CodeHelpers.appendListAndToString(new StringBuilder("DataLoaded(collars="), this.collars, ")");
    }

    public CollarsLoaded(List collars2) {
        Intrinsics.checkNotNullParameter(collars2, "collars");
        this.collars = collars2;
    }
}
