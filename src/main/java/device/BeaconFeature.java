/*
 * Marker for Parcelable beacon readings; it adds no methods beyond Parcelable.
 */
package device;

import android.os.Parcelable;

public interface BeaconFeature extends Parcelable {
}
