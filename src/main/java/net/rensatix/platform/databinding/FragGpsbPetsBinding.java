/*
 * Binds layout frag_gpsb_pets, a LinearLayout root holding a RecyclerView and a TextView. inflate
 * builds the view tree without attaching it, attaches it only on request, and hands it to bind.
 * bind resolves both children by id and fails at the first absent one, so every binding it returns
 * has non-null fields.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_pets, written in the shape of the generated ones.
 */
public final class FragGpsbPetsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView tvReEntryObCta;

    public FragGpsbPetsBinding(LinearLayout rootView, RecyclerView recyclerView, TextView tvReEntryObCta) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvReEntryObCta = tvReEntryObCta;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbPetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbPetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is only consulted for layout parameters here. When attachToParent is true it must
        // be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.frag_gpsb_pets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbPetsBinding bind(View rootView) {
        int id = 0;
        // recycler_view is checked before tv_re_entry_ob_cta, so when both are absent the
        // exception names recycler_view.
        id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_re_entry_ob_cta;
        TextView tvReEntryObCta = rootView.findViewById(id);
        if (tvReEntryObCta == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other type fails with a ClassCastException at this
        // cast, after both children were found.
        return new FragGpsbPetsBinding((LinearLayout) rootView, recyclerView, tvReEntryObCta);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
