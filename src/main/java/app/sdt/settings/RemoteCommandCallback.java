/*
 * Implements ChangeLevelListener for one dashboard fragment and one remote command button; both
 * references are fixed when it is constructed.
 */
package app.sdt.settings;

import remote.ChangeLevelListener;

import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;

public final class RemoteCommandCallback implements ChangeLevelListener {
    public final PsSDTRemoteCommandButtonView commandButton;
    public final RemoteDashboardFragment dashboard;

    public RemoteCommandCallback(RemoteDashboardFragment dashboard, PsSDTRemoteCommandButtonView commandButton) {
        this.dashboard = dashboard;
        this.commandButton = commandButton;
    }
}
