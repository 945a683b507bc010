package model;

import modelipc.MarkerDelegate;

/**
 * A marker laid flat on the ground (marker type 1).
 */
public final class GroundMarker extends Marker {
    public GroundMarker(MarkerDelegate delegate) {
        super(delegate);
    }
}
