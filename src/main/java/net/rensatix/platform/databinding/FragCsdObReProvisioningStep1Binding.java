/*
 * Binds the frag_csd_ob_re_provisioning_step1 layout, whose LinearLayout root holds two text views
 * and two buttons, into final public fields. inflate creates the view tree and delegates to bind,
 * and bind can also be called on an existing tree. Lookups run in the order tv_step1, tv_step2,
 * btn_continue, btn_return_home, so when several views are missing only the first one in that
 * order is reported.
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
 * View binding of layout frag_csd_ob_re_provisioning_step1, written in the shape of the generated ones.
 */
public final class FragCsdObReProvisioningStep1Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvStep1;
    public final TextView tvStep2;
    public final MaterialButton btnContinue;
    public final MaterialButton btnReturnHome;

    public FragCsdObReProvisioningStep1Binding(LinearLayout rootView, TextView tvStep1, TextView tvStep2, MaterialButton btnContinue, MaterialButton btnReturnHome) {
        this.rootView = rootView;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.btnContinue = btnContinue;
        this.btnReturnHome = btnReturnHome;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObReProvisioningStep1Binding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, which suits callers that add the root
        // to a container themselves later.
        return inflate(inflater, null, false);
    }

    public static FragCsdObReProvisioningStep1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_ob_re_provisioning_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so a matching id anywhere below the root
     * is accepted. The root is cast to LinearLayout only after all four lookups succeed; a root of
     * another type then throws ClassCastException.
     */
    public static FragCsdObReProvisioningStep1Binding bind(View rootView) {
        int id = 0;
        id = R.id.tv_step1;
        TextView tvStep1 = rootView.findViewById(id);
        if (tvStep1 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_step2;
        TextView tvStep2 = rootView.findViewById(id);
        if (tvStep2 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_return_home;
        MaterialButton btnReturnHome = rootView.findViewById(id);
        if (btnReturnHome == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdObReProvisioningStep1Binding((LinearLayout) rootView, tvStep1, tvStep2, btnContinue, btnReturnHome);
    }

    /**
     * Builds but does not throw the exception, so each caller writes throw and the compiler treats
     * that branch as ending there. getResourceName turns the numeric id into a readable resource
     * name for the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
