/*
 * FenceNameState holding a loaded fence name and whether any active subscription exists. Both
 * fields take part in equals and hashCode. Unlike LoadedCollarName, the constructor does not check
 * the name for null.
 */
package app.fences.state;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedFenceName implements FenceNameState {
    public final String fenceName;
    public final boolean hasAnyActiveSubscription;

    public LoadedFenceName(String fenceName, boolean hasAnyActiveSubscription) {
        this.fenceName = fenceName;
        this.hasAnyActiveSubscription = hasAnyActiveSubscription;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadedFenceName)) {
            return false;
        } else {
            LoadedFenceName that = (LoadedFenceName)other;
            if (!Intrinsics.areEqual(this.fenceName, that.fenceName)) {
                return false;
            } else {
                return this.hasAnyActiveSubscription == that.hasAnyActiveSubscription;
            }
        }
    }

    @Override
    public int hashCode() {
        // Name hash times 31, plus Boolean's hash of the flag. Example: name "A" (hash 65) with
        // false gives 65*31 + 1237 = 3252.
        return this.fenceName.hashCode() * 31 + (this.hasAnyActiveSubscription ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "Loaded(fenceName=" + this.fenceName + ", hasAnyActiveSubscription=" + this.hasAnyActiveSubscription + ")";
    }
}
