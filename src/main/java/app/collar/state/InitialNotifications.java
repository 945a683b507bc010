/*
 * Stateless starting notification state; reuse the shared INSTANCE.
 */
package app.collar.state;

public final class InitialNotifications implements NotificationState {
    public static final InitialNotifications INSTANCE = new InitialNotifications();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof InitialNotifications;
    }

    @Override
    public final int hashCode() {
        return 587959050;
    }

    @Override
    public final String toString() {
        // Prints "Initial", the same text as InitialPets, so logs do not show which state is
        // meant.
        return "Initial";
    }
}
