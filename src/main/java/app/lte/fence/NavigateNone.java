/*
 * A shared stateless DashboardNavigation value meaning no navigation. Every NavigateNone is equal
 * to every other and prints as None.
 */
package app.lte.fence;

public final class NavigateNone implements DashboardNavigation {
   public static final NavigateNone instance = new NavigateNone();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NavigateNone)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1248738253;
   }

   @Override
   public final String toString() {
      return "None";
   }
}
