/*
 * Stateless OTA state shared through INSTANCE, with one fixed hash. Its toString prints "Loading",
 * not the class name.
 */
package app.lte.fence;

public final class Loading3 implements CollarOtaState {
    public static final Loading3 INSTANCE = new Loading3();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loading3)) {
            return false;
        }
        Loading3 loading3 = (Loading3) other;
        return true;
    }

    public int hashCode() {
        return -938359211;
    }

    public String toString() {
        return "Loading";
    }
}
