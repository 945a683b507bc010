/*
 * SearchResults variant wrapping a list of found places; SearchAddressHandler creates it only for
 * non-empty lists.
 */
package app.fence.search;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuccessSearchResults implements SearchResults {
   public final List places;

   public SuccessSearchResults(List places) {
      Intrinsics.checkNotNullParameter(places, "places");
      // The list is stored by reference, not copied.
      this.places = places;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SuccessSearchResults)) {
         return false;
      } else {
         SuccessSearchResults other = (SuccessSearchResults)o;
         // Equality and hash follow the list's own equals and hashCode, so two results with equal
         // lists are equal.
         return Intrinsics.areEqual(this.places, other.places);
      }
   }

   @Override
   public int hashCode() {
      return this.places.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("Success(places=");
      sb.append(this.places);
      sb.append(')');
      return sb.toString();
   }
}
