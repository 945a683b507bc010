/*
 * Holds one immutable snapshot of the create-or-edit fence screen: location, collars, map and
 * dialog stage, navigation request, fence model, edit mode, errors and search-bar state. Each
 * change means a new snapshot, and copy$default builds one by taking every field either from its
 * argument or from an existing snapshot, as a bit mask selects. The derived checks (visible
 * errors, save enabled, testing, editing) each read editMode. equals and hashCode cover every
 * field, so snapshots holding the same values compare equal.
 */
package app.fence.search;


import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

import app.util3.CollectionsHelper;

import com.google.android.gms.maps.model.LatLngBounds;

import net.rensatix.platform.data.models.PsUserLocation;
import net.rensatix.platform.data.models.lte.PsWelraLix;

import java.util.ArrayList;
import java.util.List;

public final class CreateOrEditFenceUiState {
   public final PsUserLocation currentLocation;
   public final List collars;
   public final MapStage mapState;
   public final NavigationTarget navigateTo;
   public final PsWelraLix model;
   public final EditMode editMode;
   public final boolean establishingGpsConnection;
   public final DialogState dialogState;
   public final LatLngBounds latLngBoundsFence;
   public final boolean requiresBottomSheet;
   public final boolean shouldMoveLocationButtonToTheBottom;
   public final boolean isCheckingPermissions;
   public final boolean loadingScreen;
   public final boolean userHasMovedMap;
   /**
    * visibleFenceErrors casts each entry to FenceError, so this list must hold only FenceError
    * items or nulls.
    */
   public final List fenceErrors;
   public final boolean showEnableGps;
   public final SearchAddressState searchAddressState;
   public final boolean animateMapCameraMovement;

   /**
    * Seven fields are null-checked; currentLocation, model and latLngBoundsFence may be null.
    * Lists are stored by reference, so a caller that later changes them also changes this
    * snapshot.
    */
   public CreateOrEditFenceUiState(PsUserLocation currentLocation, List collars, MapStage mapState, NavigationTarget navigateTo, PsWelraLix model, EditMode editMode, boolean establishingGpsConnection, DialogState dialogState, LatLngBounds latLngBoundsFence, boolean requiresBottomSheet, boolean shouldMoveLocationButtonToTheBottom, boolean isCheckingPermissions, boolean loadingScreen, boolean userHasMovedMap, List fenceErrors, boolean showEnableGps, SearchAddressState searchAddressState, boolean animateMapCameraMovement) {
      Intrinsics.checkNotNullParameter(collars, "collars");
      Intrinsics.checkNotNullParameter(mapState, "mapState");
      Intrinsics.checkNotNullParameter(navigateTo, "navigateTo");
      Intrinsics.checkNotNullParameter(editMode, "editMode");
      Intrinsics.checkNotNullParameter(dialogState, "dialogState");
      Intrinsics.checkNotNullParameter(fenceErrors, "fenceErrors");
      Intrinsics.checkNotNullParameter(searchAddressState, "searchAddressState");
      this.currentLocation = currentLocation;
      this.collars = collars;
      this.mapState = mapState;
      this.navigateTo = navigateTo;
      this.model = model;
      this.editMode = editMode;
      this.establishingGpsConnection = establishingGpsConnection;
      this.dialogState = dialogState;
      this.latLngBoundsFence = latLngBoundsFence;
      this.requiresBottomSheet = requiresBottomSheet;
      this.shouldMoveLocationButtonToTheBottom = shouldMoveLocationButtonToTheBottom;
      this.isCheckingPermissions = isCheckingPermissions;
      this.loadingScreen = loadingScreen;
      this.userHasMovedMap = userHasMovedMap;
      this.fenceErrors = fenceErrors;
      this.showEnableGps = showEnableGps;
      this.searchAddressState = searchAddressState;
      this.animateMapCameraMovement = animateMapCameraMovement;
   }

