/*
 * FenceNameState event that carries the PsWelraLixWithCollars being edited. Two events are equal
 * when their fences are equal, and hashCode is the fence's own hash, so the two stay consistent.
 */
package app.fences.state;

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars;

import kotlin.jvm.internal.Intrinsics;

public final class ClickedEditFence implements FenceNameState {
    public final PsWelraLixWithCollars fence;

    public ClickedEditFence(PsWelraLixWithCollars fence) {
        this.fence = fence;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickedEditFence)) {
            return false;
        } else {
            ClickedEditFence that = (ClickedEditFence)other;
            // areEqual returns true for two nulls and otherwise uses this fence's equals, so the
            // comparison needs no null check here.
            return Intrinsics.areEqual(this.fence, that.fence);
        }
    }

    @Override
    public int hashCode() {
        return this.fence.hashCode();
    }

    @Override
    public String toString() {
        return "ClickedEditFence(fence=" + this.fence + ")";
    }
}
