/*
 * Exposes the know system layout's LinearLayout root, two MaterialButtons and a description
 * TextView as final fields. Either inflate overload hands the new tree to bind. bind can also wrap
 * a tree built elsewhere, provided it holds all three ids, since the first missing one ends
 * binding with a NullPointerException.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_ob_know_system, written in the shape of the generated ones.
 */
public final class FragGpsbObKnowSystemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton bSureReady;
    public final MaterialButton bWhereQr;
    public final TextView tvDescription;

    public FragGpsbObKnowSystemBinding(LinearLayout rootView, MaterialButton bSureReady, MaterialButton bWhereQr, TextView tvDescription) {
        this.rootView = rootView;
        this.bSureReady = bSureReady;
        this.bWhereQr = bWhereQr;
        this.tvDescription = tvDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): a detached root with no parent.
     */
    public static FragGpsbObKnowSystemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater even when not attaching, so the root's layout attributes
     * are resolved against it.
     */
    public static FragGpsbObKnowSystemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_know_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObKnowSystemBinding bind(View rootView) {
        int id = 0;
        id = R.id.b_sure_ready;
        MaterialButton bSureReady = rootView.findViewById(id);
        if (bSureReady == null) {
            throw missingView(rootView, id);
        }
        id = R.id.b_where_qr;
        MaterialButton bWhereQr = rootView.findViewById(id);
        if (bWhereQr == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_description;
        // tv_description is also bound in the step layout's binding; findViewById searches only
        // within rootView, so the lookup stays local to this tree.
        TextView tvDescription = rootView.findViewById(id);
        if (tvDescription == null) {
            throw missingView(rootView, id);
        }
        // All three views are non-null here; the LinearLayout cast fails with ClassCastException
        // on any other root type.
        return new FragGpsbObKnowSystemBinding((LinearLayout) rootView, bSureReady, bWhereQr, tvDescription);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
