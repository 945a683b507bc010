/*
 * Immutable snapshot of the map fence screen: the fence shape, an optional current location,
 * collar markers, undo and redo lists, mode flags and the map type. Changes are made by building a
 * new instance through copy$default, which keeps the old value of each field whose bit is set.
 * canCloseAt, hasMinimumPosts and isClosable derive editing decisions from the fence type, its
 * posts and its special lines. equals, hashCode and toString cover all ten fields.
 */
package app.fence.search;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.collections.CollectionHelper;
import app.geofence.FenceLine;
import app.geofence.FenceStyle;
import app.geometry.path.MapType;
import app.geometry.path.MapTypeDefaults;
import app.util.PetUtils;
import net.rensatix.platform.data.models.PsUserLocation;
import kotlin.jvm.internal.Intrinsics;

public final class MapFenceState {

    public final boolean shouldShowControls;
    public final Fence fence;
    /**
     * The only nullable field. The constructor and copy$default check every other reference field,
     * and hashCode maps a null here to 0.
     */
    public final PsUserLocation currentLocationMarker;
    public final List collarMarkers;
    public final List undoHistory;
    public final List redoHistory;
    public final boolean isEditing;
    public final boolean isReadOnly;
    /**
     * isClosable requires this flag to be false, on top of checking the fence lines.
     */
    public final boolean hasErrors;
    public final MapType mapType;

    public MapFenceState(boolean shouldShowControls, Fence fence, PsUserLocation currentLocationMarker, List collarMarkers, List undoHistory, List redoHistory, boolean isEditing, boolean isReadOnly, boolean hasErrors, MapType mapType) {
        Intrinsics.checkNotNullParameter(fence, "fence");
        Intrinsics.checkNotNullParameter(collarMarkers, "collarMarkers");
        Intrinsics.checkNotNullParameter(undoHistory, "undoHistory");
        Intrinsics.checkNotNullParameter(redoHistory, "redoHistory");
        Intrinsics.checkNotNullParameter(mapType, "mapType");
        this.shouldShowControls = shouldShowControls;
        this.fence = fence;
        this.currentLocationMarker = currentLocationMarker;
        this.collarMarkers = collarMarkers;
        this.undoHistory = undoHistory;
        this.redoHistory = redoHistory;
        this.isEditing = isEditing;
        this.isReadOnly = isReadOnly;
        this.hasErrors = hasErrors;
        this.mapType = mapType;
    }

    /**
     * Each set bit in i keeps the current value of one field, and each clear bit takes the
     * argument: 1 shouldShowControls, 2 fence, 4 currentLocationMarker, 8 collarMarkers, 16
     * undoHistory, 32 redoHistory, 64 isEditing, 128 isReadOnly, 256 hasErrors, 512 mapType. For i
     * = 1021, every field except fence is kept, so only the fence is replaced.
     */
    public static MapFenceState copy$default(MapFenceState mapFenceState, boolean shouldShowControls, Fence fence, PsUserLocation currentLocationMarker, List collarMarkers, List undoHistory, List redoHistory, boolean isEditing, boolean isReadOnly, boolean hasErrors, MapType mapType, int i) {
        boolean shouldShowControls2 = (i & 1) != 0 ? mapFenceState.shouldShowControls : shouldShowControls;
        Fence fence2 = (i & 2) != 0 ? mapFenceState.fence : fence;
        PsUserLocation currentLocationMarker2 = (i & 4) != 0 ? mapFenceState.currentLocationMarker : currentLocationMarker;
        List collarMarkers2 = (i & 8) != 0 ? mapFenceState.collarMarkers : collarMarkers;
        List undoHistory2 = (i & 16) != 0 ? mapFenceState.undoHistory : undoHistory;
        List redoHistory2 = (i & 32) != 0 ? mapFenceState.redoHistory : redoHistory;
        boolean isEditing2 = (i & 64) != 0 ? mapFenceState.isEditing : isEditing;
        boolean isReadOnly2 = (i & 128) != 0 ? mapFenceState.isReadOnly : isReadOnly;
        // mapType2 starts as the argument and is overwritten below only when bit 512 is set.
        MapType mapType2 = mapType;
        boolean hasErrors2 = (i & 256) != 0 ? mapFenceState.hasErrors : hasErrors;

        if ((i & 512) != 0) {
            mapType2 = mapFenceState.mapType;
        }

        // This call dereferences mapFenceState, so a null source state fails with
        // NullPointerException even when i is 0.
        mapFenceState.getClass();
        // These checks repeat the constructor's. A null argument for fence, collarMarkers,
        // undoHistory, redoHistory or mapType whose bit is clear fails here.
        Intrinsics.checkNotNullParameter(fence2, "fence");
        Intrinsics.checkNotNullParameter(collarMarkers2, "collarMarkers");
        Intrinsics.checkNotNullParameter(undoHistory2, "undoHistory");
        Intrinsics.checkNotNullParameter(redoHistory2, "redoHistory");
        Intrinsics.checkNotNullParameter(mapType2, "mapType");

        return new MapFenceState(shouldShowControls2, fence2, currentLocationMarker2, collarMarkers2, undoHistory2, redoHistory2, isEditing2, isReadOnly2, hasErrors2, mapType2);
    }

