/*
 * Holds the FrameLayout root of the two_button_layout layout, an image button for dismissing, and
 * positive and negative buttons. It has no inflate or bind method: the constructor receives every
 * view, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the two_button_layout layout. */
public final class TwoButtonLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageButton dismissButton;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    public TwoButtonLayoutBinding(FrameLayout root, ImageButton dismissButton, MaterialButton positiveButton, MaterialButton negativeButton) {
        this.root = root;
        this.dismissButton = dismissButton;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
