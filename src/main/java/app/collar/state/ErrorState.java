/*
 * Fieldless cradle state posted by CradleDetailsConsumer for errors of every kind except 5 and 6.
 * All instances are equal and hash to one constant.
 */
package app.collar.state;

/** Catch-all error state for uncategorized cradle failures. */
public final class ErrorState implements CradleState {

    public static final ErrorState instance = new ErrorState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        ErrorState that = (ErrorState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 464956703;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
