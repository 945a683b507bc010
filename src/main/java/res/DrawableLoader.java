package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Drawable look-ups of the widgets; hands on to AndroidX's ResourcesCompat. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** The drawable of the resource id, styled by theme (null: no theme). */
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
