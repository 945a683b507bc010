/*
 * ConnectionState holding the Throwable that ended a connection attempt, compared and hashed by
 * that error.
 */
package app.ble.connection;

import support.KotlinHelpers;

public final class Failed implements ConnectionState {
    public final Throwable error;

    public Failed(Throwable th) {
        // A null error is rejected here, so hashCode, which calls error.hashCode, cannot throw
        // later.
        KotlinHelpers.checkNotNullParameter(th, "error");
        this.error = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed failed = (Failed) obj;
        if (!KotlinHelpers.areEqual(this.error, failed.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        // The text says Error rather than Failed, so logs show Error(error=...).
        return "Error(error=" + this.error + ")";
    }
}
