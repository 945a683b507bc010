/*
 * Watches text changes in WifiPasswordFragment and, after each change, sets whether its
 * instructions view is enabled. Only afterTextChanged does work; the index given at construction
 * decides whether the IME action labels are refreshed first.
 */
package app.selretra.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensions;

// Enables the action only when input is complete and no progress is shown
public final class ButtonEnablingTextWatcher implements TextWatcher {

    public final int index;
    public final WifiPasswordFragment owner;

    public ButtonEnablingTextWatcher(WifiPasswordFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Starts false so any failed condition leaves the view disabled; setEnabled runs on every
        // change, so deleting input disables it again.
        boolean enabled = false;
        switch (index) {
            case 0:
                // Only index 0 refreshes the IME labels, and does so before the enable check.
                owner.updateImeActionLabels();
                if (WifiPasswordFragment.hasRequiredInput(owner)) {
                    ProgressBar progressBar = owner.getBinding().ivProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "ivProgress");
                    // For example, with the required input present but the progress bar visible,
                    // enabled stays false.
                    if (!ViewExtensions.isVisible(progressBar)) {
                        enabled = true;
                    }
                }
                owner.getBinding().tvInputPasswordInstructions.setEnabled(enabled);
                return;
            default:
                if (WifiPasswordFragment.hasRequiredInput(owner)) {
                    ProgressBar progressBar = owner.getBinding().ivProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "ivProgress");
                    if (!ViewExtensions.isVisible(progressBar)) {
                        enabled = true;
                    }
                }
                owner.getBinding().tvInputPasswordInstructions.setEnabled(enabled);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
