/*
 * Wraps the act_pet_breeds screen. inflate creates the tree, optionally attaches it, and passes
 * the root to bind. bind looks up the toolbar, its title, the tick image, the breed search box and
 * the breed list in that order, throwing a NullPointerException naming the first missing id. The
 * constructor fills searchView from breedSearch, so both fields hold one SearchView and whatever
 * is set through either name acts on the same widget.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout act_pet_breeds, written in the shape of the generated ones.
 */
public final class PetBreedsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final ImageView tick;
    public final SearchView breedSearch;
    /** The same search view, under the name app.prirobex.customise.QueryTextListener reads. */
    public final SearchView searchView;
    public final RecyclerView breedList;

    /**
     * There are five views, not six: the search view is passed once and stored under both names.
     */
    public PetBreedsBinding(LinearLayout rootView, Toolbar toolbar, TextView toolbarTitle, ImageView tick, SearchView breedSearch, RecyclerView breedList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tick = tick;
        this.breedSearch = breedSearch;
        this.searchView = breedSearch;
        this.breedList = breedList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root gets default layout params and is not attached.
     */
    public static PetBreedsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PetBreedsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.act_pet_breeds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PetBreedsBinding bind(View rootView) {
        int id = 0;
        id = R.id.toolbar;
        // Lookups search the whole subtree, and each assignment casts to the declared type.
        // Toolbar and SearchView must be the androidx.appcompat classes, or the cast throws
        // ClassCastException.
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.toolbar_title;
        TextView toolbarTitle = rootView.findViewById(id);
        if (toolbarTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tick;
        ImageView tick = rootView.findViewById(id);
        if (tick == null) {
            throw missingView(rootView, id);
        }
        id = R.id.breed_search;
        // A platform android.widget.SearchView at breed_search would fail this cast, because the
        // field type is the appcompat one.
        SearchView breedSearch = rootView.findViewById(id);
        if (breedSearch == null) {
            throw missingView(rootView, id);
        }
        id = R.id.breed_list;
        RecyclerView breedList = rootView.findViewById(id);
        if (breedList == null) {
            throw missingView(rootView, id);
        }
        // All five views are non-null here, and the root must be a LinearLayout.
        return new PetBreedsBinding((LinearLayout) rootView, toolbar, toolbarTitle, tick, breedSearch, breedList);
    }

    /**
     * For a missing breed_list the message ends in id/breed_list.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
