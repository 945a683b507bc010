/*
 * Gathers the step layout's title TextView, description TextView, and primary and secondary
 * MaterialButtons under a LinearLayout root. Callers obtain it through inflate or by passing an
 * existing tree to bind. bind resolves the four views in field order and throws a
 * NullPointerException naming the first missing id, so it never passes null to the constructor.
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
 * View binding of layout frag_gpsb_ob_step, written in the shape of the generated ones.
 */
public final class FragGpsbObStepBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;

    public FragGpsbObStepBinding(LinearLayout rootView, TextView tvTitle, TextView tvDescription, MaterialButton btnPrimary, MaterialButton btnSecondary) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with a null parent and attachToParent false.
     */
    public static FragGpsbObStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached with addView only after inflation and only on request; parent must then
     * be non-null.
     */
    public static FragGpsbObStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind stops at the first failure, so a tree missing both btn_primary and btn_secondary
     * reports only btn_primary.
     */
    public static FragGpsbObStepBinding bind(View rootView) {
        int id = 0;
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_description;
        TextView tvDescription = rootView.findViewById(id);
        if (tvDescription == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_primary;
        MaterialButton btnPrimary = rootView.findViewById(id);
        if (btnPrimary == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_secondary;
        MaterialButton btnSecondary = rootView.findViewById(id);
        if (btnSecondary == null) {
            throw missingView(rootView, id);
        }
        // The root cast needs a LinearLayout; other root types throw ClassCastException.
        return new FragGpsbObStepBinding((LinearLayout) rootView, tvTitle, tvDescription, btnPrimary, btnSecondary);
    }

    /**
     * getResourceName gives the full resource name for the message instead of the integer id.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
