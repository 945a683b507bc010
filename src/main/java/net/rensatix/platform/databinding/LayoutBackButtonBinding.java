/*
 * Binds the layout_back_button layout, whose LinearLayout root holds a nested LinearLayout with id
 * ll_btn_back. inflate builds the view tree and hands it to bind. bind resolves that one child and
 * throws a NullPointerException naming the resource when it is absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_back_button, written in the shape of the generated ones.
 */
public final class LayoutBackButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llBtnBack;

    public LayoutBackButtonBinding(LinearLayout rootView, LinearLayout llBtnBack) {
        this.rootView = rootView;
        this.llBtnBack = llBtnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutBackButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent still supplies layout params during inflation even though attach is false.
     * The root is added to it here only when attachToParent is true.
     */
    public static LayoutBackButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_back_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches the root itself, so the search covers the root and its whole
     * subtree. The cast requires a LinearLayout root.
     */
    public static LayoutBackButtonBinding bind(View rootView) {
        int id = 0;
        id = R.id.ll_btn_back;
        LinearLayout llBtnBack = rootView.findViewById(id);
        if (llBtnBack == null) {
            throw missingView(rootView, id);
        }
        return new LayoutBackButtonBinding((LinearLayout) rootView, llBtnBack);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
