/*
 * A shared stateless save status printed as Saving. Equality is by type alone, so every Saving
 * instance equals the shared one.
 */
package app.lte.fence;

public final class Saving implements SaveStatus {
   public static final Saving instance = new Saving();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Saving)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 334006804;
   }

   @Override
   public final String toString() {
      return "Saving";
   }
}
