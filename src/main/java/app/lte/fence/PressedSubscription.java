/*
 * Screen state for pressing subscription, carrying an optional email address that alone decides
 * equality, hash and text.
 */
package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class PressedSubscription implements ScreenState2 {
    public final String email;

    public PressedSubscription(final String email) {
        this.email = email;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PressedSubscription)) {
            return false;
        } else {
            PressedSubscription that = (PressedSubscription) other;
            return Intrinsics.areEqual(this.email, that.email);
        }
    }

    public int hashCode() {
        // A null email hashes to 0, and two null-email states are equal through
        // Intrinsics.areEqual.
        return this.email == null ? 0 : this.email.hashCode();
    }

    public String toString() {
        return PetUtils.finishToString(new StringBuilder("PressedSubscription(email="), this.email, ")");
    }
}
