/*
 * Abstract notification listener service base that carries a static companion object and one
 * static mutable list shared across the whole process.
 */
package app.factory;

import android.service.notification.NotificationListenerService;

import java.util.ArrayList;

public abstract class AppNotificationListener extends NotificationListenerService {
    public static final AppNotificationListenerCompanion Companion = new AppNotificationListenerCompanion();
    public static final ArrayList activeNotifications = new ArrayList<>();
}
