package app.zallelia;

/** Injector of ActGpsbUpdateCorrection; implemented by the activity component. */
public interface GpsbUpdateCorrectionComponent {
}
