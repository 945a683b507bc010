package app.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import worklog.Logger;

public abstract class ForegroundServiceCompat {
    /**
     * Starts the service in the foreground. If the system refuses, the exception is logged as a
     * warning and swallowed, so callers carry on.
     */
    public static void startForegroundSafely(Service service, int i, Notification notification, int i2) {
        try {
            service.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.get();
            String tag = SystemForegroundService.TAG;
            // 5 is the warning level
            if (logger.minLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
