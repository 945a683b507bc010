/*
 * Holds typed references to the root LinearLayout, progress indicator and text view of the
 * frag_csd_ob_prov_loader layout so callers avoid repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind directly on
 * a view tree they already have. bind resolves each child by id and fails fast with a
 * NullPointerException naming the first id it cannot find.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_ob_prov_loader, written in the shape of the generated ones.
 */
public final class FragCsdObProvLoaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearProgressIndicator lpiLoader;
    public final TextView tvLoader;

    public FragCsdObProvLoaderBinding(LinearLayout rootView, LinearProgressIndicator lpiLoader, TextView tvLoader) {
        this.rootView = rootView;
        this.lpiLoader = lpiLoader;
        this.tvLoader = tvLoader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObProvLoaderBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    public static FragCsdObProvLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching is done by hand below, so a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.frag_csd_ob_prov_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObProvLoaderBinding bind(View rootView) {
        int id = 0;
        id = R.id.lpi_loader;
        LinearProgressIndicator lpiLoader = rootView.findViewById(id);
        if (lpiLoader == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_loader;
        TextView tvLoader = rootView.findViewById(id);
        if (tvLoader == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdObProvLoaderBinding((LinearLayout) rootView, lpiLoader, tvLoader);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
