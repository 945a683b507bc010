/*
 * Camera-move listener stub built on ActionStub, keeping the given ConnectionFailure in listener;
 * MapDelegate sends it under code 97.
 */
package maps;

import app.maps.ipc.ActionStub;

public final class CameraMoveListenerStub extends ActionStub {
    public final ConnectionFailure listener;

    public CameraMoveListenerStub(ConnectionFailure connectionFailure) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 3);
        this.listener = connectionFailure;
    }
}
