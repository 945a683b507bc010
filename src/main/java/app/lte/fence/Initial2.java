/*
 * Stateless OTA state shared through INSTANCE, with one fixed hash. Its toString prints "Initial",
 * not the class name.
 */
package app.lte.fence;

public final class Initial2 implements CollarOtaState {
    public static final Initial2 INSTANCE = new Initial2();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Initial2)) {
            return false;
        }
        Initial2 initial = (Initial2) other;
        return true;
    }

    public int hashCode() {
        return 673332317;
    }

    public String toString() {
        return "Initial";
    }
}
