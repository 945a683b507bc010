/*
 * Fieldless cradle state that CradleDetailsConsumer kind 5 posts when it receives a Throwable. All
 * instances are equal, so hashCode is a fixed constant.
 */
package app.collar.state;

/** An error occurred while removing the cradle. */
public final class ErrorRemovingCradleState implements CradleState {

    public static final ErrorRemovingCradleState instance = new ErrorRemovingCradleState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorRemovingCradleState)) return false;
        ErrorRemovingCradleState that = (ErrorRemovingCradleState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1539937173;
    }

    @Override
    public final String toString() {
        return "ErrorRemovingCradle";
    }
}
