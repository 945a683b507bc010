/*
 * Holds the place picked from search results, possibly null; equality, hashing and printing depend
 * on that place alone.
 */
package app.fence.search;

import com.google.android.libraries.places.api.model.Place;

import kotlin.jvm.internal.Intrinsics;

public final class BackAction {
   public final Place selectedPlace;

   public BackAction(Place selectedPlace) {
      this.selectedPlace = selectedPlace;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BackAction)) {
         return false;
      } else {
         BackAction other = (BackAction)o;
         // Intrinsics.areEqual treats two null places as equal.
         return Intrinsics.areEqual(this.selectedPlace, other.selectedPlace);
      }
   }

   @Override
   public int hashCode() {
      Place place = this.selectedPlace;
      int hash;
      // A null place hashes to 0, which keeps equal values with null places on the same hash.
      if (place == null) {
         hash = 0;
      } else {
         hash = place.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("Back(selectedPlace=");
      sb.append(this.selectedPlace);
      sb.append(')');
      return sb.toString();
   }
}
