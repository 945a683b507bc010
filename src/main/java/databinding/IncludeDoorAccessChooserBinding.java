/*
 * Gives typed access to the door access chooser: a LinearLayout root holding a toggle group and
 * four buttons for in and out, in only, out only, and locked. bind finds the five views by id in
 * order and fails on the first missing one. The constructor then stores them, putting the one
 * toggle group into two fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import net.rensatix.platform.R;

/**
 * View binding of layout include_door_access_chooser, written in the shape of the generated ones.
 */
public final class IncludeDoorAccessChooserBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The group that holds the four access buttons; its checked state is what the chooser's
     * selection is read from.
     */
    public final MaterialButtonToggleGroup tgAccess;
    /** tgAccess under the name the schedule save action (ScheduleSaveAction) reads. */
    public final MaterialButtonToggleGroup accessToggleGroup;
    public final MaterialButton btnAllowInOut;
    public final MaterialButton btnAllowIn;
    public final MaterialButton btnAllowOut;
    public final MaterialButton btnLocked;

    public IncludeDoorAccessChooserBinding(LinearLayout rootView, MaterialButtonToggleGroup tgAccess, MaterialButton btnAllowInOut, MaterialButton btnAllowIn, MaterialButton btnAllowOut, MaterialButton btnLocked) {
        this.rootView = rootView;
        this.tgAccess = tgAccess;
        // Both fields point to the same instance, so a listener added or a check made through one
        // is seen through the other.
        this.accessToggleGroup = tgAccess;
        this.btnAllowInOut = btnAllowInOut;
        this.btnAllowIn = btnAllowIn;
        this.btnAllowOut = btnAllowOut;
        this.btnLocked = btnLocked;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeDoorAccessChooserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeDoorAccessChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_door_access_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeDoorAccessChooserBinding bind(View rootView) {
        int id = 0;
        id = R.id.tg_access;
        // The group is checked before its buttons, so a layout missing tg_access reports that id
        // even if buttons are missing too.
        MaterialButtonToggleGroup tgAccess = rootView.findViewById(id);
        if (tgAccess == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_allow_in_out;
        MaterialButton btnAllowInOut = rootView.findViewById(id);
        if (btnAllowInOut == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_allow_in;
        MaterialButton btnAllowIn = rootView.findViewById(id);
        if (btnAllowIn == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_allow_out;
        MaterialButton btnAllowOut = rootView.findViewById(id);
        if (btnAllowOut == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_locked;
        MaterialButton btnLocked = rootView.findViewById(id);
        if (btnLocked == null) {
            throw missingView(rootView, id);
        }
        // Passes the group once; the constructor fills both of its fields from it. A root that is
        // not a LinearLayout throws ClassCastException here.
        return new IncludeDoorAccessChooserBinding((LinearLayout) rootView, tgAccess, btnAllowInOut, btnAllowIn, btnAllowOut, btnLocked);
    }

    /**
     * Returns the exception for bind to throw; the text carries the id's full package:id/entry
     * name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
