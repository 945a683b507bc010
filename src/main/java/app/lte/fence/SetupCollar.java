/*
 * A navigation target naming a cradle thing and a product type, both required to be non-null.
 * Equality compares the name through areEqual and the product type by identity.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;
import net.rensatix.platform.data.models.PsProductType;

public final class SetupCollar implements DashboardNavigation {
   public final String cradleThingName;
   public final PsProductType productType;

   public SetupCollar(String cradleThingName, PsProductType productType) {
      // Both checks run before any assignment, so a null argument fails before any field is set.
      ObjectChecks.checkParameterNotNull(cradleThingName, "cradleThingName");
      ObjectChecks.checkParameterNotNull(productType, "productType");
      this.cradleThingName = cradleThingName;
      this.productType = productType;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SetupCollar)) {
         return false;
      }
      SetupCollar other = (SetupCollar) o;
      if (!ObjectChecks.areEqual(this.cradleThingName, other.cradleThingName)) {
         return false;
      }
      return this.productType == other.productType;
   }

   @Override
   public final int hashCode() {
      // For example, a name hashing to 2 gives 62, to which the product type's hash is added.
      int result = this.cradleThingName.hashCode() * 31;
      return this.productType.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "SetupCollar(cradleThingName=" + this.cradleThingName + ", productType=" + this.productType + ")";
   }
}
