/*
 * Promotes a service to the foreground with a notification id, notification and service type, and
 * logs a warning instead of throwing when the platform refuses the start.
 */
package app.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import androidx.work.Logger;

public abstract class ForegroundServiceCompat {
    public static void startForegroundSafely(Service service, int i, Notification notification, int i2) {
        try {
            // The three-argument overload also passes i2 as the foreground service type.
            service.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.get();
            String tag = Logger.tagWithPrefix("SystemFgService");
            // Logged at warning level; WorkManager's logger drops it below its minimum level.
            logger.warning(tag, "Unable to start foreground service", e);
        }
    }
}
