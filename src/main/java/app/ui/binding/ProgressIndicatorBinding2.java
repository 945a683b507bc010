/*
 * Holds a ConstraintLayout root, one image, a linear progress indicator and four text views.
 * Callers update these fields in place instead of searching the tree again. All values come from
 * the constructor, which stores them without checks.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for layout progress_indicator2: a ConstraintLayout root and the views the screen keeps.
 */
public final class ProgressIndicatorBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final LinearProgressIndicator progressIndicator;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    /**
     * The four TextView parameters are matched to firstText through fourthText purely by position.
     */
    public ProgressIndicatorBinding2(ConstraintLayout rootView, ImageView imageView, LinearProgressIndicator progressIndicator, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
