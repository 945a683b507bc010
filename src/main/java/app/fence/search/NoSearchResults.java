/*
 * Stateless SearchResults variant that SearchAddressHandler stores when a query returns an empty
 * list or fails; all instances are equal, share one fixed hash, and print as NoResultsFound.
 */
package app.fence.search;

public final class NoSearchResults implements SearchResults {
   public static final NoSearchResults INSTANCE = new NoSearchResults();

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof NoSearchResults)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -576176694;
   }

   @Override
   public String toString() {
      return "NoResultsFound";
   }
}
