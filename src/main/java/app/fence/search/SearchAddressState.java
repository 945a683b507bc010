/*
 * Immutable state of the address search bar: whether it is expanded, whether the search sheet is
 * shown, the chosen place, and whether my-location is shown. copy$default makes changed copies but
 * always carries over the source's place, and equality and hashing cover all four fields.
 */
package app.fence.search;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.libraries.places.api.model.Place;

public final class SearchAddressState {
  public final boolean isSearchBarExpanded;
  public final boolean isSearchSheetVisible;
  public final Place selectedPlace;
  public final boolean showMyLocation;

  public SearchAddressState(boolean isSearchBarExpanded, boolean isSearchSheetVisible, Place selectedPlace, boolean showMyLocation) {
    this.isSearchBarExpanded = isSearchBarExpanded;
    this.isSearchSheetVisible = isSearchSheetVisible;
    this.selectedPlace = selectedPlace;
    this.showMyLocation = showMyLocation;
  }

  /**
   * Mask bits 1, 2 and 8 keep isSearchBarExpanded, isSearchSheetVisible and showMyLocation from
   * the source. Bit 4 has no effect, because the place is always taken from the source. Example:
   * mask 9 keeps the bar and my-location flags and takes only isSearchSheetVisible from the
   * argument.
   */
  public static SearchAddressState copy$default(SearchAddressState searchAddressState, boolean isSearchBarExpanded, boolean isSearchSheetVisible, boolean showMyLocation, int mask) {
    if ((mask & 1) != 0) {
      isSearchBarExpanded = searchAddressState.isSearchBarExpanded;
    }
    if ((mask & 2) != 0) {
      isSearchSheetVisible = searchAddressState.isSearchSheetVisible;
    }
    Place place = searchAddressState.selectedPlace;
    if ((mask & 8) != 0) {
      showMyLocation = searchAddressState.showMyLocation;
    }
    return new SearchAddressState(isSearchBarExpanded, isSearchSheetVisible, place, showMyLocation);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SearchAddressState)) {
      return false;
    }
    SearchAddressState searchAddressState = (SearchAddressState) other;
    if (this.isSearchBarExpanded != searchAddressState.isSearchBarExpanded) {
      return false;
    }
    if (this.isSearchSheetVisible != searchAddressState.isSearchSheetVisible) {
      return false;
    }
    // Intrinsics.areEqual treats two null places as equal.
    if (!Intrinsics.areEqual(this.selectedPlace, searchAddressState.selectedPlace)) {
      return false;
    }
    return this.showMyLocation == searchAddressState.showMyLocation;
  }

  @Override
  public final int hashCode() {
    // Booleans add 1231 for true and 1237 for false, and a null place adds 0. Example: all flags
    // false and no place give ((1237*31+1237)*31+0)*31+1237 = 38041461.
    int result = ((this.isSearchBarExpanded ? 1231 : 1237) * 31 + (this.isSearchSheetVisible ? 1231 : 1237)) * 31;
    Place place = this.selectedPlace;
    return ((result + (place == null ? 0 : place.hashCode())) * 31) + (this.showMyLocation ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("SearchAddressState(isSearchBarExpanded=");
    sb.append(this.isSearchBarExpanded);
    sb.append(", isSearchSheetVisible=");
    sb.append(this.isSearchSheetVisible);
    sb.append(", selectedPlace=");
    sb.append(this.selectedPlace);
    sb.append(", showMyLocation=");
    sb.append(this.showMyLocation);
    sb.append(")");
    return sb.toString();
  }
}
