package maps;

import mapsmodel.MarkerWrapper;

/**
 * Told when a marker on the map is tapped.
 */
public interface DoorHeaderViewHolder {
    void onMarkerAdded(MarkerWrapper marker);
}
