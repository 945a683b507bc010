package units;

import android.content.res.Resources;

/** Density conversion on the device's display metrics. */
public final class Dimensions {
    private Dimensions() {
    }

    /** dp to pixels, e.g. 10 dp on a 3x screen is 30 px. */
    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
