/*
 * Immutable state of the address-search results: the current SearchResults variant and an optional
 * BackAction carrying the picked place. copy$default keeps or replaces each field by mask, and
 * SearchAddressHandler uses it to change one field at a time inside its compareAndSet loops.
 */
package app.fence.search;

import kotlin.jvm.internal.Intrinsics;

/**
 * navigateTo may be null and then contributes 0 to the hash. searchResults is always passed
 * through Intrinsics.checkNotNullParameter.
 */
public final class SearchAddressUiState {
   public final SearchResults searchResults;
   public final BackAction navigateTo;

   public SearchAddressUiState(SearchResults searchResults, BackAction navigateTo) {
      Intrinsics.checkNotNullParameter(searchResults, "searchResults");
      this.searchResults = searchResults;
      this.navigateTo = navigateTo;
   }

   /**
    * Bit 1 keeps state.searchResults and bit 2 keeps state.navigateTo; a clear bit takes the
    * argument, even a null one. Example: mask 1 with a new BackAction keeps the results and sets
    * only navigateTo, while mask 2 with NoSearchResults keeps navigateTo and replaces the results.
    */
   public static SearchAddressUiState copy$default(SearchAddressUiState state, SearchResults searchResults, BackAction navigateTo, int mask) {
      SearchResults newResults = searchResults;
      if ((mask & 1) != 0) {
         newResults = state.searchResults;
      }

      BackAction newNavigateTo = navigateTo;
      if ((mask & 2) != 0) {
         newNavigateTo = state.navigateTo;
      }

      // Throws when bit 1 was clear and a null searchResults was passed.
      Intrinsics.checkNotNullParameter(newResults, "searchResults");
      return new SearchAddressUiState(newResults, newNavigateTo);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SearchAddressUiState)) {
         return false;
      } else {
         SearchAddressUiState other = (SearchAddressUiState)o;
         if (!Intrinsics.areEqual(this.searchResults, other.searchResults)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.navigateTo, other.navigateTo);
         }
      }
   }

   @Override
   public int hashCode() {
      int resultsHash = this.searchResults.hashCode();
      BackAction action = this.navigateTo;
      int actionHash;
      if (action == null) {
         actionHash = 0;
      } else {
         actionHash = action.hashCode();
      }

      // Example: with no navigateTo the hash is just resultsHash*31.
      return resultsHash * 31 + actionHash;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("PsSearchAddressUiState(searchResults=");
      sb.append(this.searchResults);
      sb.append(", navigateTo=");
      sb.append(this.navigateTo);
      sb.append(')');
      return sb.toString();
   }
}
