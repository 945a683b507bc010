package maps;

import mapsmodel.MarkerWrapper;

/**
 * Told when a marker is dragged: its start, each move and its end.
 */
public interface ClickAction {
    void onMarkerDragStart(MarkerWrapper marker);
    void onMarkerDrag(MarkerWrapper marker);
    void onMarkerDragEnd(MarkerWrapper marker);
}
