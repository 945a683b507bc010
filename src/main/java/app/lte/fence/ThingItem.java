/*
 * Abstract Parcelable base holding an itemId. CollarItem sets it to the collar's thing name, and
 * NewPetItem sets it to a random UUID.
 */
package app.lte.fence;

import android.os.Parcelable;

public abstract class ThingItem implements Parcelable {
    public final String itemId;

    public ThingItem(String itemId) {
        this.itemId = itemId;
    }
}
