/*
 * FencesState event that carries the PsWelraLix fence chosen when continuing. Equality and hashing
 * both go through that fence, so two events match when their fences are equal.
 */
package app.fences.state;

import net.rensatix.platform.data.models.lte.PsWelraLix;

import kotlin.jvm.internal.Intrinsics;

public final class ClickedContinue implements FencesState {
    public final PsWelraLix fence;

    public ClickedContinue(PsWelraLix fence) {
        this.fence = fence;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickedContinue)) {
            return false;
        } else {
            ClickedContinue that = (ClickedContinue)other;
            // Intrinsics.areEqual counts two null fences as equal and otherwise calls equals on
            // this event's fence.
            return Intrinsics.areEqual(this.fence, that.fence);
        }
    }

    @Override
    public int hashCode() {
        return this.fence.hashCode();
    }

    @Override
    public String toString() {
        return "ClickedContinue(fence=" + this.fence + ")";
    }
}
