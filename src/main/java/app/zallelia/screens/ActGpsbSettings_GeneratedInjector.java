package app.zallelia.screens;

/** Injector of ActGpsbSettings (SettingsInjectingBase casts generatedComponent() to it); implemented by the activity component. */
public interface ActGpsbSettings_GeneratedInjector {
}
