/*
 * Immutable key made of a work spec id plus a generation, compared and hashed by both fields.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        // A null id is rejected here, so equals and hashCode can rely on workSpecId being set.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof WorkGenerationalId)) return false;
        WorkGenerationalId that = (WorkGenerationalId)other;
        if(!Intrinsics.areEqual(this.workSpecId, that.workSpecId)) return false;
        if(this.generation != that.generation) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The same id with generations 0 and 1 gives hashes that differ by one, and the two keys
        // are unequal.
        return 31 * this.workSpecId.hashCode() + this.generation;
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ")";
    }
}
