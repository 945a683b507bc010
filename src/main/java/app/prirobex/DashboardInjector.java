package app.prirobex;

/** Injector of ActCSDDashboard; implemented by the activity component. */
public interface DashboardInjector {
}
