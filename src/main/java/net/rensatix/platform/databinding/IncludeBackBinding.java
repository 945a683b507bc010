/*
 * Binds the include_back layout, a LinearLayout root that must contain the PsArrowBackButtonView
 * btn_back, either by inflating it or by binding an existing tree.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout include_back, written in the shape of the generated ones.
 */
public final class IncludeBackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;

    public IncludeBackBinding(LinearLayout rootView, PsArrowBackButtonView btnBack) {
        this.rootView = rootView;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's layout_ attributes become LayoutParams; addView
        // attaches the view when asked, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.include_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeBackBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_back;
        // findViewById here also matches the root itself, whereas the ViewBindings lookups
        // elsewhere in this package look only below it.
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        return new IncludeBackBinding((LinearLayout) rootView, btnBack);
    }

    /**
     * Returns the exception for bind to throw, with the full resource name, for example ending in
     * id/btn_back.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
