/*
 * Immutable row value that links a work spec generation to a system id, with equality and hashing
 * over all three fields.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

public final class SystemIdInfo {
    public final int systemId;
    public final String workSpecId;
    public final int generation;

    /**
     * Arguments arrive in the order workSpecId, generation, systemId, which differs from the field
     * declaration order. A null workSpecId is rejected before any field is set.
     */
    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SystemIdInfo)) return false;
        SystemIdInfo that = (SystemIdInfo) other;
        if (!Intrinsics.areEqual(this.workSpecId, that.workSpecId)) return false;
        if (this.generation != that.generation) return false;
        if (this.systemId != that.systemId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a standard 31-multiplier fold. For hash h, generation 2 and systemId 5 the result
        // is 31*(31*h+2)+5.
        int result = this.workSpecId.hashCode();
        result = 31 * result + this.generation;
        result = 31 * result + this.systemId;
        return result;
    }

    @Override
    public final String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ")";
    }
}
