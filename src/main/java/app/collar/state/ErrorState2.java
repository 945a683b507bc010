/*
 * WifiState that WifiCradleConsumer sets when the cradle load fails. All instances are equal and
 * share one constant hash.
 */
package app.collar.state;

public final class ErrorState2 implements WifiState {
    public static final ErrorState2 INSTANCE = new ErrorState2();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 779459330;
    }

    public final String toString() {
        return "Error";
    }
}
