/*
 * Wraps one value, possibly null, as the left case of ActivityState, with value-based equality,
 * hashing and a readable string form.
 */
package app.either;

import kotlin.jvm.internal.Intrinsics;

public final class Left extends ActivityState {
    public final Object value;

    public Left(Object t) {
        this.value = t;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Left)) {
            return false;
        }
        Left left = (Left) obj;
        return Intrinsics.areEqual(this.value, left.value);
    }

    public final int hashCode() {
        Object t = this.value;
        // A null value hashes to 0, which agrees with areEqual treating two nulls as equal.
        return t == null ? 0 : t.hashCode();
    }

    public final String toString() {
        return "Left(value=" + this.value + ")";
    }
}
