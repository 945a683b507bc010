/*
 * Wraps the inflated smf_single_switch_txt layout as a ViewBinding holding only its root
 * LinearLayout; each inflate path ends in bind, which casts and stores that view.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout smf_single_switch_txt, written in the shape of the generated ones.
 */
public final class SmfSingleSwitchTxtBinding implements ViewBinding {
    public final LinearLayout rootView;

    public SmfSingleSwitchTxtBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SmfSingleSwitchTxtBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated without parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    public static SmfSingleSwitchTxtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that the binding gets the layout's root rather than
        // the parent.
        View root = inflater.inflate(R.layout.smf_single_switch_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmfSingleSwitchTxtBinding bind(View rootView) {
        return new SmfSingleSwitchTxtBinding((LinearLayout) rootView);
    }

}
