/*
 * Stores the fence-editing fragment and its GoogleMap for a RalleNoListener; the constructor only
 * assigns the two final fields.
 */
package app.fence2;

import ralleno.RalleNoListener;
import com.google.android.gms.maps.GoogleMap;

public final class FenceDragBinder implements RalleNoListener {
    public final CreateOrEditFenceFragment fragment;
    public final GoogleMap map;

    public FenceDragBinder(CreateOrEditFenceFragment createOrEditFenceFragment, GoogleMap mapDelegate) {
        this.fragment = createOrEditFenceFragment;
        this.map = mapDelegate;
    }
}
