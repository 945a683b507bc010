/*
 * Navigation target stored in CollarDetailsLoaded.navigateTo, carrying the cradle model to update.
 * OtaResultConsumer creates it only with a non-null cradle model from a BaseIsOutOfDate result;
 * equality and hash follow that model.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.cradle.state.GpsLteBleCradleModel;

public final class NavigateToCradleUpdate {
    public final GpsLteBleCradleModel cradleModel;

    public NavigateToCradleUpdate(GpsLteBleCradleModel cradleModel2) {
        this.cradleModel = cradleModel2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCradleUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cradleModel, ((NavigateToCradleUpdate) obj).cradleModel)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Reads cradleModel directly, so it relies on the non-null model that OtaResultConsumer
        // supplies.
        return this.cradleModel.hashCode();
    }

    public final String toString() {
        return "NavigateToCradleUpdate(cradleModel=" + this.cradleModel + ")";
    }
}
