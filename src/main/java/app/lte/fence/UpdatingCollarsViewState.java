/*
 * View state wrapping the list of collars being updated. Equality and the hash follow the list's
 * own, so the same elements in the same order give equal states.
 */
package app.lte.fence;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;

public final class UpdatingCollarsViewState {
    public final List collars;

    public UpdatingCollarsViewState(List collars) {
        // A null list is rejected here, which lets hashCode call collars.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(collars, "collars");
        this.collars = collars;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatingCollarsViewState)) {
            return false;
        }
        UpdatingCollarsViewState updatingCollarsViewState = (UpdatingCollarsViewState) other;
        if (!Intrinsics.areEqual(this.collars, updatingCollarsViewState.collars)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.collars.hashCode();
    }

    public String toString() {
        return CodeHelpers.appendListAndToString(new StringBuilder("PsLteUpdatingCollarsViewState(collars="), this.collars, ")");
    }
}
