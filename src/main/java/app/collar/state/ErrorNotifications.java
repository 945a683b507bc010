/*
 * Stateless notification state for a failed notifications load; NotificationsSubscriber posts
 * INSTANCE on its error path.
 */
package app.collar.state;

public final class ErrorNotifications implements NotificationState {
    public static final ErrorNotifications INSTANCE = new ErrorNotifications();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ErrorNotifications;
    }

    @Override
    public final int hashCode() {
        return -954908850;
    }

    @Override
    public final String toString() {
        // This is the same text that ErrorCollar prints, so the type cannot be read from logs.
        return "Error";
    }
}
