/*
 * Carries the views of an error frame: a FrameLayout root, an action button, an icon, and a title
 * and a subtitle text. It does no lookups of its own. The constructor stores the given references
 * unchanged, so these views must be found before construction.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout frame, built view by view by its factory.
 */
public final class FrameBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton button;
    public final ImageView errorIcon;
    public final TextView errorTitle;
    public final TextView errorSubtitle;

    public FrameBinding(FrameLayout rootView, MaterialButton button, ImageView errorIcon, TextView errorTitle, TextView errorSubtitle) {
        this.rootView = rootView;
        this.button = button;
        this.errorIcon = errorIcon;
        this.errorTitle = errorTitle;
        this.errorSubtitle = errorSubtitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