   /**
    * Each argument is used only when its mask bit is clear; a set bit takes the field from state.
    * Bits follow field order, from 1 for currentLocation to 131072 for animateMapCameraMovement,
    * with 4096 for loadingScreen. Example: mask 262139 (all eighteen bits except 4) copies every
    * field from state and takes only mapState from the argument.
    */
   public static CreateOrEditFenceUiState copy$default(CreateOrEditFenceUiState state, PsUserLocation currentLocation, List collars, MapStage mapState, NavigationTarget navigateTo, PsWelraLix model, EditMode editMode, boolean establishingGpsConnection, DialogState dialogState, LatLngBounds latLngBoundsFence, boolean requiresBottomSheet, boolean shouldMoveLocationButtonToTheBottom, boolean isCheckingPermissions, boolean userHasMovedMap, List fenceErrors, boolean showEnableGps, SearchAddressState searchAddressState, boolean animateMapCameraMovement, int mask) {
      if ((mask & 1) != 0) {
         currentLocation = state.currentLocation;
      }

      if ((mask & 2) != 0) {
         collars = state.collars;
      }

      if ((mask & 4) != 0) {
         mapState = state.mapState;
      }

      if ((mask & 8) != 0) {
         navigateTo = state.navigateTo;
      }

      if ((mask & 16) != 0) {
         model = state.model;
      }

      if ((mask & 32) != 0) {
         editMode = state.editMode;
      }

      if ((mask & 64) != 0) {
         establishingGpsConnection = state.establishingGpsConnection;
      }

      if ((mask & 128) != 0) {
         dialogState = state.dialogState;
      }

      if ((mask & 256) != 0) {
         latLngBoundsFence = state.latLngBoundsFence;
      }

      if ((mask & 512) != 0) {
         requiresBottomSheet = state.requiresBottomSheet;
      }

      if ((mask & 1024) != 0) {
         shouldMoveLocationButtonToTheBottom = state.shouldMoveLocationButtonToTheBottom;
      }

      if ((mask & 2048) != 0) {
         isCheckingPermissions = state.isCheckingPermissions;
      }

      // loadingScreen has no argument: it is cleared unless the mask keeps it
      boolean loadingScreen = false;
      if ((mask & 4096) != 0) {
         loadingScreen = state.loadingScreen;
      }

      if ((mask & 8192) != 0) {
         userHasMovedMap = state.userHasMovedMap;
      }

      if ((mask & 16384) != 0) {
         fenceErrors = state.fenceErrors;
      }

      if ((mask & 32768) != 0) {
         showEnableGps = state.showEnableGps;
      }

      if ((mask & 65536) != 0) {
         searchAddressState = state.searchAddressState;
      }

      if ((mask & 131072) != 0) {
         animateMapCameraMovement = state.animateMapCameraMovement;
      }

      // These throw when a bit was clear and its argument was null; the constructor checks the
      // same values again.
      Intrinsics.checkNotNullParameter(collars, "collars");
      Intrinsics.checkNotNullParameter(mapState, "mapState");
      Intrinsics.checkNotNullParameter(navigateTo, "navigateTo");
      Intrinsics.checkNotNullParameter(editMode, "editMode");
      Intrinsics.checkNotNullParameter(dialogState, "dialogState");
      Intrinsics.checkNotNullParameter(fenceErrors, "fenceErrors");
      Intrinsics.checkNotNullParameter(searchAddressState, "searchAddressState");
      return new CreateOrEditFenceUiState(currentLocation, collars, mapState, navigateTo, model, editMode, establishingGpsConnection, dialogState, latLngBoundsFence, requiresBottomSheet, shouldMoveLocationButtonToTheBottom, isCheckingPermissions, loadingScreen, userHasMovedMap, fenceErrors, showEnableGps, searchAddressState, animateMapCameraMovement);
   }

