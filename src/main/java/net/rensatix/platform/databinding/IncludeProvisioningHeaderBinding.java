/*
 * Wraps the include_provisioning_header layout and exposes its LinearLayout root, back button and
 * animation image as final fields. Both inflate overloads end in bind. bind looks up each required
 * child by id and throws a NullPointerException naming the first missing one, so a returned
 * binding always holds non-null views.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout include_provisioning_header, written in the shape of the generated ones.
 */
public final class IncludeProvisioningHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final ImageView ivAnimation;

    public IncludeProvisioningHeaderBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, ImageView ivAnimation) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivAnimation = ivAnimation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeProvisioningHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. The root is added afterwards only on request, so
     * the layout's own root, not the parent, is what gets bound. A null parent with attachToParent
     * true fails at addView.
     */
    public static IncludeProvisioningHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_provisioning_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btn_back before iv_animation, and id holds the id just tried, so the error names the
     * view that was absent. A root that is not a LinearLayout throws ClassCastException at the
     * final cast.
     */
    public static IncludeProvisioningHeaderBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_animation;
        ImageView ivAnimation = rootView.findViewById(id);
        if (ivAnimation == null) {
            throw missingView(rootView, id);
        }
        return new IncludeProvisioningHeaderBinding((LinearLayout) rootView, btnBack, ivAnimation);
    }

    /**
     * Resolves the integer id to its resource name through the root's Resources, so the message
     * names the view rather than printing a number.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
