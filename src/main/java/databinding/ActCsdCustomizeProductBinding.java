/*
 * Holds typed references to the views of the act_csd_customize_product layout, one of them a
 * nested binding for an included header. inflate inflates the layout and passes the root to bind.
 * bind looks up each view, throws on the first one missing and builds the header's binding from
 * its root view, so a returned binding has every field non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout act_csd_customize_product, written in the shape of the generated ones.
 */
public final class ActCsdCustomizeProductBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout llMainContainer;
    /**
     * A nested binding, not a View, made by IncludeCsdCustomizeHeaderBinding.bind from the view
     * with id container.
     */
    public final IncludeCsdCustomizeHeaderBinding container;
    public final FrameLayout flIndicatorContainer;
    public final View bsDimBg;

    public ActCsdCustomizeProductBinding(CoordinatorLayout rootView, LinearLayout llMainContainer, IncludeCsdCustomizeHeaderBinding container, FrameLayout flIndicatorContainer, View bsDimBg) {
        this.rootView = rootView;
        this.llMainContainer = llMainContainer;
        this.container = container;
        this.flIndicatorContainer = flIndicatorContainer;
        this.bsDimBg = bsDimBg;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActCsdCustomizeProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActCsdCustomizeProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_csd_customize_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActCsdCustomizeProductBinding bind(View rootView) {
        int id = 0;
        id = R.id.ll_main_container;
        LinearLayout llMainContainer = rootView.findViewById(id);
        if (llMainContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.container;
        // Taken as a plain View because only the include's root is needed; the header's views are
        // found by its own bind.
        View container = rootView.findViewById(id);
        if (container == null) {
            throw missingView(rootView, id);
        }
        // Runs before the indicator frame and dim background are checked, so a failure inside the
        // header surfaces ahead of theirs.
        IncludeCsdCustomizeHeaderBinding binding_container = IncludeCsdCustomizeHeaderBinding.bind(container);
        id = R.id.view_0281;
        // The frame is looked up under view_0281; the field name flIndicatorContainer does not
        // match that id.
        FrameLayout flIndicatorContainer = rootView.findViewById(id);
        if (flIndicatorContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.bs_dim_bg;
        View bsDimBg = rootView.findViewById(id);
        if (bsDimBg == null) {
            throw missingView(rootView, id);
        }
        // The root is cast to CoordinatorLayout, so the layout's root must be one or the cast
        // throws ClassCastException.
        return new ActCsdCustomizeProductBinding((CoordinatorLayout) rootView, llMainContainer, binding_container, flIndicatorContainer, bsDimBg);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
