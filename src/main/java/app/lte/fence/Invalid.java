/*
 * A failed validation result holding the error and the validateOnlyButton flag, which
 * isValidateOnly returns. Two Invalid values are equal only when both the flag and the error
 * match, the error through areEqual.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;

public final class Invalid extends ValidationState {
   public final boolean validateOnlyButton;
   public final Throwable error;

   /**
    * error must be non-null, because hashCode calls it directly.
    */
   public Invalid(Throwable error, boolean validateOnlyButton) {
      ObjectChecks.checkParameterNotNull(error, "error");
      this.validateOnlyButton = validateOnlyButton;
      this.error = error;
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
      if (!(o instanceof Invalid)) {
         return false;
      }
      Invalid other = (Invalid) o;
      if (this.validateOnlyButton != other.validateOnlyButton) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.error, other.error)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // For example, a true flag gives 1231*31 = 38161, to which the error's hash is added.
      int result = (this.validateOnlyButton ? 1231 : 1237) * 31;
      return this.error.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Invalid(validateOnlyButton=" + this.validateOnlyButton + ", error=" + this.error + ")";
   }
}
