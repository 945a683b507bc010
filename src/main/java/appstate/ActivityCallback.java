package appstate;

/**
 * Whether the app is in the foreground: one app-wide instance, which PsApplication's lifecycle
 * observer sets true on the process's onStart and false on its onStop.
 */
public final class ActivityCallback {
    public boolean active;

    public final boolean isForeground() {
        return this.active;
    }
}
