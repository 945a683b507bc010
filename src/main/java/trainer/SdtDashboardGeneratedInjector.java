package trainer;

/** Injector of the training collar dashboard; implemented by the activity component. */
public interface SdtDashboardGeneratedInjector {
}
