/*
 * Action state that carries a cradle model for a charging-base update; equality and hash follow
 * the cradle's own equals and hashCode.
 */
package app.lte.fence;

import app.cradle.state.GpsLteBleCradleModel;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingBaseUpdate2 implements ActionState {
    public final GpsLteBleCradleModel cradle;

    public ChargingBaseUpdate2(final GpsLteBleCradleModel cradle) {
        this.cradle = cradle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChargingBaseUpdate2)) {
            return false;
        } else {
            ChargingBaseUpdate2 that = (ChargingBaseUpdate2) other;
            // Intrinsics.areEqual also counts two null cradles as equal, since the constructor
            // does not check its argument.
            return Intrinsics.areEqual(this.cradle, that.cradle);
        }
    }

    public int hashCode() {
        return this.cradle.hashCode();
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder("ChargingBaseUpdate(cradle=")).append(this.cradle);
        return builder.append(")").toString();
    }
}
