/*
 * A stateless navigation target with one shared instance. Equality is by type alone, so every
 * AddFence equals every other, and all share one fixed hash.
 */
package app.lte.fence;

public final class AddFence implements DashboardNavigation {
   public static final AddFence instance = new AddFence();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof AddFence)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 255327781;
   }

   @Override
   public final String toString() {
      return "AddFence";
   }
}
