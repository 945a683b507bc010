/*
 * Marker-click listener stub on MarkerAddedStub holding a DoorHeaderViewHolder; MapDelegate
 * registers it under transaction code 30.
 */
package maps;

import app.maps.ipc.MarkerAddedStub;

public final class MarkerClickListenerStub extends MarkerAddedStub {
    public final DoorHeaderViewHolder listener;

    public MarkerClickListenerStub(DoorHeaderViewHolder doorHeaderViewHolder) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3);
        this.listener = doorHeaderViewHolder;
    }
}
