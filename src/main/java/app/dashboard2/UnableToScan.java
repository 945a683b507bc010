/*
 * Stateless BaseFragment singleton for a scan that cannot run. Any UnableToScan equals INSTANCE
 * and shares its fixed hash code.
 */
package app.dashboard2;

public final class UnableToScan implements BaseFragment {
    public static final UnableToScan INSTANCE = new UnableToScan();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UnableToScan;
    }

    public int hashCode() {
        return 1791744626;
    }

    public String toString() {
        return "UnableToScan";
    }
}
