/*
 * Binds the frag_scf_ob_reprovisioning_step1 layout, whose LinearLayout root holds two buttons and
 * a text view. inflate creates the view tree and delegates to bind. bind checks each required view
 * in field order and stops at the first absent one with a NullPointerException built by
 * missingView. Only when all three are found does it build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf_ob_reprovisioning_step1, written in the shape of the generated ones.
 */
public final class FragScfObReprovisioningStep1Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btBack;
    public final MaterialButton btContinue;
    public final TextView tvLedBlueSteps;

    public FragScfObReprovisioningStep1Binding(LinearLayout rootView, MaterialButton btBack, MaterialButton btContinue, TextView tvLedBlueSteps) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btContinue = btContinue;
        this.tvLedBlueSteps = tvLedBlueSteps;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObReprovisioningStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfObReprovisioningStep1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding to it happens below, so
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.frag_scf_ob_reprovisioning_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObReprovisioningStep1Binding bind(View rootView) {
        // id is reused for each lookup, so at the throw it always holds the id that was just not
        // found, and the message names that view.
        int id;
        id = R.id.firstButton_2;
        MaterialButton btBack = rootView.findViewById(id);
        if (btBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.circleImageView;
        MaterialButton btContinue = rootView.findViewById(id);
        if (btContinue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.primaryText_2;
        TextView tvLedBlueSteps = rootView.findViewById(id);
        if (tvLedBlueSteps == null) {
            throw missingView(rootView, id);
        }
        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException after all three lookups have passed.
        return new FragScfObReprovisioningStep1Binding((LinearLayout) rootView, btBack, btContinue, tvLedBlueSteps);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw and the compiler
     * still sees the branch end. getResourceName turns the int id into its full resource name for
     * the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
