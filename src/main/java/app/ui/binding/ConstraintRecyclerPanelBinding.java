/*
 * Couples a ConstraintLayout root with one RecyclerView, exposed as recycler, so a screen can set
 * its adapter without an id search.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recycler;

    public ConstraintRecyclerPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recycler
    ) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the enclosing layout rather than the list.
        return root;
    }

}
