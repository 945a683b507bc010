/*
 * Fence state carrying the throwable that ended a boundary load. The error branch of
 * FenceBoundaryConsumer publishes it to the view model's loading value.
 */
package app.fence;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends FenceState {
    public final Throwable throwable;

    public ErrorState(Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        // Equality and the hash both delegate to the throwable, so two states match only when
        // their throwables are equal by the throwable's own equals.
        return Intrinsics.areEqual(this.throwable, ((ErrorState) other).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ')';
    }
}
