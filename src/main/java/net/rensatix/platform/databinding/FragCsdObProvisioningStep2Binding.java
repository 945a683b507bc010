/*
 * Binds the frag_csd_ob_provisioning_step2 layout: a LinearLayout root holding an included header
 * section and two buttons. Both inflate methods inflate the layout and pass the result to bind.
 * bind looks up the views in order, hands the header's root view to
 * IncludeProvisioningHeaderBinding.bind, and stores everything in final fields. A missing id stops
 * binding with a NullPointerException that names that id's resource.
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
 * View binding of layout frag_csd_ob_provisioning_step2, written in the shape of the generated ones.
 */
public final class FragCsdObProvisioningStep2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final IncludeProvisioningHeaderBinding header;
    public final MaterialButton btnContinue;
    public final MaterialButton btnIdontSeeThis;

    public FragCsdObProvisioningStep2Binding(LinearLayout rootView, IncludeProvisioningHeaderBinding header, MaterialButton btnContinue, MaterialButton btnIdontSeeThis) {
        this.rootView = rootView;
        this.header = header;
        this.btnContinue = btnContinue;
        this.btnIdontSeeThis = btnIdontSeeThis;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObProvisioningStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObProvisioningStep2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root pick up layout params from
        // the parent; the addView below then attaches it only when asked.
        View root = inflater.inflate(R.layout.frag_csd_ob_provisioning_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObProvisioningStep2Binding bind(View rootView) {
        int id = 0;
        // id is reassigned before each lookup so missingView reports the id that failed; the
        // initial 0 is never passed on.
        id = R.id.header;
        View headerView = rootView.findViewById(id);
        if (headerView == null) {
            throw missingView(rootView, id);
        }
        // The header view is checked for null before it is handed to the included layout's own
        // bind.
        IncludeProvisioningHeaderBinding header = IncludeProvisioningHeaderBinding.bind(headerView);
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_idont_see_this;
        MaterialButton btnIdontSeeThis = rootView.findViewById(id);
        if (btnIdontSeeThis == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdObProvisioningStep2Binding((LinearLayout) rootView, header, btnContinue, btnIdontSeeThis);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
