/*
 * Holds an already-found LinearLayout root with a refresh button, two text views and a nested
 * CsdTroubleshootingStepsBinding for the step list. It has no inflate or bind, so whoever
 * constructs it must supply every view, and getRoot returns the root it was given.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout csd_troubleshooting_steps: a LinearLayout root and the views the screen keeps.
 */
public final class CsdTroubleshootingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageButton refreshButton;

    public final CsdTroubleshootingStepsBinding activityButtonsBinding;

    public final TextView subtitleText;

    public final TextView statusText;

    public CsdTroubleshootingBinding(LinearLayout rootView, ImageButton refreshButton, CsdTroubleshootingStepsBinding activityButtonsBinding, TextView subtitleText, TextView statusText) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.activityButtonsBinding = activityButtonsBinding;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
