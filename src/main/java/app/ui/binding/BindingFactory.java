/*
 * Wraps an inflated correction layout as two views: its FrameLayout root and the
 * FragmentContainerView found inside it. Callers get one through inflate, which may add the root
 * to a parent and then hands it to bind. bind fails at once if the container is absent, so a
 * binding that is returned never holds a null container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout act_lte_update_correction: a FrameLayout root holding the container that
 * ActLteUpdateCorrection puts its correction fragment in.
 */
public final class BindingFactory implements ViewBinding {
    public final FrameLayout rootView;

    public final FragmentContainerView fragmentContainer;

    public BindingFactory(FrameLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BindingFactory inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BindingFactory inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the call returns the layout
        // root itself rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.act_lte_update_correction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each kept view; a missing one fails with the name of its id. */
    public static BindingFactory bind(View view) {
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragmentContainer);
        if (fragmentContainer == null) {
            // getResourceName returns the full package:type/name form, so the message names the
            // exact view that is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainer)));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root class throws
        // ClassCastException here.
        return new BindingFactory((FrameLayout) view, fragmentContainer);
    }
}
