/*
 * Value holder that pairs a segment index with a list of hits. The list starts empty and is filled
 * later by callers. Equality, hashing and the text form all use both fields.
 */
package app.geometry.path;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BoundaryHitData {
    public final List hits;
    public final int segmentIndex;

    /**
     * The list is created here and never passed in, so callers add hits through the public hits
     * field after construction.
     */
    public BoundaryHitData(int segmentIndex) {
        ArrayList hits = new ArrayList();
        this.segmentIndex = segmentIndex;
        this.hits = hits;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundaryHitData)) {
            return false;
        }
        BoundaryHitData boundaryHitData = (BoundaryHitData) obj;
        if (this.segmentIndex != boundaryHitData.segmentIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.hits, boundaryHitData.hits);
    }

    public final int hashCode() {
        int i = this.segmentIndex * 31;
        return this.hits.hashCode() + i;
    }

    public final String toString() {
        return "BoundaryHitData(segmentIndex=" + this.segmentIndex + ", hits=" + this.hits + ")";
    }
}
