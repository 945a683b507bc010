/*
 * Common Parcelable parent of the enabled, on/off and name payload classes.
 */
package app.ui;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
