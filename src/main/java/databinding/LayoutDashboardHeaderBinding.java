/*
 * Binds the dashboard header over a root the caller already holds; there is no inflate. bind finds
 * the settings image and throws a NullPointerException with its resource name if it is absent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_dashboard_header (the dashboard's header with the settings
 * button), written in the shape of the generated ones.
 */
public final class LayoutDashboardHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivSettings;

    public LayoutDashboardHeaderBinding(LinearLayout rootView, ImageView ivSettings) {
        this.rootView = rootView;
        this.ivSettings = ivSettings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDashboardHeaderBinding bind(View rootView) {
        // Only one view is needed, so the exception is built inline instead of through a helper.
        int id = R.id.iv_settings;
        ImageView ivSettings = rootView.findViewById(id);
        if (ivSettings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new LayoutDashboardHeaderBinding((LinearLayout) rootView, ivSettings);
    }
}
