/*
 * Base for function references. It stores a receiver, an owner class, two strings, a flag, an
 * arity and a value taken from the constructor's last argument. Equality and hashing are based on
 * all seven. getArity reports g0, and toString defers to v_2.
 */
package kotlin.jvm.internal;

import hashing.HashUtils;
import lang.LangChecks;

import java.io.Serializable;

public abstract class a_2 implements i_2, Serializable {
    public final Object X;
    public final Class Y;
    public final String Z;
    public final String e0;
    public final boolean f0;
    public final int g0;
    public final int h0;

    public a_2(int g0, Object o, Class c, String s, String e0, int i) {
        X = o;
        Y = c;
        Z = s;
        this.e0 = e0;
        f0 = false;
        this.g0 = g0;
        // The shift drops the lowest bit: i = 5 gives h0 = 2, and so does i = 4.
        h0 = i >> 1;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        boolean f0 = other.f0;
        return this.f0 != f0 || g0 != other.g0 || h0 != other.h0 || !LangChecks.areEqual(X, other.X) || !LangChecks.areEqual(Y, other.Y)
                || !Z.equals(other.Z) || !e0.equals(other.e0) ? false : result;
    }

    @Override
    public final int getArity() {
        return g0;
    }

    @Override
    public final int hashCode() {
        Object o = X;
        int receiverHash = (o != null ? o.hashCode() : 0) * 31;
        Class owner = Y;
        int ownerHash = (receiverHash + (owner != null ? owner.hashCode() : 0)) * 31;
        int nameHash = HashUtils.combineHash(Z, ownerHash, 31);
        // 1231 and 1237 are the hash codes Boolean gives true and false; each step multiplies by
        // 31 before adding the next field.
        return ((HashUtils.combineHash(e0, nameHash, 31) + (f0 ? 1231 : 1237)) * 31 + g0) * 31 + h0;
    }

    @Override
    public final String toString() {
        u_2.a.getClass();
        return v_2.a(this);
    }
}
