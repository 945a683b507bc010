package app.collar3;

/**
 * Injector of ActGpsbConnectingCollar (BaseConnectingCollarActivity.inject casts the activity
 * component to it); implemented by the activity component (app.di.ActivityComponent).
 */
public interface AppContextHolder {
}
