/*
 * Gives typed access to the customize header: a LinearLayout root with a back control and two
 * FrameLayout icon containers. inflate leads into bind, which looks up the three views with
 * View.findViewById. bind throws through missingView at the first absent id and then stores the
 * references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout include_csd_customize_header, written in the shape of the generated ones.
 */
public final class IncludeCsdCustomizeHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    /** The header's back arrow (a PsArrowBackButtonView). */
    public final View ivToolbarBack;
    public final FrameLayout clDoorIconContainer;
    public final FrameLayout clClockIconContainer;

    public IncludeCsdCustomizeHeaderBinding(LinearLayout rootView, View ivToolbarBack, FrameLayout clDoorIconContainer, FrameLayout clClockIconContainer) {
        this.rootView = rootView;
        this.ivToolbarBack = ivToolbarBack;
        this.clDoorIconContainer = clDoorIconContainer;
        this.clClockIconContainer = clClockIconContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeCsdCustomizeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and added by hand afterwards; a true flag with a null
     * parent throws at addView.
     */
    public static IncludeCsdCustomizeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_csd_customize_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCsdCustomizeHeaderBinding bind(View rootView) {
        // The starting value 0 is never used, because id is set before each lookup.
        int id = 0;
        id = R.id.iv_toolbar_back;
        // Typed as View, so any kind of view under iv_toolbar_back passes this check; calling the
        // widget's own methods needs a cast.
        View ivToolbarBack = rootView.findViewById(id);
        if (ivToolbarBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cl_door_icon_container;
        FrameLayout clDoorIconContainer = rootView.findViewById(id);
        if (clDoorIconContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cl_clock_icon_container;
        FrameLayout clClockIconContainer = rootView.findViewById(id);
        if (clClockIconContainer == null) {
            throw missingView(rootView, id);
        }
        // The root is cast only after every child was found; a non-LinearLayout root throws
        // ClassCastException here.
        return new IncludeCsdCustomizeHeaderBinding((LinearLayout) rootView, ivToolbarBack, clDoorIconContainer, clClockIconContainer);
    }

    /**
     * Builds the exception for bind to throw, naming the failing id in package:id/entry form.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
