/*
 * Wraps a Java Class so it can be used where d_2 is expected. Two wrappers are equal when they
 * hold equal classes, and the hash is the class's hash. toString appends a note that Kotlin
 * reflection is not available.
 */
package kotlin.jvm.internal;

import lang.LangChecks;

public final class m_2 implements d_2 {
    public final Class X;

    public m_2(Class jClass) {
        X = jClass;
    }

    @Override
    public final Class a() {
        return X;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof m_2) {
            Class c = ((m_2) o).X;
            if (LangChecks.areEqual(X, c)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return X.hashCode();
    }

    @Override
    public final String toString() {
        return X.toString() + " (Kotlin reflection is not available)";
    }
}
