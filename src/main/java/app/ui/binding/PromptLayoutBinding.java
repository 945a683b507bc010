/*
 * Holds a prompt's views under a FrameLayout root: a dismiss button, an icon, title and
 * description texts, and a positive and a negative button. The constructor assigns whatever it is
 * given, and getRoot exposes the FrameLayout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the prompt_layout layout. */
public final class PromptLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageButton dismissButton;
    public final ImageView ivIcon;
    public final TextView description;
    public final TextView title;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    /**
     * The description comes before the title in the parameter list, and both are TextViews.
     * Passing them in title-first order compiles but swaps their content.
     */
    public PromptLayoutBinding(FrameLayout root, ImageButton dismissButton, ImageView ivIcon, TextView description, TextView title, MaterialButton positiveButton, MaterialButton negativeButton) {
        this.root = root;
        this.dismissButton = dismissButton;
        this.ivIcon = ivIcon;
        this.description = description;
        this.title = title;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
