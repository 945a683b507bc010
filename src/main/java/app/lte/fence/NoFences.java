/*
 * A fence view state whose shared instance has fences enabled. equals checks only the type and
 * ignores fencesEnabled, so a NoFences built with false still equals the shared one.
 */
package app.lte.fence;

public final class NoFences extends FenceViewState {
   public static final NoFences instance = new NoFences(true);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NoFences)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1061253873;
   }

   @Override
   public final String toString() {
      return "NoFences";
   }

   public NoFences(boolean fencesEnabled) {
      super(fencesEnabled);
   }
}
