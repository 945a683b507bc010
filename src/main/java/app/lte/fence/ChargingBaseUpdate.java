/*
 * A navigation target that carries one cradle model. Two updates are equal when their cradles
 * match through ObjectChecks.areEqual, and the hash is the cradle's own hash, which keeps it in
 * line with that equality.
 */
package app.lte.fence;

import app.cradle.state.GpsLteBleCradleModel;
import app.ui.widget.ObjectChecks;

public final class ChargingBaseUpdate implements DashboardNavigation {
   public final GpsLteBleCradleModel cradle;

   /**
    * The cradle is stored as given, with no null check.
    */
   public ChargingBaseUpdate(GpsLteBleCradleModel cradle) {
      this.cradle = cradle;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ChargingBaseUpdate)) {
         return false;
      }
      ChargingBaseUpdate other = (ChargingBaseUpdate) o;
      if (!ObjectChecks.areEqual(this.cradle, other.cradle)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.cradle.hashCode();
   }

   @Override
   public final String toString() {
      return "ChargingBaseUpdate(cradle=" + this.cradle + ")";
   }
}
