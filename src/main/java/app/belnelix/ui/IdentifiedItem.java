/*
 * Parcelable base that stores an id, possibly null, which getId returns unless a subclass
 * overrides it.
 */
package app.belnelix.ui;

import android.os.Parcelable;

public abstract class IdentifiedItem implements Parcelable {
    public final String id;

    public IdentifiedItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
