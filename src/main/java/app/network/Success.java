package app.network;

import N3.q_2;

import net.rensatix.platform.api.retrofit.NetworkResponse;

/**
 * Wraps a response body taken from a successful emission.
 */
public final class Success extends NetworkResponse {

    public final Object body;


    public Success(Object object) {
        super(null);
        q_2.l(object, "body");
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
        return q_2.c(this.body, ((Success) object).body);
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
