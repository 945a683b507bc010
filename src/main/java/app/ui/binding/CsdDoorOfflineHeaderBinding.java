/*
 * Inflates or wraps the csd_door_offline_header layout and exposes its back image and title text
 * beside the ConstraintLayout root. inflate passes the tree to bind, which looks up the back image
 * first and the title second. bind throws on the first absent id, so a returned binding never
 * holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout csd_door_offline_header (header shown while the door is offline), written in the shape of the generated ones.
 */
public final class CsdDoorOfflineHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final TextView tvProductOfflineTitle;

    public CsdDoorOfflineHeaderBinding(ConstraintLayout rootView, ImageView btnBack, TextView tvProductOfflineTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvProductOfflineTitle = tvProductOfflineTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CsdDoorOfflineHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CsdDoorOfflineHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the new root comes back; it joins parent only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.csd_door_offline_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CsdDoorOfflineHeaderBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress so the exception names the right view; when both views
        // are missing, only btn_back is reported.
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_product_offline_title;
        TextView tvProductOfflineTitle = rootView.findViewById(id);
        if (tvProductOfflineTitle == null) {
            throw missingView(rootView, id);
        }
        // A root that isn't a ConstraintLayout throws ClassCastException here.
        return new CsdDoorOfflineHeaderBinding((ConstraintLayout) rootView, btnBack, tvProductOfflineTitle);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
