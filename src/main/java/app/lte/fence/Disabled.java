/*
 * Singleton collar-features value for the disabled state: any two Disabled objects are equal,
 * share a fixed hash and print as Disabled.
 */
package app.lte.fence;

public final class Disabled implements CollarFeatures {
    public static final Disabled INSTANCE = new Disabled();

    public String toString() {
        return "Disabled";
    }

    public int hashCode() {
        return 917518487;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Disabled;
        }
    }
}
