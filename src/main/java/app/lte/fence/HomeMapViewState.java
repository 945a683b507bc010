/*
 * Immutable snapshot of the home map: its load state, pet markers, fence view data, an optional
 * current location, a camera update, whether the user moved the camera, and the map type. Changes
 * go through copy, which forwards to copy$default, where each mask bit keeps one old field in
 * constructor order (1 for mapScreenState up to 64 for mapType). The constructor checks nothing
 * for null, copy$default checks four values, and equals and hashCode cover all seven fields.
 */
package app.lte.fence;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import app.util.PetUtils;

public final class HomeMapViewState {
    public final CameraUpdate cameraPositionState;
    public final LatLng currentLocation;
    /**
     * Both lists are raw Lists that equals compares with List equality, so element order matters.
     */
    public final List fencesViewDataList;
    public final MapState mapScreenState;
    public final int mapType;
    public final List petMarker;
    public final boolean userHasMovedCamera;

    public HomeMapViewState(MapState mapScreenState, List petMarker, List list, LatLng latLng, CameraUpdate cameraPositionState, boolean userHasMovedCamera, int mapType) {
        this.mapScreenState = mapScreenState;
        this.petMarker = petMarker;
        this.fencesViewDataList = list;
        this.currentLocation = latLng;
        this.cameraPositionState = cameraPositionState;
        this.userHasMovedCamera = userHasMovedCamera;
        this.mapType = mapType;
    }

    /** copy$default under the name the home's Java callers use (same arguments and mask). */
    public static HomeMapViewState copy(HomeMapViewState state, LoadedMapState mapScreenState, List petMarker, List fencesViewDataList, LatLng currentLocation, CameraUpdate cameraPositionState, boolean userHasMovedCamera, int mapType, int mask) {
        return copy$default(state, mapScreenState, petMarker, fencesViewDataList, currentLocation, cameraPositionState, userHasMovedCamera, mapType, mask);
    }

    // A set bit in mask keeps the state's own value instead of the given argument.
    public static HomeMapViewState copy$default(HomeMapViewState state, LoadedMapState mapScreenState, List petMarker, List fencesViewDataList, LatLng currentLocation, CameraUpdate cameraPositionState, boolean userHasMovedCamera, int mapType, int mask) {
        // For example, mask 126 sets every bit except 1, so only mapScreenState is replaced, and
        // mask 0 replaces all seven fields.
        MapState newMapScreenState = ((mask & 1) != 0) ? state.mapScreenState : mapScreenState;
        List newPetMarker = ((mask & 2) != 0) ? state.petMarker : petMarker;
        List newFencesViewDataList = ((mask & 4) != 0) ? state.fencesViewDataList : fencesViewDataList;
        LatLng newCurrentLocation = ((mask & 8) != 0) ? state.currentLocation : currentLocation;
        CameraUpdate newCameraPositionState = ((mask & 16) != 0) ? state.cameraPositionState : cameraPositionState;
        boolean newUserHasMovedCamera = ((mask & 32) != 0) ? state.userHasMovedCamera : userHasMovedCamera;
        int newMapType = ((mask & 64) != 0) ? state.mapType : mapType;
        // With mask 0 no field of state has been read yet, so this call is where a null state
        // throws NullPointerException.
        state.getClass();
        // currentLocation is the one value not passed to Intrinsics.checkNotNullParameter, which matches its null handling in
        // hashCode.
        Intrinsics.checkNotNullParameter(newMapScreenState, "mapScreenState");
        Intrinsics.checkNotNullParameter(newPetMarker, "petMarker");
        Intrinsics.checkNotNullParameter(newFencesViewDataList, "fencesViewDataList");
        Intrinsics.checkNotNullParameter(newCameraPositionState, "cameraPositionState");
        return new HomeMapViewState(newMapScreenState, newPetMarker, newFencesViewDataList, newCurrentLocation, newCameraPositionState, newUserHasMovedCamera, newMapType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeMapViewState)) {
            return false;
        }
        HomeMapViewState other = (HomeMapViewState) obj;
        if (Intrinsics.areEqual(this.mapScreenState, other.mapScreenState) && Intrinsics.areEqual(this.petMarker, other.petMarker) && Intrinsics.areEqual(this.fencesViewDataList, other.fencesViewDataList) && Intrinsics.areEqual(this.currentLocation, other.currentLocation) && Intrinsics.areEqual(this.cameraPositionState, other.cameraPositionState) && this.userHasMovedCamera == other.userHasMovedCamera && this.mapType == other.mapType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The running hash starts from mapScreenState, and both lists are folded in through
        // PetUtils.hashCombineList. Then currentLocation (0 when null), cameraPositionState, the
        // flag and mapType are added, with a multiply by 31 between each. A null mapScreenState or
        // cameraPositionState passed to the constructor makes this method throw
        // NullPointerException.
        int markersHash = PetUtils.hashCombineList(this.petMarker, this.mapScreenState.hashCode() * 31, 31);
        int locationHash = 0;
        int fencesHash = PetUtils.hashCombineList(this.fencesViewDataList, markersHash, 31);
        if (this.currentLocation != null) {
            locationHash = this.currentLocation.hashCode();
        }
        // userHasMovedCamera hashes as 1231 when true and 1237 when false, as Boolean.hashCode
        // does.
        return ((this.cameraPositionState.hashCode() + (fencesHash + locationHash) * 31) * 31 + (this.userHasMovedCamera ? 1231 : 1237)) * 31 + this.mapType;
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendIntAndToString(new StringBuilder("PsLteHomeMapViewState(mapScreenState=").append(this.mapScreenState).append(", petMarker=").append(this.petMarker).append(", fencesViewDataList=").append(this.fencesViewDataList).append(", currentLocation=").append(this.currentLocation).append(", cameraPositionState=").append(this.cameraPositionState).append(", userHasMovedCamera=").append(this.userHasMovedCamera).append(", mapType="), this.mapType, ")");
    }
}