    /**
     * Returns true only for an OpenFence whose last post equals p and that has more than one post.
     * With posts A, B, C and p = C it returns true; with a single post A and p = A it returns
     * false.
     */
    public final boolean canCloseAt(LatLng p) {
        Fence fence = this.fence;

        if (fence instanceof OpenFence && Intrinsics.areEqual(CollectionHelper.lastElement(fence.posts), p)) {

            if (((Collection) fence.posts).size() != 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts the posts of any Fence type, so NoFence, whose list is empty, gives false.
     */
    public final boolean hasMinimumPosts() {
        return ((Collection) this.fence.posts).size() >= 4;
    }

    /**
     * Needs at least four posts, a ClosedFence, no special line styled FenceStyle.ERROR, and
     * hasErrors false. Any other fence type gives false even when it has enough posts.
     */
    public final boolean isClosable() {

        if (hasMinimumPosts()) {
            Fence fence = this.fence;

            if (fence instanceof ClosedFence) {
                Iterable iterable = (Iterable) fence.specialLines;

                // A collection known to be empty skips iteration; otherwise the first ERROR line
                // ends the check with false.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();

                    while (iterator.hasNext()) {

                        if (((FenceLine) iterator.next()).style == FenceStyle.ERROR) {
                            return false;
                        }
                    }
                }

                return !this.hasErrors ? true : false;
            }
        }

        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapFenceState)) {
            return false;
        }
        MapFenceState otherNo = (MapFenceState) obj;
        return this.shouldShowControls == otherNo.shouldShowControls && Intrinsics.areEqual(this.fence, otherNo.fence) && Intrinsics.areEqual(this.currentLocationMarker, otherNo.currentLocationMarker) && Intrinsics.areEqual(this.collarMarkers, otherNo.collarMarkers) && Intrinsics.areEqual(this.undoHistory, otherNo.undoHistory) && Intrinsics.areEqual(this.redoHistory, otherNo.redoHistory) && this.isEditing == otherNo.isEditing && this.isReadOnly == otherNo.isReadOnly && this.hasErrors == otherNo.hasErrors && this.mapType == otherNo.mapType ? true : false;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each field is
        // folded in with a factor of 31, in the same order that equals compares them.
        int result = (((this.shouldShowControls ? 1231 : 1237) * 31) + this.fence.hashCode()) * 31;
        PsUserLocation location = this.currentLocationMarker;
        result = (result + (location == null ? 0 : location.hashCode())) * 31;
        result = PetUtils.hashCombine(this.collarMarkers, result, 31);
        result = PetUtils.hashCombine(this.undoHistory, result, 31);
        result = PetUtils.hashCombine(this.redoHistory, result, 31);
        result = (((result + (this.isEditing ? 1231 : 1237)) * 31 + (this.isReadOnly ? 1231 : 1237)) * 31 + (this.hasErrors ? 1231 : 1237)) * 31;

        return this.mapType.hashCode() + result;
    }

    public String toString() {
        return "MapFenceState(shouldShowControls=" + this.shouldShowControls + ", fence=" + this.fence + ", currentLocationMarker=" + this.currentLocationMarker + ", collarMarkers=" + this.collarMarkers + ", undoHistory=" + this.undoHistory + ", redoHistory=" + this.redoHistory + ", isEditing=" + this.isEditing + ", isReadOnly=" + this.isReadOnly + ", hasErrors=" + this.hasErrors + ", mapType=" + this.mapType + ")";
    }

    /**
     * Default state: NoFence, no location, empty marker and history lists, controls hidden, not
     * editing, read-only, no errors, and the MapTypeDefaults map type.
     */
    public MapFenceState() {
        this(false, NoFence.INSTANCE, null, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, false, true, false, MapTypeDefaults.defaultMapType);
    }
}
