package app.factory;

/** AppNotificationListener's companion object: it holds no members. */
public final class AppNotificationListenerCompanion {
}
