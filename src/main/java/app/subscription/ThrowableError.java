/*
 * Checking-status value carrying the non-null Throwable that ended a subscription check. Equality
 * delegates to the throwable's own equals, which Throwable leaves as identity unless a subclass
 * overrides it.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableError implements CheckingStatus {
    public final Throwable throwable;

    public ThrowableError(Throwable throwable) {
        // This check is what lets hashCode call throwable.hashCode() directly.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThrowableError)) {
            return false;
        }
        ThrowableError throwableError = (ThrowableError) obj;
        return Intrinsics.areEqual(this.throwable, throwableError.throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
