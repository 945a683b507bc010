/*
 * Stateless BaseFragment singleton for an empty product result. Any NoProductsFound equals
 * INSTANCE and shares its fixed hash.
 */
package app.dashboard2;

public final class NoProductsFound implements BaseFragment {
    public static final NoProductsFound INSTANCE = new NoProductsFound();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NoProductsFound;
    }

    public int hashCode() {
        return 101730646;
    }

    public String toString() {
        return "NoProductsFound";
    }
}
