/*
 * Marker type shared by CountItem and PetItem, requiring them to be Parcelable.
 */
package app.dratavel;

import android.os.Parcelable;

public interface ListItem extends Parcelable {
}
