/*
 * Camera request that restores a saved MapLastCameraPosition, optionally animated. Equality uses
 * the snapshot's own value equality plus the flag.
 */
package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;

public final class Position implements CameraUpdate {
    public final boolean animateCamera;
    public final MapLastCameraPosition position;

    public Position(MapLastCameraPosition position, boolean animateCamera) {
        this.position = position;
        this.animateCamera = animateCamera;
    }

    @Override // app.lte.fence.CameraUpdate
    public boolean shouldAnimateCamera() {
        return this.animateCamera;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Position)) {
            return false;
        }
        Position position = (Position) other;
        // areEqual defers to MapLastCameraPosition.equals, so two separately built snapshots with
        // the same centre, zoom and bearing match.
        if (!Intrinsics.areEqual(this.position, position.position)) {
            return false;
        }
        return this.animateCamera == position.animateCamera;
    }

    public int hashCode() {
        return (this.position.hashCode() * 31) + (this.animateCamera ? 1231 : 1237);
    }

    public String toString() {
        return "Position(position=" + this.position + ", animateCamera=" + this.animateCamera + ")";
    }
}
