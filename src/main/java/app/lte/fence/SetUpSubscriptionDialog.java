/*
 * A navigation target for a subscription dialog that carries one email string. Equality compares
 * emails through areEqual, and the hash is the email's own hash.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;

public final class SetUpSubscriptionDialog implements DashboardNavigation {
   public final String email;

   /**
    * The email is stored without a null check.
    */
   public SetUpSubscriptionDialog(String email) {
      this.email = email;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SetUpSubscriptionDialog)) {
         return false;
      }
      SetUpSubscriptionDialog other = (SetUpSubscriptionDialog) o;
      if (!ObjectChecks.areEqual(this.email, other.email)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.email.hashCode();
   }

   @Override
   public final String toString() {
      // The printed label is SetUpYourSubscriptionDialog, which differs from the class name.
      StringBuilder builder = new StringBuilder("SetUpYourSubscriptionDialog(email=");
      builder.append(this.email).append(")");
      return builder.toString();
   }
}
