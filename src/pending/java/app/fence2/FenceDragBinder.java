package app.fence2;

import ralleno.RalleNoListener;
import maps.MapDelegate;

/**
 * Holds the fragment and map given at construction; neither field changes afterwards.
 */
public final class FenceDragBinder implements RalleNoListener {
    public final CreateOrEditFenceFragment fragment;
    public final MapDelegate map;

    public FenceDragBinder(CreateOrEditFenceFragment createOrEditFenceFragment, MapDelegate mapDelegate) {
        this.fragment = createOrEditFenceFragment;
        this.map = mapDelegate;
    }
}
