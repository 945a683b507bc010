package app.fence;

import android.os.Parcelable;

/**
 * An alert shown in the GPSB fence tab's alert list (AlertAdapter), such as StimSettingsOutOfSync.
 */
public interface AlertItem extends Parcelable {
}
