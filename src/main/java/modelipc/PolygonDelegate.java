package modelipc;

import android.os.IInterface;

/**
 * A polygon drawn on the map.
 */
public interface PolygonDelegate extends IInterface {
}