   /**
    * Returns a new list in the original order and leaves fenceErrors unchanged. Example: editMode
    * CREATE with [GpsConnectionTrouble, another error] gives [another error]; with editMode TEST
    * both stay.
    */
   public final ArrayList visibleFenceErrors() {
      Iterable errors = (Iterable)this.fenceErrors;
      ArrayList visible = new ArrayList();

      for(Object item : errors) {
         FenceError error = (FenceError)item;
         // GPS connection errors are only shown while testing
         if (error instanceof GpsConnectionTrouble && this.editMode != EditMode.TEST) {
            item = null;
         }

         // Items filtered above were set to null, so this test skips them; a null already in
         // fenceErrors is dropped the same way.
         if (item != null) {
            visible.add(item);
         }
      }

      return visible;
   }

   /**
    * True only when editMode is CREATE, EDIT_AFTER_FINDING or EDIT and showEnableGps is false.
    * TEST and UNKNOWN never enable saving, and EDIT with showEnableGps true also gives false.
    */
   public final boolean isSaveEnabled() {
      boolean result;
      if (CollectionsHelper.listOfItems(EditMode.CREATE, EditMode.EDIT_AFTER_FINDING, EditMode.EDIT).contains(this.editMode) && !this.showEnableGps) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * True only for EditMode.TEST.
    */
   public final boolean isTesting() {
      boolean result;
      if (this.editMode == EditMode.TEST) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * True for CREATE, EDIT_AFTER_FINDING and EDIT, the same modes isSaveEnabled accepts, but
    * without its showEnableGps check.
    */
   public final boolean isEditModeActive() {
      boolean result;
      if (this.editMode != EditMode.TEST && this.editMode != EditMode.UNKNOWN) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * True only for EDIT_AFTER_FINDING and EDIT; CREATE, TEST and UNKNOWN give false.
    */
   public final boolean isEditingExisting() {
      boolean result;
      if (this.editMode != EditMode.EDIT_AFTER_FINDING && this.editMode != EditMode.EDIT) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Starting snapshot: no location, model or fence bounds, empty collar and error lists, map
    * MAP_LOADING, no navigation or dialog, editMode UNKNOWN, with requiresBottomSheet and
    * loadingScreen true and every other flag false. The search state starts with the bar expanded,
    * the sheet hidden, no place and my-location off. Under UNKNOWN, isSaveEnabled and
    * isEditModeActive are both false.
    */
   public CreateOrEditFenceUiState() {
      this(null, kotlin.collections.EmptyList.INSTANCE, MapStage.MAP_LOADING, NavigationTarget.NONE, null, EditMode.UNKNOWN, false, DialogState.NONE, null, true, false, false, true, false, kotlin.collections.EmptyList.INSTANCE, false, new SearchAddressState(true, false, null, false), false);
   }

   /**
    * Compares fields in declaration order and stops at the first difference. Enum fields are
    * compared by identity; the others go through Intrinsics.areEqual, which treats two nulls as
    * equal.
    */
   @Override
   public boolean equals(Object o) {
      boolean equal = true;
      if (this == o) {
         return true;
      } else if (!(o instanceof CreateOrEditFenceUiState)) {
         return false;
      } else {
         CreateOrEditFenceUiState other = (CreateOrEditFenceUiState)o;
         if (!Intrinsics.areEqual(this.currentLocation, other.currentLocation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.collars, other.collars)) {
            return false;
         } else if (this.mapState != other.mapState) {
            return false;
         } else if (this.navigateTo != other.navigateTo) {
            return false;
         } else if (!Intrinsics.areEqual(this.model, other.model)) {
            return false;
         } else if (this.editMode != other.editMode) {
            return false;
         } else if (this.establishingGpsConnection != other.establishingGpsConnection) {
            return false;
         } else if (this.dialogState != other.dialogState) {
            return false;
         } else if (!Intrinsics.areEqual(this.latLngBoundsFence, other.latLngBoundsFence)) {
            return false;
         } else if (this.requiresBottomSheet != other.requiresBottomSheet) {
            return false;
         } else if (this.shouldMoveLocationButtonToTheBottom != other.shouldMoveLocationButtonToTheBottom) {
            return false;
         } else if (this.isCheckingPermissions != other.isCheckingPermissions) {
            return false;
         } else if (this.loadingScreen != other.loadingScreen) {
            return false;
         } else if (this.userHasMovedMap != other.userHasMovedMap) {
            return false;
         } else if (!Intrinsics.areEqual(this.fenceErrors, other.fenceErrors)) {
            return false;
         } else if (this.showEnableGps != other.showEnableGps) {
            return false;
         } else if (!Intrinsics.areEqual(this.searchAddressState, other.searchAddressState)) {
            return false;
         } else {
            // The last field is checked through the flag instead of an early return.
            if (this.animateMapCameraMovement != other.animateMapCameraMovement) {
               equal = false;
            }

            return equal;
         }
      }
   }

   /**
    * Folds the fields in declaration order, multiplying the running value by 31 between fields. A
    * null object field adds 0, and each boolean adds 1231 when true or 1237 when false. Both lists
    * go through PetUtils.combineHash with the running value and 31.
    */
   @Override
   public int hashCode() {
      PsUserLocation location = this.currentLocation;
      int result = (location == null ? 0 : location.hashCode()) * 31;
      result = PetUtils.combineHash(this.collars, result, 31);
      result = (this.mapState.hashCode() + result) * 31;
      result = (this.navigateTo.hashCode() + result) * 31;
      PsWelraLix fence = this.model;
      result = (result + (fence == null ? 0 : fence.hashCode())) * 31;
      result = ((this.editMode.hashCode() + result) * 31 + (this.establishingGpsConnection ? 1231 : 1237)) * 31;
      result = (this.dialogState.hashCode() + result) * 31;
      LatLngBounds bounds = this.latLngBoundsFence;
      result = ((((((result + (bounds != null ? bounds.hashCode() : 0)) * 31 + (this.requiresBottomSheet ? 1231 : 1237)) * 31
            + (this.shouldMoveLocationButtonToTheBottom ? 1231 : 1237)) * 31 + (this.isCheckingPermissions ? 1231 : 1237)) * 31
            + (this.loadingScreen ? 1231 : 1237)) * 31 + (this.userHasMovedMap ? 1231 : 1237)) * 31;
      result = (PetUtils.combineHash(this.fenceErrors, result, 31) + (this.showEnableGps ? 1231 : 1237)) * 31;
      return (this.searchAddressState.hashCode() + result) * 31 + (this.animateMapCameraMovement ? 1231 : 1237);
   }

   /**
    * Prints every field in declaration order under the label PsCreateOrEditFenceUiState.
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("PsCreateOrEditFenceUiState(currentLocation=");
      sb.append(this.currentLocation);
      sb.append(", collars=");
      sb.append(this.collars);
      sb.append(", mapState=");
      sb.append(this.mapState);
      sb.append(", navigateTo=");
      sb.append(this.navigateTo);
      sb.append(", model=");
      sb.append(this.model);
      sb.append(", editMode=");
      sb.append(this.editMode);
      sb.append(", establishingGpsConnection=");
      sb.append(this.establishingGpsConnection);
      sb.append(", dialogState=");
      sb.append(this.dialogState);
      sb.append(", latLngBoundsFence=");
      sb.append(this.latLngBoundsFence);
      sb.append(", requiresBottomSheet=");
      sb.append(this.requiresBottomSheet);
      sb.append(", shouldMoveLocationButtonToTheBottom=");
      sb.append(this.shouldMoveLocationButtonToTheBottom);
      sb.append(", isCheckingPermissions=");
      sb.append(this.isCheckingPermissions);
      sb.append(", loadingScreen=");
      sb.append(this.loadingScreen);
      sb.append(", userHasMovedMap=");
      sb.append(this.userHasMovedMap);
      sb.append(", fenceErrors=");
      sb.append(this.fenceErrors);
      sb.append(", showEnableGps=");
      sb.append(this.showEnableGps);
      sb.append(", searchAddressState=");
      sb.append(this.searchAddressState);
      sb.append(", animateMapCameraMovement=");
      sb.append(this.animateMapCameraMovement);
      sb.append(')');
      return sb.toString();
   }
}
