/*
 * View state holding a list of collars. Equality uses null-tolerant Intrinsics.areEqual, but
 * hashCode calls list.hashCode() directly and the constructor does no null check, so callers must
 * pass a non-null list. toString prints the list through CodeHelpers.appendListAndToString.
 */
package collar.support;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;

import java.util.List;

public final class LoadedCollars implements ViewState {
    public final List collars;

    public LoadedCollars(List list) {
        this.collars = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedCollars)) {
            return false;
        }
        LoadedCollars loadedCollars = (LoadedCollars) obj;
        if (!Intrinsics.areEqual(this.collars, loadedCollars.collars)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.collars.hashCode();
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendListAndToString(new StringBuilder("LoadedCollars(collars="), this.collars, ")");
    }
}
