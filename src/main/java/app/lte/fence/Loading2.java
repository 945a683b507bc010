/*
 * Singleton screen state for loading: any two Loading2 objects are equal, share one fixed hash and
 * print as Loading.
 */
package app.lte.fence;

public final class Loading2 implements ScreenState2 {
    public static final Loading2 INSTANCE = new Loading2();

    public String toString() {
        return "Loading";
    }

    public int hashCode() {
        return -2118763179;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Loading2;
        }
    }
}
