package app.settings.ui;

/** Injector of PrimaryButtonFragment; implemented by the fragment component. */
public interface PreferenceEntryPoint {
}
