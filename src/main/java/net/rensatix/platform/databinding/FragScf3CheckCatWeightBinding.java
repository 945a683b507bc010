/*
 * Holds the root, an edit button, a yes button and two texts of frag_scf3_check_cat_weight,
 * exactly as passed to the constructor. There is no inflate or bind here, so nothing checks the
 * views: a null passed in stays null, and getRoot returns whatever root was supplied.
 */
package net.rensatix.platform.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout frag_scf3_check_cat_weight, built view by view by its factory.
 */
public final class FragScf3CheckCatWeightBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnEdit;
    public final MaterialButton btnYes;
    public final TextView text2;
    public final TextView text3;

    public FragScf3CheckCatWeightBinding(ConstraintLayout rootView, MaterialButton btnEdit, MaterialButton btnYes, TextView text2, TextView text3) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnYes = btnYes;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
