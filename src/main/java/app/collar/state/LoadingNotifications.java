/*
 * Stateless notification state used while loading; NotificationsSubscriber offers the subscription
 * dialog only while the current state is this one.
 */
package app.collar.state;

public final class LoadingNotifications implements NotificationState {
    public static final LoadingNotifications INSTANCE = new LoadingNotifications();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof LoadingNotifications;
    }

    @Override
    public final int hashCode() {
        return -1023732478;
    }

    @Override
    public final String toString() {
        // Prints "Loading", which is also what LoadingPets prints.
        return "Loading";
    }
}
