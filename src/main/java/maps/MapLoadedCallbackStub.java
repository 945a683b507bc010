/*
 * Map-loaded callback stub on ViewRefreshStub, storing the given ActPetEditCompanion;
 * MapDelegate.setOnMapLoadedCallback sends it under code 42.
 */
package maps;

import app.maps.ipc.ViewRefreshStub;

public final class MapLoadedCallbackStub extends ViewRefreshStub {
    public final ActPetEditCompanion listener;

    public MapLoadedCallbackStub(ActPetEditCompanion actPetEditCompanion) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 3);
        this.listener = actPetEditCompanion;
    }
}
