/*
 * Pairs a linear progress indicator with a title text under a LinearLayout root. The constructor
 * stores the caller's views as given, and getRoot returns that root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for layout progress_label: a LinearLayout root and the views the screen keeps.
 */
public final class ProgressLabelBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearProgressIndicator progressBar;

    public final TextView titleText;

    public ProgressLabelBinding(LinearLayout rootView, LinearProgressIndicator progressBar, TextView titleText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
