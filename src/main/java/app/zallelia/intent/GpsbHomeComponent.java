package app.zallelia.intent;

/** Injector of ActGpsbHome; implemented by the activity component. */
public interface GpsbHomeComponent {
}
