/*
 * Holds the views of the fence setup screen's layout: the root and the frgContainer child that
 * screens are placed into. inflate builds the layout and hands it to bind. bind looks up the child
 * and fails at once, with the child's resource name, when it is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout act_lte_fence_setup: a FrameLayout root and the views the screen uses.
 */
public final class ActLteFenceSetupBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout frgContainer;

    public ActLteFenceSetupBinding(FrameLayout rootView, FrameLayout frgContainer) {
        this.rootView = rootView;
        this.frgContainer = frgContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActLteFenceSetupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActLteFenceSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so a non-null parent only supplies layout params; the
        // view is added to parent only when attachToParent is set, and parent must then be
        // non-null.
        View view = inflater.inflate(R.layout.act_lte_fence_setup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static ActLteFenceSetupBinding bind(View view) {
        FrameLayout frgContainer = ViewBindings.findChildViewById(view, R.id.frgContainer);
        if (frgContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.frgContainer)));
        }
        // The root is cast to FrameLayout, so bind expects the layout's own root view; any other
        // view type throws ClassCastException here.
        return new ActLteFenceSetupBinding((FrameLayout) view, frgContainer);
    }
}
