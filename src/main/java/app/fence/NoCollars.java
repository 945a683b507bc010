/*
 * Fence status for a thing that has no collars, identified only by its name. The name is required,
 * so hashing it never meets null.
 */
package app.fence;

import kotlin.jvm.internal.Intrinsics;

public final class NoCollars implements FenceStatus {
    public final String thingName;

    public NoCollars(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.thingName = thingName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoCollars)) {
            return false;
        }
        // Two statuses are equal exactly when their thing names are equal strings.
        return Intrinsics.areEqual(this.thingName, ((NoCollars) other).thingName);
    }

    @Override
    public final int hashCode() {
        return this.thingName.hashCode();
    }

    @Override
    public final String toString() {
        return "NoCollars(thingName=" + this.thingName + ')';
    }
}
