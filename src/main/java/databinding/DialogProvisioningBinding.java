/*
 * Binds a layout whose only referenced view is its root. bind does no id lookups and just casts
 * the given view to LinearLayout, failing with a ClassCastException for any other type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout dialog_provisioning, written in the shape of the generated ones.
 */
public final class DialogProvisioningBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogProvisioningBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogProvisioningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static DialogProvisioningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_provisioning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nothing inside the tree is checked, so any LinearLayout is accepted.
     */
    public static DialogProvisioningBinding bind(View rootView) {
        return new DialogProvisioningBinding((LinearLayout) rootView);
    }
}
