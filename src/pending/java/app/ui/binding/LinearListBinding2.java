package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root, a CardItemBinding header and a RecyclerView.
 */
public final class LinearListBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CardItemBinding header;
    @NonNull
    public final RecyclerView recycler;

    /**
     * rootView is stored as root, and getRoot returns it.
     */
    public LinearListBinding2(
            @NonNull LinearLayout rootView,
            @NonNull CardItemBinding header,
            @NonNull RecyclerView recycler
    ) {
        root = rootView;
        this.header = header;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
