/*
 * A stateless DashboardPhase: every Initial equals every other, so INSTANCE and any new Initial
 * are interchangeable in equality and hashing.
 */
package app.lte.fence;

public final class Initial implements DashboardPhase {

    public static final Initial INSTANCE = new Initial();

    public Initial() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by type alone, and the fixed hashCode agrees with it.
        if (!(obj instanceof Initial)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1198121793;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
