/*
 * Wraps a view's context in the materialThemeOverlay style from its attributes and then layers on
 * the theme named by android:theme or the app theme attribute. The original context is returned
 * unchanged when no overlay is set or the same overlay is already applied.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrappers.ThemedContext;

public abstract class ThemeOverlay {
    /**
     * Index order matters: index 0 is read as android:theme and index 1 as the app theme
     * attribute.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, net.rensatix.platform.R.attr.theme};
    public static final int[] STYLE_ATTRS = {net.rensatix.platform.R.attr.materialThemeOverlay};

    /** Wraps the context in the overlay style from STYLE_ATTRS unless that style is already applied. */
    public static Context resolveThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // getResourceId returns 0 when no overlay is set in the attributes, default style or style
        // resource; the array is recycled straight after the read.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        typedArrayObtainStyledAttributes.recycle();
        // The same overlay is not wrapped twice, which keeps nested views from stacking identical
        // wrappers.
        boolean alreadyThemed = context instanceof ThemedContext && ((ThemedContext) context).themeResource == resourceId;
        if (resourceId == 0 || alreadyThemed) {
            return context;
        }
        ThemedContext themedContext = new ThemedContext(context, resourceId);
        // Read from the original context, not the wrapper, so only the view's own attributes
        // decide the extra theme.
        TypedArray typedArrayObtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId2 = typedArrayObtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = typedArrayObtainStyledAttributes2.getResourceId(1, 0);
        typedArrayObtainStyledAttributes2.recycle();
        // android:theme wins when both are set; the app theme attribute is used only when
        // android:theme is absent, and nothing extra is applied when both are 0.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            // force is true, so this theme's values override those from the overlay.
            themedContext.getTheme().applyStyle(resourceId2, true);
        }
        return themedContext;
    }
}
