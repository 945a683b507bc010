/*
 * A shared stateless starting save status. Every SaveInitial is equal to every other and prints as
 * Initial, the same text LoadInitial prints.
 */
package app.lte.fence;

public final class SaveInitial implements SaveStatus {
   public static final SaveInitial instance = new SaveInitial();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SaveInitial)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1839670122;
   }

   @Override
   public final String toString() {
      return "Initial";
   }
}
