/*
 * View state that wraps one FenceWithCollarsViewData. equals, hashCode and toString all delegate
 * to that single value, so two Loaded states are equal exactly when their view data are equal.
 */
package collar.support;

import kotlin.jvm.internal.Intrinsics;

public final class Loaded implements ViewState {
    public final FenceWithCollarsViewData viewData;

    public Loaded(FenceWithCollarsViewData fenceWithCollarsViewData) {
        // Rejecting null here is what lets hashCode call viewData.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(fenceWithCollarsViewData, "viewData");
        this.viewData = fenceWithCollarsViewData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loaded)) {
            return false;
        }
        Loaded loaded = (Loaded) obj;
        if (!Intrinsics.areEqual(this.viewData, loaded.viewData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.viewData.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(viewData=" + this.viewData + ")";
    }
}
