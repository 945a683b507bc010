/*
 * Holds a fence list screen: a ConstraintLayout root with cancel and done buttons, a list
 * container, a progress bar, a RecyclerView, a title and a warning label. All eight are passed in
 * by the caller, since there is no inflate or bind, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout frag_lte_saving_fence_list: a ConstraintLayout root and the views the screen keeps.
 */
public final class LteSavingFenceListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnCancel;

    public final MaterialButton btnDone;

    public final LinearLayout containerList;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView title;

    public final TextView warningLabel;

    /**
     * btnCancel comes before btnDone, and title before warningLabel; same-type arguments swapped
     * here would compile and bind the wrong view.
     */
    public LteSavingFenceListBinding(ConstraintLayout rootView, MaterialButton btnCancel, MaterialButton btnDone, LinearLayout containerList, ProgressBar progressBar, RecyclerView recyclerView, TextView title, TextView warningLabel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.containerList = containerList;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.title = title;
        this.warningLabel = warningLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
