/*
 * Binds the frag_csd_ob_setup_product layout, a LinearLayout root containing an included back
 * section and a continue button. inflate creates the tree and calls bind. bind finds the back
 * container view, passes it to IncludeBackBinding.bind, then finds btn_continue. It throws a
 * NullPointerException with the resource name of whichever id is missing first.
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
 * View binding of layout frag_csd_ob_setup_product, written in the shape of the generated ones.
 */
public final class FragCsdObSetupProductBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final IncludeBackBinding back;
    public final MaterialButton btnContinue;

    public FragCsdObSetupProductBinding(LinearLayout rootView, IncludeBackBinding back, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.back = back;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObSetupProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObSetupProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_ob_setup_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObSetupProductBinding bind(View rootView) {
        int id = 0;
        id = R.id.back;
        // The included section is fetched as a plain View and checked for null before the nested
        // bind receives it, so a missing section is reported under the id back.
        View backView = rootView.findViewById(id);
        if (backView == null) {
            throw missingView(rootView, id);
        }
        IncludeBackBinding back = IncludeBackBinding.bind(backView);
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // Because the cast comes last, a root that is not a LinearLayout is reported only after
        // both child lookups pass.
        return new FragCsdObSetupProductBinding((LinearLayout) rootView, back, btnContinue);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
