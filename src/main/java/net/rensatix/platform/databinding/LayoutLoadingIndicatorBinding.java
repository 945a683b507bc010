/*
 * Wraps the layout_loading_indicator layout, whose FrameLayout root is the only view exposed. No
 * children are looked up, so binding never fails for a missing id.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_loading_indicator (the progress dialog's content), written in the
 * shape of the generated ones.
 */
public final class LayoutLoadingIndicatorBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LayoutLoadingIndicatorBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutLoadingIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and added only when attachToParent is true, so a null parent is acceptable
     * only in the detached case.
     */
    public static LayoutLoadingIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the single check: a root other than a FrameLayout throws ClassCastException
     * here.
     */
    public static LayoutLoadingIndicatorBinding bind(View rootView) {
        return new LayoutLoadingIndicatorBinding((FrameLayout) rootView);
    }
}
