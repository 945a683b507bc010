/*
 * Parcelable marker for the optional product-specific part of ProductType.
 */
package device;

import android.os.Parcelable;

public interface ProductSpecificType extends Parcelable {
}
