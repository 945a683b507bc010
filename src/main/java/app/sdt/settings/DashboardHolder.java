/*
 * Wraps one RemoteDashboardFragment reference that is set in the constructor and never changes.
 */
package app.sdt.settings;

public final class DashboardHolder {
    public final RemoteDashboardFragment dashboard;

    public DashboardHolder(RemoteDashboardFragment remoteDashboardFragment) {
        this.dashboard = remoteDashboardFragment;
    }
}
