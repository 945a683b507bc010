/*
 * Stateless SearchResults variant kept as the INSTANCE singleton. Every instance equals every
 * other and shares one fixed hash, so the variant can be matched by equality; it prints as
 * Loading.
 */
package app.fence.search;

public final class LoadingSearchResults implements SearchResults {
   public static final LoadingSearchResults INSTANCE = new LoadingSearchResults();

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LoadingSearchResults)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 701234079;
   }

   @Override
   public String toString() {
      return "Loading";
   }
}
