/*
 * Holds the root and the add-more and next buttons of frag_scf3_cats_added, set once in the
 * constructor without checks. With no inflate or bind here, a null passed in stays null in its
 * field.
 */
package net.rensatix.platform.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout frag_scf3_cats_added, built view by view by its factory.
 */
public final class FragScf3CatsAddedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnAddMore;
    public final MaterialButton btnNext;

    public FragScf3CatsAddedBinding(ConstraintLayout rootView, MaterialButton btnAddMore, MaterialButton btnNext) {
        this.rootView = rootView;
        this.btnAddMore = btnAddMore;
        this.btnNext = btnNext;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
