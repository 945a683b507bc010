package app.dashboard;

/** Injector of ActSDTSettingsEditCollarName (InjectableActivity kind 0); implemented by the activity component. */
public interface ActivityCallback {
}
