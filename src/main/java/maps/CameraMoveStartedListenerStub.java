/*
 * Camera-move-started listener stub on IntActionStub that stores the given AppContextHolder;
 * MapDelegate registers it under code 96.
 */
package maps;

import app.maps.ipc.IntActionStub;

public final class CameraMoveStartedListenerStub extends IntActionStub {
    public final AppContextHolder listener;

    public CameraMoveStartedListenerStub(AppContextHolder appContextHolder) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 3);
        this.listener = appContextHolder;
    }
}
