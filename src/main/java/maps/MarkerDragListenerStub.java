/*
 * Marker-drag listener stub on MarkerEventStub holding a ClickAction; MapDelegate registers it
 * under transaction code 31.
 */
package maps;

import app.maps.ipc.MarkerEventStub;

public final class MarkerDragListenerStub extends MarkerEventStub {
    public final ClickAction listener;

    public MarkerDragListenerStub(ClickAction clickAction) {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener", 3);
        this.listener = clickAction;
    }
}
