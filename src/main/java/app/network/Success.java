/*
 * Value type for a successful API response that holds a non-null body. Equality, hashing and the
 * printed form all follow that body.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.api.retrofit.NetworkResponse;

public final class Success extends NetworkResponse {

    public final Object body;


    public Success(Object object) {
        super(null);
        // Null is rejected here with Kotlin's parameter check, so hashCode can dereference body
        // without a guard and a Success never holds a missing body.
        Intrinsics.checkNotNullParameter(object, "body");
        this.body = object;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Success)) {
            return false;
        }
        return Intrinsics.areEqual(this.body, ((Success) object).body);
    }

    @Override
    public final int hashCode() {
        return this.body.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(body=" + this.body + ")";
    }
}
