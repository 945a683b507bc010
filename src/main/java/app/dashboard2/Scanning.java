/*
 * Stateless BaseFragment singleton for an ongoing scan. Any Scanning equals INSTANCE and shares
 * its fixed hash code.
 */
package app.dashboard2;

public final class Scanning implements BaseFragment {
    public static final Scanning INSTANCE = new Scanning();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Scanning;
    }

    public int hashCode() {
        return 1899168184;
    }

    public String toString() {
        return "Scanning";
    }
}
