/*
 * Keeps one IconHolder as a single string in a store that initialize builds from the
 * SharedPreferences and executor. initialize must run before readCachedValue or writeCachedValue,
 * because both use remoteConfig and it stays null until then. A read rebuilds the holder from two
 * parts split on "!", and a write stores the holder's value string. All three methods synchronize
 * on the instance, so a read never sees remoteConfig while initialize is replacing it.
 */
package app.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import app.dispatch3.InjectedDialogHost;

public final class ConfigCache {
    public static WeakReference instanceRef = null;
    public final Executor executor;
    public InjectedDialogHost remoteConfig;
    public final SharedPreferences prefs;

    public ConfigCache(SharedPreferences sharedPreferences, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        this.prefs = sharedPreferences;
    }

    public final synchronized IconHolder readCachedValue() {
        IconHolder holder;
        String stored = this.remoteConfig.peek();
        Pattern pattern = IconHolder.PATTERN;
        if (TextUtils.isEmpty(stored)) {
            holder = null;
        } else {
            // The -1 limit keeps trailing empty parts, so "a!" splits into "a" and "" and still
            // builds a holder, while "a!b!c" gives three parts and returns null.
            String[] parts = stored.split("!", -1);
            if (parts.length != 2) {
                holder = null;
            } else {
                holder = new IconHolder(parts[0], parts[1]);
            }
        }
        return holder;
    }

    public final synchronized void writeCachedValue(IconHolder iconHolder) {
        this.remoteConfig.offer(iconHolder.value);
    }

    public final synchronized void initialize() {
        this.remoteConfig = InjectedDialogHost.create(this.prefs, this.executor);
    }
}
