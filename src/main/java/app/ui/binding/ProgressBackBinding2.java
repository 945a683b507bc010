/*
 * Holds a ConstraintLayout root with a back-arrow button and a ProgressBar for a screen that shows
 * loading state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ProgressBackBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final PsArrowBackButtonView backButton;
    @NonNull
    public final ProgressBar progress;

    /**
     * Arguments come progress first and root second, not in field order; since each has a distinct
     * type, a mix-up fails to compile rather than swapping views.
     */
    public ProgressBackBinding2(
            @NonNull ProgressBar progress,
            @NonNull ConstraintLayout root,
            @NonNull PsArrowBackButtonView backButton
    ) {
        this.root = root;
        this.backButton = backButton;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
