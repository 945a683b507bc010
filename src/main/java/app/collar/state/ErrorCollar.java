/*
 * Stateless UI error state; reuse the shared INSTANCE.
 */
package app.collar.state;

public final class ErrorCollar implements UiState {
    public static final ErrorCollar INSTANCE = new ErrorCollar();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ErrorCollar;
    }

    @Override
    public final int hashCode() {
        return 935087223;
    }

    @Override
    public final String toString() {
        // Prints "Error", the same text as ErrorNotifications, so logs alone cannot tell the two
        // apart.
        return "Error";
    }
}
