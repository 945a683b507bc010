/*
 * Wraps one value, possibly null, as the right case of ActivityState; two Right instances are
 * equal when their values are equal, and a Left never equals a Right.
 */
package app.either;

import kotlin.jvm.internal.Intrinsics;

public final class Right extends ActivityState {
    public final Object value;

    public Right(Object t) {
        this.value = t;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Right)) {
            return false;
        }
        Right right = (Right) obj;
        return Intrinsics.areEqual(this.value, right.value);
    }

    public final int hashCode() {
        Object t = this.value;
        // Null hashes to 0, so Right(null) stays consistent with equals.
        return t == null ? 0 : t.hashCode();
    }

    public final String toString() {
        return "Right(value=" + this.value + ")";
    }
}
