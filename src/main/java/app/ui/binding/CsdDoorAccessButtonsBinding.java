/*
 * Inflates or wraps the csd_door_access_buttons layout and exposes its four ImageButtons beside
 * the LinearLayout root. inflate hands the new tree to bind, which looks up the buttons in the
 * order full, in-only, out-only and none. bind throws on the first absent one and only then builds
 * the binding, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout csd_door_access_buttons (the four access buttons, tagged D, I, O and N), written in the shape of the generated ones.
 */
public final class CsdDoorAccessButtonsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton btnFullAccess;
    public final ImageButton btnInOnly;
    public final ImageButton btnOutOnly;
    public final ImageButton btnNoAccess;

    /**
     * All four buttons share one type, so swapping two arguments compiles and binds the wrong
     * button to a field.
     */
    public CsdDoorAccessButtonsBinding(LinearLayout rootView, ImageButton btnFullAccess, ImageButton btnInOnly, ImageButton btnOutOnly, ImageButton btnNoAccess) {
        this.rootView = rootView;
        this.btnFullAccess = btnFullAccess;
        this.btnInOnly = btnInOnly;
        this.btnOutOnly = btnOutOnly;
        this.btnNoAccess = btnNoAccess;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CsdDoorAccessButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CsdDoorAccessButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the new root; it is added to parent by hand only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.csd_door_access_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CsdDoorAccessButtonsBinding bind(View rootView) {
        // id is reassigned before each lookup so missingView names the view that was missing.
        int id;
        id = R.id.btn_full_access;
        ImageButton btnFullAccess = rootView.findViewById(id);
        if (btnFullAccess == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_in_only;
        ImageButton btnInOnly = rootView.findViewById(id);
        if (btnInOnly == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_out_only;
        ImageButton btnOutOnly = rootView.findViewById(id);
        if (btnOutOnly == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_no_access;
        ImageButton btnNoAccess = rootView.findViewById(id);
        if (btnNoAccess == null) {
            throw missingView(rootView, id);
        }
        // A root that isn't a LinearLayout throws ClassCastException here, after all four buttons
        // were found.
        return new CsdDoorAccessButtonsBinding((LinearLayout) rootView, btnFullAccess, btnInOnly, btnOutOnly, btnNoAccess);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can use throw and end its
     * branch.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
