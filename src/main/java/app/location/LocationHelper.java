package app.location;

import android.content.Context;

/**
 * The app-wide location helper, built once with the application context and handed to the
 * distance calculator.
 */
public final class LocationHelper {
    public final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }
}
