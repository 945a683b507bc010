/*
 * Keeps a searchable list screen's views under a LinearLayout root: an inner linear layout, a
 * picture card, a RecyclerView, a search view and a label. The constructor sets each one once.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for layout search_list: a LinearLayout root and the views the screen keeps.
 */
public final class SearchListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout linearLayout3;

    public final MaterialCardView pictureCard;

    /**
     * A RecyclerView, though it is named like a ListView.
     */
    public final RecyclerView listView;

    /**
     * Despite its name, this is a SearchView, not an ImageView.
     */
    public final SearchView imageView;

    public final TextView listLabel;

    public SearchListBinding(LinearLayout rootView, LinearLayout linearLayout3, MaterialCardView pictureCard, RecyclerView listView, SearchView imageView, TextView listLabel) {
        this.rootView = rootView;
        this.linearLayout3 = linearLayout3;
        this.pictureCard = pictureCard;
        this.listView = listView;
        this.imageView = imageView;
        this.listLabel = listLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
