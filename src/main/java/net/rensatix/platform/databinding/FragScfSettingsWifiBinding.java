/*
 * Keeps typed references to a small row of views: an icon, a button, a clickable RelativeLayout
 * and a status text, all under a LinearLayout root that getRoot returns. The constructor only
 * assigns fields and does no null checks, so callers must supply every view in the declared order.
 */
package net.rensatix.platform.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout list_format, built view by view by its factory.
 */
public final class FragScfSettingsWifiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final MaterialButton button;
    public final RelativeLayout clickableView;
    public final TextView status;

    public FragScfSettingsWifiBinding(LinearLayout rootView, ImageView icon, MaterialButton button, RelativeLayout clickableView, TextView status) {
        this.rootView = rootView;
        this.icon = icon;
        this.button = button;
        this.clickableView = clickableView;
        this.status = status;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
