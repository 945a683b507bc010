package app.csd.extras;

/** Injector of ActCSDSettings; implemented by the activity component. */
public interface SettingsInjector {
}
