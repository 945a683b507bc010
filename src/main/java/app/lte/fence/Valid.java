/*
 * A successful validation result that carries only the validateOnlyButton flag, which
 * isValidateOnly returns. Two Valid values are equal when their flags match, so there are just two
 * distinct values.
 */
package app.lte.fence;

public final class Valid extends ValidationState {
   public final boolean validateOnlyButton;

   public Valid(boolean validateOnlyButton) {
      this.validateOnlyButton = validateOnlyButton;
   }

   @Override
   public final boolean isValidateOnly() {
      return this.validateOnlyButton;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Valid)) {
         return false;
      }
      Valid other = (Valid) o;
      return this.validateOnlyButton == other.validateOnlyButton;
   }

   @Override
   public final int hashCode() {
      // These are the same values as Boolean.hashCode: 1231 for true and 1237 for false.
      return this.validateOnlyButton ? 1231 : 1237;
   }

   @Override
   public final String toString() {
      return "Valid(validateOnlyButton=" + this.validateOnlyButton + ")";
   }
}
