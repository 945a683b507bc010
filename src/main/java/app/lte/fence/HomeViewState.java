/*
 * An immutable snapshot of the home map screen: screen and map state, list items, current
 * location, two action states, collar details, camera position, the followed collar name,
 * bottom-sheet heights and two trailing values. copy derives a new snapshot from a source by
 * taking each field either from its argument or from the source, according to a bit mask, and then
 * null-checks the three required fields. equals and hashCode cover every field, comparing floats
 * by bit pattern, so a change to any field, even a sheet height, yields a different state.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class HomeViewState {
   public final ScreenState screenState;
   public final HomeMapViewState mapState;
   public final List listItems;
   public final LatLng currentLocation;
   public final ActionState previousDirection;
   public final ActionState navigateTo;
   public final LteCollarDetails collarDetails;
   public final MapLastCameraPosition lastCameraPosition;
   public final String followCollarThingName;
   public final float petsBottomSheetHeight;
   public final float petDetailsBottomSheetHeight;
   public final boolean needToClosePetDetails;
   public final int hashTimeElapsed;

   /**
    * Every argument is stored unchecked. hashCode calls hashCode on screenState, mapState and
    * listItems directly, while the other object fields may be null.
    */
   public HomeViewState(ScreenState screenState, HomeMapViewState mapState, List listItems, LatLng currentLocation, ActionState previousDirection, ActionState navigateTo, LteCollarDetails collarDetails, MapLastCameraPosition lastCameraPosition, String followCollarThingName, float petsBottomSheetHeight, float petDetailsBottomSheetHeight, boolean needToClosePetDetails, int hashTimeElapsed) {
      this.screenState = screenState;
      this.mapState = mapState;
      this.listItems = listItems;
      this.currentLocation = currentLocation;
      this.previousDirection = previousDirection;
      this.navigateTo = navigateTo;
      this.collarDetails = collarDetails;
      this.lastCameraPosition = lastCameraPosition;
      this.followCollarThingName = followCollarThingName;
      this.petsBottomSheetHeight = petsBottomSheetHeight;
      this.petDetailsBottomSheetHeight = petDetailsBottomSheetHeight;
      this.needToClosePetDetails = needToClosePetDetails;
      this.hashTimeElapsed = hashTimeElapsed;
   }

   // Each set bit in mask takes that field from source instead of the argument; lastCameraPosition always comes from source.
   public static HomeViewState copy(HomeViewState source, ScreenState screenState, HomeMapViewState mapState, List listItems, LatLng currentLocation, ActionState previousDirection, ActionState navigateTo, LteCollarDetails collarDetails, String followCollarThingName, float petsBottomSheetHeight, float petDetailsBottomSheetHeight, boolean needToClosePetDetails, int hashTimeElapsed, int mask) {
      // Bits run from 1 (screenState) to 4096 (hashTimeElapsed) in parameter order, and 128 is
      // never tested. For example, mask 5 (1|4) keeps the source's screenState and listItems and
      // takes everything else from the arguments.
      if ((mask & 1) != 0) {
         screenState = source.screenState;
      }

      if ((mask & 2) != 0) {
         mapState = source.mapState;
      }

      if ((mask & 4) != 0) {
         listItems = source.listItems;
      }

      if ((mask & 8) != 0) {
         currentLocation = source.currentLocation;
      }

      if ((mask & 16) != 0) {
         previousDirection = source.previousDirection;
      }

      if ((mask & 32) != 0) {
         navigateTo = source.navigateTo;
      }

      if ((mask & 64) != 0) {
         collarDetails = source.collarDetails;
      }

      // No parameter exists for lastCameraPosition, so copy cannot change it, and a different
      // camera position needs the constructor.
      MapLastCameraPosition lastCameraPosition = source.lastCameraPosition;

      // For example, mask 3840 (256+512+1024+2048) keeps followCollarThingName, both sheet heights
      // and needToClosePetDetails from the source.
      if ((mask & 256) != 0) {
         followCollarThingName = source.followCollarThingName;
      }

      // Heights are primitives, so when bit 512 or 1024 is clear the passed float is used as is,
      // including 0f.
      if ((mask & 512) != 0) {
         petsBottomSheetHeight = source.petsBottomSheetHeight;
      }

      if ((mask & 1024) != 0) {
         petDetailsBottomSheetHeight = source.petDetailsBottomSheetHeight;
      }

      // Unless bit 2048 is set, the passed boolean wins, so a false argument overwrites a true in
      // the source.
      if ((mask & 2048) != 0) {
         needToClosePetDetails = source.needToClosePetDetails;
      }

      if ((mask & 4096) != 0) {
         hashTimeElapsed = source.hashTimeElapsed;
      }

      // The checks run after the mask is applied, so a null argument passes when its bit is set
      // and the source's value is non-null.
      ObjectChecks.checkParameterNotNull(screenState, "screenState");
      ObjectChecks.checkParameterNotNull(mapState, "mapState");
      ObjectChecks.checkParameterNotNull(listItems, "listItems");
      return new HomeViewState(screenState, mapState, listItems, currentLocation, previousDirection, navigateTo, collarDetails, lastCameraPosition, followCollarThingName, petsBottomSheetHeight, petDetailsBottomSheetHeight, needToClosePetDetails, hashTimeElapsed);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof HomeViewState)) {
         return false;
      }
      HomeViewState other = (HomeViewState) o;
      if (!ObjectChecks.areEqual(this.screenState, other.screenState)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.mapState, other.mapState)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.listItems, other.listItems)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.currentLocation, other.currentLocation)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.previousDirection, other.previousDirection)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.navigateTo, other.navigateTo)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.collarDetails, other.collarDetails)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.lastCameraPosition, other.lastCameraPosition)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.followCollarThingName, other.followCollarThingName)) {
         return false;
      }
      // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0, which
      // matches floatToIntBits in hashCode.
      if (Float.compare(this.petsBottomSheetHeight, other.petsBottomSheetHeight) != 0) {
         return false;
      }
      if (Float.compare(this.petDetailsBottomSheetHeight, other.petDetailsBottomSheetHeight) != 0) {
         return false;
      }
      if (this.needToClosePetDetails != other.needToClosePetDetails) {
         return false;
      }
      return this.hashTimeElapsed == other.hashTimeElapsed;
   }

   @Override
   public final int hashCode() {
      // This is the usual fold with multiplier 31 in field order, where each nullable field
      // contributes 0 when null.
      int result = this.screenState.hashCode() * 31;
      result = (this.mapState.hashCode() + result) * 31;
      result = (this.listItems.hashCode() + result) * 31;
      LatLng currentLocation = this.currentLocation;
      // For example, a null currentLocation reduces this step to result * 31.
      result = (result + (currentLocation == null ? 0 : currentLocation.hashCode())) * 31;
      ActionState previousDirection = this.previousDirection;
      result = (result + (previousDirection == null ? 0 : previousDirection.hashCode())) * 31;
      ActionState navigateTo = this.navigateTo;
      result = (result + (navigateTo == null ? 0 : navigateTo.hashCode())) * 31;
      LteCollarDetails collarDetails = this.collarDetails;
      result = (result + (collarDetails == null ? 0 : collarDetails.hashCode())) * 31;
      MapLastCameraPosition lastCameraPosition = this.lastCameraPosition;
      result = (result + (lastCameraPosition == null ? 0 : lastCameraPosition.hashCode())) * 31;
      String followCollarThingName = this.followCollarThingName;
      result = (result + (followCollarThingName != null ? followCollarThingName.hashCode() : 0)) * 31;
      // Heights enter as raw bit patterns: 0.0f adds 0, while 1.0f adds 1065353216 (0x3F800000).
      result = (Float.floatToIntBits(this.petsBottomSheetHeight) + result) * 31;
      // needToClosePetDetails adds 1231 when true and 1237 when false, and hashTimeElapsed is
      // added last with no final multiply.
      return ((Float.floatToIntBits(this.petDetailsBottomSheetHeight) + result) * 31 + (this.needToClosePetDetails ? 1231 : 1237)) * 31 + this.hashTimeElapsed;
   }

   @Override
   public final String toString() {
      // The printed label is PsLteHomeViewState rather than the class name.
      StringBuilder builder = new StringBuilder("PsLteHomeViewState(screenState=").append(this.screenState).append(", mapState=").append(this.mapState).append(", listItems=").append(this.listItems).append(", currentLocation=").append(this.currentLocation).append(", previousDirection=").append(this.previousDirection).append(", navigateTo=").append(this.navigateTo).append(", collarDetails=").append(this.collarDetails).append(", lastCameraPosition=").append(this.lastCameraPosition).append(", followCollarThingName=").append(this.followCollarThingName).append(", petsBottomSheetHeight=").append(this.petsBottomSheetHeight).append(", petDetailsBottomSheetHeight=").append(this.petDetailsBottomSheetHeight).append(", needToClosePetDetails=").append(this.needToClosePetDetails).append(", hashTimeElapsed=");
      builder.append(this.hashTimeElapsed).append(")");
      return builder.toString();
   }
}
