/*
 * Holds a ConstraintLayout root and a PsSDTRecyclerViewBottomFade view from the same layout,
 * exposing the latter as bottomFade for direct configuration.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade;

public final class ConstraintRecyclerFadeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final PsSDTRecyclerViewBottomFade bottomFade;

    public ConstraintRecyclerFadeBinding(
            @NonNull ConstraintLayout root,
            @NonNull PsSDTRecyclerViewBottomFade bottomFade
    ) {
        this.root = root;
        this.bottomFade = bottomFade;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout, which is what the caller places on screen.
        return root;
    }

}
