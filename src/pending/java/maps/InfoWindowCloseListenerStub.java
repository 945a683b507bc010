/*
 * Info-window-close listener stub on DashboardRefreshStub: passes the interface descriptor and 3
 * to its superclass and keeps the given LteHomeCallbacks in listener.
 */
package maps;

import app.lte.dashboard2.LteHomeCallbacks;
import app.maps.ipc.DashboardRefreshStub;

public final class InfoWindowCloseListenerStub extends DashboardRefreshStub {
    public final LteHomeCallbacks listener;

    public InfoWindowCloseListenerStub(LteHomeCallbacks lteHomeCallbacks) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener", 3);
        this.listener = lteHomeCallbacks;
    }
}
