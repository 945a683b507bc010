/*
 * Binds layout frag_gpsb_velno_nix_removing_collar, a LinearLayout root with two TextViews and a
 * MaterialButton. Both inflate overloads inflate unattached, add the root to parent only when
 * attachToParent is true, and return what bind produces. bind resolves tv_title, tv_description
 * and btn_cancel in that order and throws at the first absent one, so the fields of a returned
 * binding are never null.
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
 * View binding of layout frag_gpsb_velno_nix_removing_collar, written in the shape of the generated ones.
 */
public final class FragGpsbVelnoNixRemovingCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final MaterialButton btnCancel;

    public FragGpsbVelnoNixRemovingCollarBinding(LinearLayout rootView, TextView tvTitle, TextView tvDescription, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbVelnoNixRemovingCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbVelnoNixRemovingCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; the root is added only after
        // inflation has finished.
        View root = inflater.inflate(R.layout.frag_gpsb_velno_nix_removing_collar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbVelnoNixRemovingCollarBinding bind(View rootView) {
        int id = 0;
        // id tracks the current lookup so missingView names the view that failed. If both text
        // views are absent, only tv_title is reported.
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
        id = R.id.btn_cancel;
        MaterialButton btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type fails at this cast with a
        // ClassCastException.
        return new FragGpsbVelnoNixRemovingCollarBinding((LinearLayout) rootView, tvTitle, tvDescription, btnCancel);
    }

    /**
     * Returns the exception for bind to throw, with the full resource name of the missing id.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
