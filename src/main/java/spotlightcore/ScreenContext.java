package spotlightcore;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/** The screen a spotlight is drawn on: its context, its overlay view and its display metrics. */
public final class ScreenContext {
    public final Context context;
    public final View view;
    public final DisplayMetrics displayMetrics;

    public ScreenContext(Activity activity, View view) {
        this.context = activity;
        this.view = view;
        this.displayMetrics = activity.getResources().getDisplayMetrics();
    }
}
