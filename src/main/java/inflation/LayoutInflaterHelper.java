package inflation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates an activity's layout with the activity's own LayoutInflater (view binding initialisers). */
public final class LayoutInflaterHelper {
    private LayoutInflaterHelper() {
    }

    /** description names the inflater in the null check, as generated binding code does. */
    public static View inflate(Activity activity, String description, int layoutId, ViewGroup parent, boolean attachToParent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater == null) {
            throw new NullPointerException(description);
        }
        return inflater.inflate(layoutId, parent, attachToParent);
    }
}
