/*
 * Wraps a view and reads its current size, which is 0 before the view is laid out.
 */
package spotlightcore;

import android.view.View;

/** The view a spotlight focuses on. */
public final class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }
}
