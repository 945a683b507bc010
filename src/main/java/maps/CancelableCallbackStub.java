/*
 * Cancelable-callback stub on StatusStub: passes the interface descriptor and 3 upward and keeps
 * the given SharedHelpers in callback.
 */
package maps;

import app.boundary.SharedHelpers;
import app.maps.ipc.StatusStub;

public final class CancelableCallbackStub extends StatusStub {
    public final SharedHelpers callback;

    public CancelableCallbackStub(SharedHelpers sharedHelpers) {
        super("com.google.android.gms.maps.internal.ICancelableCallback", 3);
        this.callback = sharedHelpers;
    }
}
