/*
 * Holds the views of a time-zone step: skip and next buttons, an info image button, a hint and a
 * helper link text, all under a LinearLayout root.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout fragment_timezone: a LinearLayout root and the views the screen keeps.
 */
public final class TimeZoneBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton skip;

    public final MaterialButton next;

    public final ImageButton info;

    public final TextView hint;

    public final TextView tzHelperLink;

    /**
     * skip and next are both MaterialButtons, and hint and tzHelperLink are both TextViews, so the
     * caller must keep their order.
     */
    public TimeZoneBinding(LinearLayout rootView, MaterialButton skip, MaterialButton next, ImageButton info, TextView hint, TextView tzHelperLink) {
        this.rootView = rootView;
        this.skip = skip;
        this.next = next;
        this.info = info;
        this.hint = hint;
        this.tzHelperLink = tzHelperLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
