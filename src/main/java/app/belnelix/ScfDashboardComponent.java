package app.belnelix;

/** Injector of ActScfDashboard; implemented by the activity component. */
public interface ScfDashboardComponent {
}
