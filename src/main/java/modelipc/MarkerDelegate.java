package modelipc;

import android.os.IInterface;

/**
 * A marker drawn on the map.
 */
public interface MarkerDelegate extends IInterface {
}
