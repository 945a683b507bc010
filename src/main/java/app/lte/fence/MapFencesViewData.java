/*
 * Map view data for one fence, holding its id and the list of area coordinates, compared by value.
 */
package app.lte.fence;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MapFencesViewData {
    public final List areaCoordinate;
    public final String fenceId;

    /**
     * Stores the given list itself, so later changes to that list show through this object and its
     * hash.
     */
    public MapFencesViewData(String fenceId, ArrayList areaCoordinate) {
        Intrinsics.checkNotNullParameter(fenceId, "fenceId");
        this.fenceId = fenceId;
        this.areaCoordinate = areaCoordinate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapFencesViewData)) {
            return false;
        }
        MapFencesViewData mapFencesViewData = (MapFencesViewData) other;
        if (!Intrinsics.areEqual(this.fenceId, mapFencesViewData.fenceId)) {
            return false;
        }
        // List equality goes element by element, so the same coordinates in a different order make
        // two fences unequal.
        return Intrinsics.areEqual(this.areaCoordinate, mapFencesViewData.areaCoordinate);
    }

    public int hashCode() {
        // Adds the list hash to 31 times the id hash.
        return this.areaCoordinate.hashCode() + (this.fenceId.hashCode() * 31);
    }

    public String toString() {
        return "PsMapFencesViewData(fenceId=" + this.fenceId + ", areaCoordinate=" + this.areaCoordinate + ")";
    }
}
