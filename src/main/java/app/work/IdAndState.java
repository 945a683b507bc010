/*
 * Value pair of a work id and its WorkInfo state, compared field by field.
 */
package app.work;

import androidx.work.WorkInfo;
import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public String id;
    public WorkInfo.State state;

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof IdAndState)) return false;
        IdAndState that = (IdAndState)other;
        // areEqual treats two null ids as equal; state is an enum, so comparing by identity is
        // enough.
        if(!Intrinsics.areEqual(this.id, that.id)) return false;
        return this.state == that.state;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so both must be non-null.
        return this.state.hashCode() + 31 * this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")";
    }
}
