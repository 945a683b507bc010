/*
 * Holds a pick-and-confirm screen: confirm and cancel buttons, a RecyclerView list, a search view
 * and three text views for the current selection. All of them sit under a RelativeLayout root and
 * are fixed at construction.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout fragment_product_setup_pick_product: a RelativeLayout root and the views the screen keeps.
 */
public final class SearchBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final MaterialButton confirm;

    public final MaterialButton cancel;

    public final RecyclerView list;

    /**
     * This is the platform android.widget.SearchView, not an AppCompat class.
     */
    public final SearchView search;

    /**
     * Typed as TextView, not ImageView, despite its name.
     */
    public final TextView selectedImage;

    public final TextView selectedName;

    public final TextView selectedDesc;

    /**
     * Nothing is validated; the fields hold exactly the arguments given.
     */
    public SearchBinding(RelativeLayout rootView, MaterialButton confirm, MaterialButton cancel, RecyclerView list, SearchView search, TextView selectedImage, TextView selectedName, TextView selectedDesc) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.cancel = cancel;
        this.list = list;
        this.search = search;
        this.selectedImage = selectedImage;
        this.selectedName = selectedName;
        this.selectedDesc = selectedDesc;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
