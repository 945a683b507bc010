/*
 * Stateless SearchResults variant kept as the INSTANCE singleton. Every instance equals every
 * other and shares one fixed hash, so the variant can be matched by equality; it prints as
 * Initial.
 */
package app.fence.search;

public final class InitialSearchResults implements SearchResults {
   public static final InitialSearchResults INSTANCE = new InitialSearchResults();

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof InitialSearchResults)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1982041689;
   }

   @Override
   public String toString() {
      return "Initial";
   }
}
