package res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Colour and font look-ups of the widgets and spans; hands on to AndroidX's ResourcesCompat. */
public final class ResourceHelper {
    /** The per-thread TypedValue that resource look-ups reuse. */
    public static final ThreadLocal<TypedValue> cache = new ThreadLocal<>();

    private ResourceHelper() {
    }

    /** The colour of the resource id, resolved without a theme. */
    public static int getColor(Resources resources, int id) {
        return ResourcesCompat.getColor(resources, id, null);
    }

    /** The font of the resource id; throws Resources.NotFoundException when it is missing. */
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /** The font family of the resource id (a font or a font-family resource). */
    public static Typeface getFontFamily(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
