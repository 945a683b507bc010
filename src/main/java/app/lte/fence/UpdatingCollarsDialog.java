/*
 * A navigation target holding a list of collars and an isSingleCollar flag. The list must be
 * non-null and is stored as given. Equality needs an equal list through areEqual and the same
 * flag.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;
import java.util.List;

public final class UpdatingCollarsDialog implements DashboardNavigation {
   public final List collars;
   public final boolean isSingleCollar;

   public UpdatingCollarsDialog(List collars, boolean isSingleCollar) {
      ObjectChecks.checkParameterNotNull(collars, "collars");
      this.collars = collars;
      this.isSingleCollar = isSingleCollar;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof UpdatingCollarsDialog)) {
         return false;
      }
      UpdatingCollarsDialog other = (UpdatingCollarsDialog) o;
      if (!ObjectChecks.areEqual(this.collars, other.collars)) {
         return false;
      }
      return this.isSingleCollar == other.isSingleCollar;
   }

   @Override
   public final int hashCode() {
      // For example, a list hashing to 1 with isSingleCollar false gives 31 + 1237 = 1268.
      return this.collars.hashCode() * 31 + (this.isSingleCollar ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "UpdatingCollarsDialog(collars=" + this.collars + ", isSingleCollar=" + this.isSingleCollar + ")";
   }
}
