/*
 * Singleton collar-features value for the activating state: any two Activating objects are equal,
 * share one fixed hash constant and print as Activating.
 */
package app.lte.fence;

public final class Activating implements CollarFeatures {
    public static final Activating INSTANCE = new Activating();

    public String toString() {
        return "Activating";
    }

    public int hashCode() {
        return 632120395;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Activating;
        }
    }
}
