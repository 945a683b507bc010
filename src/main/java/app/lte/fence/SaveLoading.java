/*
 * A shared stateless save status printed as Loading. Equality is by type alone, so every
 * SaveLoading matches the shared instance.
 */
package app.lte.fence;

public final class SaveLoading implements SaveStatus {
   public static final SaveLoading instance = new SaveLoading();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SaveLoading)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 227978594;
   }

   @Override
   public final String toString() {
      return "Loading";
   }
}
