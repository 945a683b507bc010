package app.checks;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * State and argument checks that fail with the given message, and the drawable look-ups that
 * callers tint afterwards.
 */
public final class PreconditionChecks {

    private PreconditionChecks() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void check(boolean condition, String message) {
        checkState(condition, message);
    }

    public static void checkCondition(boolean condition, String message) {
        checkState(condition, message);
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** A copy of drawable that can be tinted on its own. */
    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }
}
