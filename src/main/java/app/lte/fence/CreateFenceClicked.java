/*
 * A stateless fence event with a single shared instance. Every CreateFenceClicked equals every
 * other, so handlers can match it either by equals or by type.
 */
package app.lte.fence;

public final class CreateFenceClicked implements FenceEvent {
   public static final CreateFenceClicked instance = new CreateFenceClicked();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof CreateFenceClicked)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1692304259;
   }

   @Override
   public final String toString() {
      return "CreateFenceClicked";
   }
}
