/*
 * Binds a filter card layout's three child views and exposes the card as its root. inflate adds
 * the inflated view to the parent only when asked, then hands it to bind. bind looks up each child
 * by id in turn, and the first one missing ends in a NullPointerException naming that id.
 */
package app.torsavo.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.rensatix.platform.R;

/**
 * View binding of layout item_scf3_filter_card, the pet, device and waste options of the litter
 * box event filters: cardView the option's picture, label its name, image the selected tick.
 */
public final class FilterCardBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot.
     */
    public final MaterialCardView materialCardView;
    public final ImageView cardView;
    public final TextView label;
    public final ImageView image;

    public FilterCardBinding(MaterialCardView materialCardView, ImageView cardView, TextView label, ImageView image) {
        this.materialCardView = materialCardView;
        this.cardView = cardView;
        this.label = label;
        this.image = image;
    }

    @Override
    public MaterialCardView getRoot() {
        return materialCardView;
    }

    public static FilterCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the card itself rather than the parent, while still
        // using the parent for layout params. The card is added by hand below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_scf3_filter_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The device and waste options: the same card, not attached to parent. */
    public static FilterCardBinding inflateCard(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FilterCardBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception names the view that was missing.
        // For example, a missing label reports filter_card_label.
        int id = R.id.filter_card_picture;
        ImageView cardView = rootView.findViewById(id);
        if (cardView != null) {
            id = R.id.filter_card_label;
            TextView label = rootView.findViewById(id);
            if (label != null) {
                id = R.id.filter_card_tick;
                ImageView image = rootView.findViewById(id);
                if (image != null) {
                    // The root is cast to MaterialCardView, so a layout with another root type
                    // fails here with ClassCastException.
                    return new FilterCardBinding((MaterialCardView) rootView, cardView, label, image);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
