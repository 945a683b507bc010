/*
 * Declares a one-method callback, onSettingsChanged, whose only argument is a
 * DebugOptionsFragment.
 */
package app.debug;

public interface SettingsCallback {
    void onSettingsChanged(DebugOptionsFragment debugOptionsFragment);
}
