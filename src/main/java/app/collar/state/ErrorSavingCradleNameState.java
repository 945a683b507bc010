/*
 * Fieldless cradle state that CradleDetailsConsumer kind 6 posts when it receives a Throwable.
 * Equality is by type, so hashCode and toString are constants.
 */
package app.collar.state;

/** An error occurred while saving the cradle name. */
public final class ErrorSavingCradleNameState implements CradleState {

    public static final ErrorSavingCradleNameState instance = new ErrorSavingCradleNameState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorSavingCradleNameState)) return false;
        ErrorSavingCradleNameState that = (ErrorSavingCradleNameState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1912529713;
    }

    @Override
    public final String toString() {
        return "ErrorSavingCradleName";
    }
}
