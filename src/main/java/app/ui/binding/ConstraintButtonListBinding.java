/*
 * Groups a ConstraintLayout root with a MaterialButton and a RecyclerView. The constructor
 * performs no lookup or check, so whoever builds it must already hold all three views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final RecyclerView recycler;

    public ConstraintButtonListBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton button,
            @NonNull RecyclerView recycler
    ) {
        this.root = root;
        this.button = button;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root layout; the button and the list are reached only through their fields.
        return root;
    }

}
