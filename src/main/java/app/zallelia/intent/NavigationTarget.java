package app.zallelia.intent;

import android.os.Parcelable;

/**
 * Where the GPSB home screen goes once it is open, handed to it in its intent.
 */
public interface NavigationTarget extends Parcelable {
}
