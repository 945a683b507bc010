/*
 * A fence view state whose shared instance passes false for fencesEnabled. equals checks only the
 * type, so NoFencesUpdatingCollar instances built with different flags still compare equal, and
 * they all share one fixed hash.
 */
package app.lte.fence;

public final class NoFencesUpdatingCollar extends FenceViewState {
   public static final NoFencesUpdatingCollar instance = new NoFencesUpdatingCollar(false);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NoFencesUpdatingCollar)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -272393132;
   }

   @Override
   public final String toString() {
      return "NoFencesUpdatingCollar";
   }

   public NoFencesUpdatingCollar(boolean fencesEnabled) {
      super(fencesEnabled);
   }
}
