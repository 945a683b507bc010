package modelipc;

import android.os.IInterface;

/**
 * A polyline drawn on the map.
 */
public interface PolylineDelegate extends IInterface {
}
