package app.pelvetec;

/** Injector of ActSmfSettings; implemented by the activity component. */
public interface SmfSettingsComponent {
}
