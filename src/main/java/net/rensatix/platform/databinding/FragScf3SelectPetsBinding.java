/*
 * Keeps the ConstraintLayout root of frag_scf3_select_pets with a ProgressBar, a RecyclerView and
 * a TextView. Without inflate or bind, instances come only from the public constructor, which
 * stores whatever it is given, null included.
 */
package net.rensatix.platform.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout frag_scf3_select_pets, built view by view by its factory.
 */
public final class FragScf3SelectPetsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar pbLoading;
    public final RecyclerView rvCats;
    public final TextView text;

    public FragScf3SelectPetsBinding(ConstraintLayout rootView, ProgressBar pbLoading, RecyclerView rvCats, TextView text) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.rvCats = rvCats;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
