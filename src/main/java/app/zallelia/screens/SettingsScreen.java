/*
 * Parcelable type shared by the screen values that GpsbSettingsIntent puts into its extra.
 */
package app.zallelia.screens;

import android.os.Parcelable;

public interface SettingsScreen extends Parcelable {
}
