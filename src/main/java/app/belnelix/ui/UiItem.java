/*
 * Empty Parcelable base type for list items such as CatItem and PlaceholderItem.
 */
package app.belnelix.ui;

import android.os.Parcelable;

public abstract class UiItem implements Parcelable {
}
