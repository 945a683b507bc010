/*
 * Stateless collar-feature state shared through INSTANCE. Any two instances compare equal and
 * return one fixed hash, so identity never matters for equality.
 */
package app.lte.fence;

public final class DisabledAndEscaped implements CollarFeatures {
    public static final DisabledAndEscaped INSTANCE = new DisabledAndEscaped();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisabledAndEscaped)) {
            return false;
        }
        DisabledAndEscaped disabledAndEscaped = (DisabledAndEscaped) other;
        return true;
    }

    public int hashCode() {
        return -794901981;
    }

    public String toString() {
        return "DisabledAndEscaped";
    }
}
