/*
 * A navigation target that pairs one fence item with whether the subscription is active. Equality
 * needs the item to match through areEqual and the flag to match as well.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;
import net.rensatix.platform.data.models.lte.PsWelraLix;

public final class FenceDetails implements DashboardNavigation {
   public final PsWelraLix item;
   public final boolean activeSubscription;

   public FenceDetails(PsWelraLix item, boolean activeSubscription) {
      this.item = item;
      this.activeSubscription = activeSubscription;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof FenceDetails)) {
         return false;
      }
      FenceDetails other = (FenceDetails) o;
      if (!ObjectChecks.areEqual(this.item, other.item)) {
         return false;
      }
      return this.activeSubscription == other.activeSubscription;
   }

   @Override
   public final int hashCode() {
      // Folds the item hash and the flag with multiplier 31, using 1231 for true and 1237 for
      // false. For example, an item hashing to 10 with an active subscription gives 10*31+1231 =
      // 1541.
      return this.item.hashCode() * 31 + (this.activeSubscription ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "FenceDetails(item=" + this.item + ", activeSubscription=" + this.activeSubscription + ")";
   }
}
