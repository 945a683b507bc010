/*
 * Wraps the overview layout's LinearLayout root, one MaterialButton and an included extra section,
 * which gets its own LayoutExtraButtonBinding. bind finds the button, then the extra view,
 * throwing a NullPointerException that names any missing id. It builds the nested binding from the
 * found view before constructing this one.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_ob_overview, written in the shape of the generated ones.
 */
public final class FragGpsbObOverviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    /**
     * Nested binding produced by LayoutExtraButtonBinding.bind from the view with id R.id.extra.
     */
    public final LayoutExtraButtonBinding extra;

    public FragGpsbObOverviewBinding(LinearLayout rootView, MaterialButton button, LayoutExtraButtonBinding extra) {
        this.rootView = rootView;
        this.button = button;
        this.extra = extra;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbObOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached; the root is added to parent only when attachToParent is true, and
     * parent must then be non-null.
     */
    public static FragGpsbObOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObOverviewBinding bind(View rootView) {
        int id = 0;
        id = R.id.button;
        MaterialButton button = rootView.findViewById(id);
        if (button == null) {
            throw missingView(rootView, id);
        }
        id = R.id.extra;
        // Looked up as a plain View because only its presence is checked here before the nested
        // bind takes over.
        View extraView = rootView.findViewById(id);
        if (extraView == null) {
            throw missingView(rootView, id);
        }
        // An exception from the nested bind leaves this bind without a result.
        LayoutExtraButtonBinding extra = LayoutExtraButtonBinding.bind(extraView);
        return new FragGpsbObOverviewBinding((LinearLayout) rootView, button, extra);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
