/*
 * Value type that wraps the IOException from a request that failed at the transport level.
 * Equality and hashing follow the wrapped exception.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import net.rensatix.platform.api.retrofit.NetworkResponse;

public final class NetworkError extends NetworkResponse {

    public final IOException error;


    public NetworkError(IOException error) {
        super(null);
        // Null is rejected here with Kotlin's parameter check, so hashCode can call
        // error.hashCode() without guarding against null.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NetworkError)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((NetworkError) object).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkError(error=" + this.error + ")";
    }
}
