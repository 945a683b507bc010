package mapsinternal;

import android.os.IInterface;

/**
 * The map's factory of marker icons.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
