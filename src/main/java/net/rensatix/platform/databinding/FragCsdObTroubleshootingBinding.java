/*
 * Binds the frag_csd_ob_troubleshooting layout: a back button widget, an included steps section
 * and two text views under a LinearLayout root. Both inflate overloads produce the view tree and
 * end in bind. bind resolves the four ids in order, wraps the steps container through
 * IncludeCsdTroubleshootingStepsBinding.bind, and throws a NullPointerException naming the first
 * absent id. The resulting object only holds references, so it stays meaningful only as long as
 * the view tree it was bound from.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_csd_ob_troubleshooting, written in the shape of the generated ones.
 */
public final class FragCsdObTroubleshootingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView backButton;
    /**
     * Wraps the included steps section in its own binding object instead of a plain View.
     */
    public final IncludeCsdTroubleshootingStepsBinding steps;
    public final TextView tipsText;
    public final TextView reasonsText;

    public FragCsdObTroubleshootingBinding(LinearLayout rootView, PsArrowBackButtonView backButton, IncludeCsdTroubleshootingStepsBinding steps, TextView tipsText, TextView reasonsText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.steps = steps;
        this.tipsText = tipsText;
        this.reasonsText = reasonsText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObTroubleshootingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObTroubleshootingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate and calling addView separately keeps one code path whether or
        // not the caller wants the root attached.
        View root = inflater.inflate(R.layout.frag_csd_ob_troubleshooting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObTroubleshootingBinding bind(View rootView) {
        int id = 0;
        id = R.id.back_button;
        PsArrowBackButtonView backButton = rootView.findViewById(id);
        if (backButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.steps;
        // Checked before the nested bind receives it, so an absent section is reported under the
        // id steps.
        View stepsView = rootView.findViewById(id);
        if (stepsView == null) {
            throw missingView(rootView, id);
        }
        IncludeCsdTroubleshootingStepsBinding steps = IncludeCsdTroubleshootingStepsBinding.bind(stepsView);
        id = R.id.tips_text;
        TextView tipsText = rootView.findViewById(id);
        if (tipsText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.reasons_text;
        TextView reasonsText = rootView.findViewById(id);
        if (reasonsText == null) {
            throw missingView(rootView, id);
        }
        // The root is cast only after all four children have been found, so a missing child is
        // reported before a wrong root type.
        return new FragCsdObTroubleshootingBinding((LinearLayout) rootView, backButton, steps, tipsText, reasonsText);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
