/*
 * UpdateResult that names a collar together with an optional message. The collar name must be
 * non-null, while the message may be null.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class ConnectCollarAction implements UpdateResult {
    public final String collarName;
    /**
     * Null when no message is attached; equals treats two null messages as equal.
     */
    public final String message;

    public ConnectCollarAction(String collarName2, String message2) {
        Intrinsics.checkNotNullParameter(collarName2, "collarName");
        this.collarName = collarName2;
        this.message = message2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectCollarAction)) {
            return false;
        }
        ConnectCollarAction connectCollarAction = (ConnectCollarAction) other;
        if (!Intrinsics.areEqual(this.collarName, connectCollarAction.collarName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, connectCollarAction.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 31 times the name hash plus the message hash, or plus 0 when message is null, so a null
        // message still hashes.
        return (this.collarName.hashCode() * 31) + (this.message == null ? 0 : this.message.hashCode());
    }

    public final String toString() {
        return PetUtils.appendAndBuild(new StringBuilder("ConnectCollar(collarName=").append(this.collarName).append(", message="), this.message, ")");
    }
}
