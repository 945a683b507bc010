/*
 * Value type for a failed API response that carries an optional body and an optional status code,
 * either of which may be null. Equality, hashing and the printed form are all built from that
 * pair.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.api.retrofit.NetworkResponse;

public final class ApiError extends NetworkResponse {

    public final Object body;


    public final Integer code;


    public ApiError(Object object, Integer num) {
        super(null);
        this.body = object;
        this.code = num;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) object;
        if (!Intrinsics.areEqual(this.body, apiError.body)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, apiError.code);
    }

    @Override
    public final int hashCode() {
        Object object = this.body;
        // The hash is the body's hash times 31 plus the code's hash, with null counting as 0. For
        // example, a null body with code 404 gives 0*31 + 404 = 404.
        int hashCode = (object == null ? 0 : object.hashCode()) * 31;
        Integer num = this.code;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApiError(body=" + this.body + ", code=" + this.code + ")";
    }
}
