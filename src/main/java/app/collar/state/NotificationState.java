/*
 * Marker interface with no members, shared by notification states such as LoadedNotifications.
 */
package app.collar.state;

public interface NotificationState {
}
