package app.util3;

import java.util.Set;

/** Set hashing as Set.hashCode() defines it, for the read-only maps and sets of this package. */
public final class WifiPasswordListener {
    private WifiPasswordListener() {
    }

    /** The sum of the elements' hash codes (0 for a null element), so equal sets hash equal. */
    public static int hashOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
