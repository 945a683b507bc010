package app.collar.state;

import N3.q_2;
import app.util3.CodeHelpers;
import java.util.List;

/**
 * State holding a loaded cradle list as passed in; equality and hash follow the list, so lists
 * with equal elements give equal states.
 */
public final class LoadedCradles implements CradleListState {
    public final List cradles;

    public LoadedCradles(List cradleList) {
        q_2.l(cradleList, "cradleList");
        this.cradles = cradleList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedCradles)) {
            return false;
        }
        if (!q_2.c(this.cradles, ((LoadedCradles) obj).cradles)) {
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
