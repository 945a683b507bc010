/*
 * Keeps the ScrollView root of frag_scf3_ob_plug_in with two MaterialButtons and a back arrow
 * view. No inflate or bind exists, so instances come only from the public constructor, which
 * accepts any references, null included, and never looks views up itself.
 */
package net.rensatix.platform.databinding;

import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_scf3_ob_plug_in: a ScrollView root and the views the screen keeps.
 */
public final class FragScf3ObPlugInBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnLtePlugDontSee;

    public final MaterialButton btnLtePlugContinue;

    public final PsArrowBackButtonView llBtnBack;

    public FragScf3ObPlugInBinding(ScrollView rootView, MaterialButton btnLtePlugDontSee, MaterialButton btnLtePlugContinue, PsArrowBackButtonView llBtnBack) {
        this.rootView = rootView;
        this.btnLtePlugDontSee = btnLtePlugDontSee;
        this.btnLtePlugContinue = btnLtePlugContinue;
        this.llBtnBack = llBtnBack;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
