package maps;

import app.maps.ipc.MarkerInfoStub;
import infowindow.InfoWindowAdapter;

/**
 * Binder stub under the IInfoWindowAdapter descriptor, holding the adapter passed in.
 */
public final class InfoWindowAdapterStub extends MarkerInfoStub {
    public final InfoWindowAdapter adapter;

    public InfoWindowAdapterStub(InfoWindowAdapter infoWindowAdapter) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
        this.adapter = infoWindowAdapter;
    }
}
