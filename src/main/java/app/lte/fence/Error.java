/*
 * Stateless OTA state shared through INSTANCE. Any two instances are equal and return the same
 * constant hash.
 */
package app.lte.fence;

public final class Error implements CollarOtaState {
    public static final Error INSTANCE = new Error();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Error)) {
            return false;
        }
        Error error = (Error) other;
        return true;
    }

    public int hashCode() {
        return 314452321;
    }

    public String toString() {
        return "Error";
    }
}
