/*
 * A shared stateless initial marker that serves both as a LoadState and as a ScreenState2. Every
 * LoadInitial equals every other and prints as Initial.
 */
package app.lte.fence;

public final class LoadInitial implements LoadState, ScreenState2 {
   public static final LoadInitial instance = new LoadInitial();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof LoadInitial)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -507071651;
   }

   @Override
   public final String toString() {
      return "Initial";
   }
}
