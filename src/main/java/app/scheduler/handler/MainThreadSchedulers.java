/*
 * Builds the shared main-thread scheduler once, at class load. It is a HandlerScheduler on the
 * main Looper, whose async flag depends on whether the platform supports asynchronous messages.
 */
package app.scheduler.handler;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class MainThreadSchedulers {
    public static final HandlerScheduler mainThread;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // Reading the holder's field forces its initialization.
        Scheduler defaultScheduler = SchedulerHolder.scheduler;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean hasAsyncSupport = true;
        // API 22 and above are assumed to support setAsynchronous. Older releases are probed
        // because the method may be missing at runtime.
        if (sdkInt < 22) {
            // Probe once whether asynchronous messages are available on this platform.
            Message message = Message.obtain();
            try {
                message.setAsynchronous(true);
            } catch (NoSuchMethodError e) {
                hasAsyncSupport = false;
            }
            message.recycle();
        }
        mainThread = new HandlerScheduler(new Handler(mainLooper), hasAsyncSupport);
    }
}
