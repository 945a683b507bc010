package wrappers;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context with one overlay theme applied (AppCompat's ContextThemeWrapper) that remembers which. */
public class ThemedContext extends ContextThemeWrapper {
    public final int themeResource;

    public ThemedContext(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
