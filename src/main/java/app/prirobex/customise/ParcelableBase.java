/*
 * Declares an abstract Parcelable base class that adds no members of its own.
 */
package app.prirobex.customise;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
