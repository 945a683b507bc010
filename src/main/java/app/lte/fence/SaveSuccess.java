/*
 * A shared stateless save status printed as Success. Equality is by type alone, so every
 * SaveSuccess equals the single shared instance.
 */
package app.lte.fence;

public final class SaveSuccess implements SaveStatus {
   public static final SaveSuccess instance = new SaveSuccess();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SaveSuccess)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1975841751;
   }

   @Override
   public final String toString() {
      return "Success";
   }
}
