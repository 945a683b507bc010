/*
 * Gathers the find home layout's LinearLayout root and three MaterialButtons into one object. Each
 * inflate overload produces the tree and then relies on bind. bind resolves the buttons in field
 * order and stops with a NullPointerException at the first id that is not present.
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
 * View binding of layout frag_gpsb_ob_find_home, written in the shape of the generated ones.
 */
public final class FragGpsbObFindHomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton txFindHomeNegative;
    public final MaterialButton txFindHomePositive;
    public final MaterialButton txFindSystemPositive;

    public FragGpsbObFindHomeBinding(LinearLayout rootView, MaterialButton txFindHomeNegative, MaterialButton txFindHomePositive, MaterialButton txFindSystemPositive) {
        this.rootView = rootView;
        this.txFindHomeNegative = txFindHomeNegative;
        this.txFindHomePositive = txFindHomePositive;
        this.txFindSystemPositive = txFindSystemPositive;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params from a
     * container.
     */
    public static FragGpsbObFindHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call; attaching is done by hand below, which
     * needs a non-null parent when attachToParent is true.
     */
    public static FragGpsbObFindHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_find_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObFindHomeBinding bind(View rootView) {
        // Starts at 0 and is overwritten before every lookup, so the exception always carries the
        // id whose lookup returned null.
        int id = 0;
        id = R.id.tx_find_home_negative;
        MaterialButton txFindHomeNegative = rootView.findViewById(id);
        if (txFindHomeNegative == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tx_find_home_positive;
        MaterialButton txFindHomePositive = rootView.findViewById(id);
        if (txFindHomePositive == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tx_find_system_positive;
        MaterialButton txFindSystemPositive = rootView.findViewById(id);
        if (txFindSystemPositive == null) {
            throw missingView(rootView, id);
        }
        // Reached only after all three lookups succeed; the root cast requires a LinearLayout.
        return new FragGpsbObFindHomeBinding((LinearLayout) rootView, txFindHomeNegative, txFindHomePositive, txFindSystemPositive);
    }

    /**
     * The exception is built here but thrown by the caller in bind.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
