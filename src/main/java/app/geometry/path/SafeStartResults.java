/*
 * Bundles the outputs of a safe-start computation: boundary and inset segments, turn points, turn
 * rays, projection points and the chosen start point. equals compares all six fields through
 * Intrinsics.areEqual in declaration order. hashCode starts from boundarySegments' hash times 31,
 * nests one PetUtils.combineHash call per following list, and adds safeStart's hash last.
 */
package app.geometry.path;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;

import app.util.PetUtils;

import java.util.ArrayList;
import java.util.List;

public final class SafeStartResults {
    public final List boundarySegments;
    public final List insetSegments;
    public final List projectionPoints;
    public final PointF safeStart;
    public final List turnPoints;
    public final List turnRays;

    /**
     * Only boundarySegments is null-checked. The other five values are stored exactly as passed.
     */
    public SafeStartResults(List boundarySegments, ArrayList insetSegments, List turnPoints, List turnRays, List projectionPoints, PointF safeStart) {
        Intrinsics.checkNotNullParameter(boundarySegments, "boundarySegments");
        this.boundarySegments = boundarySegments;
        this.insetSegments = insetSegments;
        this.turnPoints = turnPoints;
        this.turnRays = turnRays;
        this.projectionPoints = projectionPoints;
        this.safeStart = safeStart;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafeStartResults)) {
            return false;
        }
        SafeStartResults safeStartResults = (SafeStartResults) obj;
        return Intrinsics.areEqual(this.boundarySegments, safeStartResults.boundarySegments) && Intrinsics.areEqual(this.insetSegments, safeStartResults.insetSegments) && Intrinsics.areEqual(this.turnPoints, safeStartResults.turnPoints) && Intrinsics.areEqual(this.turnRays, safeStartResults.turnRays) && Intrinsics.areEqual(this.projectionPoints, safeStartResults.projectionPoints) && Intrinsics.areEqual(this.safeStart, safeStartResults.safeStart);
    }

    public final int hashCode() {
        // safeStart and boundarySegments are dereferenced directly, so a null in either makes
        // hashCode throw. equals and toString accept nulls.
        return this.safeStart.hashCode() + PetUtils.combineHash(this.projectionPoints, PetUtils.combineHash(this.turnRays, PetUtils.combineHash(this.turnPoints, PetUtils.combineHash(this.insetSegments, this.boundarySegments.hashCode() * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        return "SafeStartResults(boundarySegments=" + this.boundarySegments + ", insetSegments=" + this.insetSegments + ", turnPoints=" + this.turnPoints + ", turnRays=" + this.turnRays + ", projectionPoints=" + this.projectionPoints + ", safeStart=" + this.safeStart + ")";
    }
}
