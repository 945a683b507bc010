package app.dashboard2;

/** Where the dashboard is sent next (DashboardViewState.navigation): EnabledBluetooth or a PermissionNavigation. */
public interface AccountRepository {
}
