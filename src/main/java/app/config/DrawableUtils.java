package app.config;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;

import androidx.core.app.ActivityCompat;

/**
 * Small platform helpers: the bottom sheet's window background, whose coloured second layer is
 * pushed down by the display height so that it only shows behind the navigation bar, and the
 * location permission's rationale flag.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static void applyLayerHeight(LayerDrawable layerDrawable, int height) {
        layerDrawable.setLayerInsetTop(1, height);
    }

    /** Whether the fine location request should be explained before asking again. */
    public static boolean shouldShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
    }
}
