/*
 * Holds a ConstraintLayout root with a ProgressBar and a TextView, so a screen can show progress
 * and a message from one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintProgressTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView text;

    /**
     * Arguments come progress, text, root, not in field order; each has a distinct type, so a
     * mix-up fails to compile.
     */
    public ConstraintProgressTextBinding(
            @NonNull ProgressBar progress,
            @NonNull TextView text,
            @NonNull ConstraintLayout root
    ) {
        this.root = root;
        this.progress = progress;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root ConstraintLayout.
        return root;
    }

}
