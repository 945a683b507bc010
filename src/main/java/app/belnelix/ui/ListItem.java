/*
 * Abstract Parcelable base that ActivityItem2, DateItem and EmptyItem extend; it adds no state.
 */
package app.belnelix.ui;

import android.os.Parcelable;

public abstract class ListItem implements Parcelable {

    /**
     * Default constructor.
     */
    public ListItem() {
    }


}
