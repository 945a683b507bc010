/*
 * Wraps an already-inflated toolbar block so callers reach its container, back icon, two side
 * buttons and title through typed fields instead of repeated lookups. No inflate method exists
 * here; bind takes the block's root, which must itself be a LinearLayout, resolves each child by
 * ID in a fixed order and stops at the first absent one, throwing an exception that names that
 * ID's resource.
 */
package net.rensatix.platform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of act_gpsb_add_pet's toolbar block (toolbar_content), bound from that view; written in the shape of the generated ones.
 */
public final class ActGpsbAddPetToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout toolbar;
    public final ImageView btnBack;
    public final MaterialButton btnLeft;
    public final TextView toolbarTitle;
    public final MaterialButton btnRight;

    public ActGpsbAddPetToolbarBinding(LinearLayout rootView, LinearLayout toolbar, ImageView btnBack, MaterialButton btnLeft, TextView toolbarTitle, MaterialButton btnRight) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnBack = btnBack;
        this.btnLeft = btnLeft;
        this.toolbarTitle = toolbarTitle;
        this.btnRight = btnRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActGpsbAddPetToolbarBinding bind(View rootView) {
        // id is reassigned before each lookup so missingView reports the view that actually
        // failed; for a block lacking btn_left, toolbar and btn_back are found first and the
        // message names btn_left.
        int id = 0;
        id = R.id.toolbar;
        LinearLayout toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_left;
        MaterialButton btnLeft = rootView.findViewById(id);
        if (btnLeft == null) {
            throw missingView(rootView, id);
        }
        id = R.id.toolbar_title;
        TextView toolbarTitle = rootView.findViewById(id);
        if (toolbarTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_right;
        MaterialButton btnRight = rootView.findViewById(id);
        if (btnRight == null) {
            throw missingView(rootView, id);
        }
        // Only presence was checked above; the root cast here throws ClassCastException if the
        // bound view is not a LinearLayout.
        return new ActGpsbAddPetToolbarBinding((LinearLayout) rootView, toolbar, btnBack, btnLeft, toolbarTitle, btnRight);
    }

    /**
     * Builds the exception without throwing it, so each caller writes throw and the branch visibly
     * ends; getResourceName turns the numeric ID into its package:type/name form for the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
