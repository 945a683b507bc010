/*
 * Binds the frag_lte_search_address_sheet layout: a close icon, a search field, a clear icon, a
 * location text and a places list, plus a message area, a results area and a shimmer. The lookups
 * are split in two. bind checks the first five views and passes them in, then the constructor
 * finds the other six itself through find, searching the content view it is given. bind passes the
 * root as that content view, so all eleven views come from one tree. Both inflate overloads end in
 * bind.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_search_address_sheet: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteSearchAddressSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final EditText etSearch;

    public final ImageView ivClearSearch;

    public final TextView tvYourLocation;

    public final RecyclerView rvPlaces;

    public final ImageView ivSearchMessage;

    public final TextView tvSearchMessageTitle;

    public final TextView tvSearchMessageDescription;

    public final LinearLayout llMessageContainer;

    public final LinearLayout llSearchResults;

    public final ShimmerFrameLayout shimmer;

    /**
     * content must contain every message and result view. If any is absent the constructor throws,
     * so a binding never exists with those six fields null. The checks run in field order, so the
     * first missing view is the one reported.
     */
    public FragLteSearchAddressSheetBinding(ConstraintLayout rootView, ImageView ivClose, EditText etSearch, ImageView ivClearSearch, TextView tvYourLocation, RecyclerView rvPlaces, View content) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.etSearch = etSearch;
        this.ivClearSearch = ivClearSearch;
        this.tvYourLocation = tvYourLocation;
        this.rvPlaces = rvPlaces;
        // find takes its type from the field it is assigned to, so a view of another class under
        // this id fails with ClassCastException at this assignment rather than inside find.
        this.ivSearchMessage = find(content, R.id.ivSearchMessage);
        this.tvSearchMessageTitle = find(content, R.id.tvSearchMessageTitle);
        this.tvSearchMessageDescription = find(content, R.id.tvSearchMessageDescription);
        this.llMessageContainer = find(content, R.id.llMessageContainer);
        this.llSearchResults = find(content, R.id.llSearchResults);
        this.shimmer = find(content, R.id.shimmer);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the caller attaches the returned root itself.
     */
    public static FragLteSearchAddressSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteSearchAddressSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root and not the parent. A given
        // parent only supplies layout params.
        View view = inflater.inflate(R.layout.frag_lte_search_address_sheet, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteSearchAddressSheetBinding bind(View view) {
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivClose)));
        }
        EditText etSearch = ViewBindings.findChildViewById(view, R.id.etSearch);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.etSearch)));
        }
        ImageView ivClearSearch = ViewBindings.findChildViewById(view, R.id.ivClearSearch);
        if (ivClearSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivClearSearch)));
        }
        TextView tvYourLocation = ViewBindings.findChildViewById(view, R.id.tvYourLocation);
        if (tvYourLocation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvYourLocation)));
        }
        RecyclerView rvPlaces = ViewBindings.findChildViewById(view, R.id.rvPlaces);
        if (rvPlaces == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvPlaces)));
        }
        // The root itself is passed as content, so the constructor's six lookups search the same
        // tree. A missing one throws from the constructor, after these five checks have passed.
        return new FragLteSearchAddressSheetBinding((ConstraintLayout) view, ivClose, etSearch, ivClearSearch, tvYourLocation, rvPlaces, view);
    }

    /** The search message and result views; a missing one fails with the name of its id. */
    private static <T extends View> T find(View view, int id) {
        // Returns only a non-null view. As in bind, the id's resource name goes into the exception
        // message.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
