/*
 * A stateless load-failure marker with one shared instance. Every LoadError is equal to every
 * other, and toString prints just Error.
 */
package app.lte.fence;

public final class LoadError implements LoadState {
   public static final LoadError instance = new LoadError();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof LoadError)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 152330337;
   }

   @Override
   public final String toString() {
      return "Error";
   }
}
