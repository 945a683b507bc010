/*
 * Gives typed access to the intro screen of the scf onboarding, whose LinearLayout root holds a
 * back control and a continue button. Inflation leads into bind, which finds both views by id and
 * throws through missingView on the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_intro, written in the shape of the generated ones.
 */
public final class FragScfObIntroBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final MaterialButton btnContinue;

    public FragScfObIntroBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfObIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses View.findViewById, which also checks the root itself. The shared id variable holds the
     * id being looked up, so missingView names exactly the one that failed.
     */
    public static FragScfObIntroBinding bind(View rootView) {
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // If the layout's root is not a LinearLayout, this cast throws ClassCastException after
        // both lookups succeed.
        return new FragScfObIntroBinding((LinearLayout) rootView, btnBack, btnContinue);
    }

    /**
     * Builds the exception rather than throwing it, so the caller's throw statement keeps the
     * method's control flow visible; the text ends with the package:id/entry name of the id.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
