/*
 * Action state for a tap that switches a collar's fence. It holds the collar thing name and an
 * optional fence id, and compares both fields in equals and hashCode.
 */
package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class ClickedSwitchFence implements ActionState {
    public final String collarThingName;
    public final String fenceId;

    public ClickedSwitchFence(final String collarThingName, final String fenceId) {
        this.collarThingName = collarThingName;
        this.fenceId = fenceId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickedSwitchFence)) {
            return false;
        } else {
            ClickedSwitchFence that = (ClickedSwitchFence) other;
            if (!Intrinsics.areEqual(this.collarThingName, that.collarThingName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fenceId, that.fenceId);
            }
        }
    }

    public int hashCode() {
        // Uses the usual 31-based combination: a collar name "a" (hash 97) with a null fenceId
        // gives 97 * 31 + 0 = 3007.
        int result = this.collarThingName.hashCode();
        result *= 31;
        String fenceId = this.fenceId;
        int fenceIdHash;
        // A null fenceId adds 0, so a state with no fence hashes the same as one whose fence id
        // string hashes to 0.
        if (fenceId == null) {
            fenceIdHash = 0;
        } else {
            fenceIdHash = fenceId.hashCode();
        }

        return result + fenceIdHash;
    }

    public String toString() {
        return PetUtils.finishToString(
                new StringBuilder("ClickedSwitchFence(collarThingName=").append(this.collarThingName).append(", fenceId="),
                this.fenceId, ")");
    }
}
