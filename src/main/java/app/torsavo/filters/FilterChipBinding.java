/*
 * Wraps the views of one filter row so an adapter can reach the label, the check box and the inner
 * layout without repeated lookups. inflate and inflateDate differ only in the layout resource they
 * pass to inflateLayout; both then go through bind, so either layout must carry the same three
 * view ids and a MaterialCardView root. The binding holds nothing beyond the four final view
 * references set once in the constructor.
 */
package app.torsavo.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.rensatix.platform.R;

/**
 * View binding of the litter box filter rows FiltersListAdapter shows: a card (layout
 * item_scf3_filter_chip: an applied filter, first its label, second its tick) or a date row
 * (item_scf3_filter_date: first the period, second its check box).
 */
public final class FilterChipBinding implements ViewBinding {
    public final MaterialCardView materialCardView;
    public final ConstraintLayout constraintLayout;
    public final TextView first;
    public final CheckBox second;

    public FilterChipBinding(MaterialCardView materialCardView, ConstraintLayout constraintLayout, TextView first, CheckBox second) {
        this.materialCardView = materialCardView;
        this.constraintLayout = constraintLayout;
        this.first = first;
        this.second = second;
    }

    @Override
    public MaterialCardView getRoot() {
        return materialCardView;
    }

    public static FilterChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflateLayout(inflater, R.layout.item_scf3_filter_chip, parent, attachToParent));
    }

    public static FilterChipBinding inflateDate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflateLayout(inflater, R.layout.item_scf3_filter_date, parent, attachToParent));
    }

    /**
     * Inflating with attachToRoot false while still passing the parent lets the parent generate
     * the root's LayoutParams. The root is then added by hand, so attachToParent true needs a
     * non-null parent.
     */
    private static View inflateLayout(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return root;
    }

    public static FilterChipBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. When a lookup returns null, the
        // exception message names exactly that missing view, and the lookups after it are never
        // tried.
        int id = R.id.filter_row_content;
        ConstraintLayout constraintLayout = rootView.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.filter_row_label;
            TextView first = rootView.findViewById(id);
            if (first != null) {
                id = R.id.filter_row_check;
                CheckBox second = rootView.findViewById(id);
                if (second != null) {
                    // The cast throws ClassCastException if the inflated root is not a
                    // MaterialCardView.
                    return new FilterChipBinding((MaterialCardView) rootView, constraintLayout, first, second);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
