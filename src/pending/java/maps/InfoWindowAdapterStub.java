/*
 * Info-window adapter stub on MarkerInfoStub: passes the interface descriptor and 3 to its
 * superclass and keeps the given PetInfoWindowAdapter in adapter.
 */
package maps;

import app.maps.ipc.MarkerInfoStub;
import net.rensatix.platform.views.lte.dashboard.map.PetInfoWindowAdapter;

public final class InfoWindowAdapterStub extends MarkerInfoStub {
    public final PetInfoWindowAdapter adapter;

    public InfoWindowAdapterStub(PetInfoWindowAdapter infoWindowAdapter) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
        this.adapter = infoWindowAdapter;
    }
}
