/*
 * Keeps a card's LinearLayout root, its action button, a progress bar and three text views so
 * screen code can update them directly. Nothing is looked up here. The caller supplies every view
 * to the constructor, which stores each one unchecked, and getRoot returns the LinearLayout as the
 * view to attach.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout progress_card: a LinearLayout root and the views the screen keeps.
 */
public final class ProgressCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton actionButton;

    public final ProgressBar progressBar;

    public final TextView title;

    public final TextView progressText;

    public final TextView valueText;

    /**
     * Title, progressText and valueText are all TextViews, so only the argument order decides
     * which one ends up in which field.
     */
    public ProgressCardBinding(LinearLayout rootView, MaterialButton actionButton, ProgressBar progressBar, TextView title, TextView progressText, TextView valueText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.title = title;
        this.progressText = progressText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
