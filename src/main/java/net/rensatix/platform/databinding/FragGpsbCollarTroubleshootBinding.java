/*
 * Binds the troubleshoot layout's close image and power-button text into final fields. inflate
 * produces the view tree, and bind resolves both views by ID in that order, throwing a
 * NullPointerException that names the first one not found.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_collar_troubleshoot, written in the shape of the generated ones.
 */
public final class FragGpsbCollarTroubleshootBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgCloseButtonRight;
    public final TextView tvTroubleshootPowerButton;

    public FragGpsbCollarTroubleshootBinding(LinearLayout rootView, ImageView imgCloseButtonRight, TextView tvTroubleshootPowerButton) {
        this.rootView = rootView;
        this.imgCloseButtonRight = imgCloseButtonRight;
        this.tvTroubleshootPowerButton = tvTroubleshootPowerButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbCollarTroubleshootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters but attaches only on request; parent must be
     * non-null when attachToParent is true.
     */
    public static FragGpsbCollarTroubleshootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_collar_troubleshoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which view the exception names: if both views are absent, only
     * img_close_button_right is reported.
     */
    public static FragGpsbCollarTroubleshootBinding bind(View rootView) {
        int id = 0;
        id = R.id.img_close_button_right;
        ImageView imgCloseButtonRight = rootView.findViewById(id);
        if (imgCloseButtonRight == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_troubleshoot_power_button;
        TextView tvTroubleshootPowerButton = rootView.findViewById(id);
        if (tvTroubleshootPowerButton == null) {
            throw missingView(rootView, id);
        }
        // Casts the given root, so bind also requires the layout's top-level view to be a
        // LinearLayout.
        return new FragGpsbCollarTroubleshootBinding((LinearLayout) rootView, imgCloseButtonRight, tvTroubleshootPowerButton);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
