/*
 * A stateless dialog navigation target. instance and INSTANCE refer to the same object, and
 * because equality is by type, every UndockedDialog equals it.
 */
package app.lte.fence;

public final class UndockedDialog implements DashboardNavigation {
   public static final UndockedDialog instance = new UndockedDialog();
   /** The same value under the name the OTA result handlers read. */
   public static final UndockedDialog INSTANCE = instance;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof UndockedDialog)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -594179736;
   }

   @Override
   public final String toString() {
      return "UndockedDialog";
   }
}
