/*
 * CradleListState that CradleListConsumer sets after a successful load, wrapping the non-null
 * cradle list. Its equality and hash follow the list.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import java.util.List;

public final class LoadedCradles implements CradleListState {
    /**
     * Stored exactly as received, so if the list changes later, this state's equals and hashCode
     * change with it.
     */
    public final List cradles;

    public LoadedCradles(List cradleList) {
        Intrinsics.checkNotNullParameter(cradleList, "cradleList");
        this.cradles = cradleList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedCradles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cradles, ((LoadedCradles) obj).cradles)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.cradles.hashCode();
    }

    public final String toString() {
        return CodeHelpers.appendListAndToString(new StringBuilder("Loaded(cradleList="), this.cradles, ")");
    }
}
