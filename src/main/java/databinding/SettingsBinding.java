/*
 * Binds a settings layout rooted in a CoordinatorLayout: a back button, a title, a right-hand
 * MaterialButton, a settings container, an indicator frame and a dim view. inflate creates the
 * tree and delegates to bind. bind resolves the six children by id in field order and throws at
 * the first one that is absent. The constructor itself accepts any values.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout act_csd_settings, written in the shape of the generated ones.
 */
public final class SettingsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageButton btnBack;
    public final TextView titleText;
    public final MaterialButton btnRightButton;
    public final LinearLayout settingsContainer;
    public final FrameLayout flIndicatorContainer;
    /**
     * Typed as plain View, so the lookup accepts any view class under this id, and callers must
     * cast to use anything beyond View methods.
     */
    public final View bsDimBg;

    public SettingsBinding(CoordinatorLayout rootView, ImageButton btnBack, TextView titleText, MaterialButton btnRightButton, LinearLayout settingsContainer, FrameLayout flIndicatorContainer, View bsDimBg) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.titleText = titleText;
        this.btnRightButton = btnRightButton;
        this.settingsContainer = settingsContainer;
        this.flIndicatorContainer = flIndicatorContainer;
        this.bsDimBg = bsDimBg;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it only supplies layout params during inflation. The root is added
     * afterwards by hand, so the binding always wraps the layout's own CoordinatorLayout. A true
     * attachToParent with a null parent throws at addView.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_csd_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view is cast to its declared type on assignment. A view of the wrong class under
     * an id therefore fails with ClassCastException at that line, not with the missing-view
     * exception.
     */
    public static SettingsBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_back;
        ImageButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title_text;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_right_button;
        MaterialButton btnRightButton = rootView.findViewById(id);
        if (btnRightButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.settings_container;
        LinearLayout settingsContainer = rootView.findViewById(id);
        if (settingsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.fl_indicator_container;
        FrameLayout flIndicatorContainer = rootView.findViewById(id);
        if (flIndicatorContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.bs_dim_bg;
        View bsDimBg = rootView.findViewById(id);
        if (bsDimBg == null) {
            throw missingView(rootView, id);
        }
        // Throws ClassCastException when rootView is not a CoordinatorLayout.
        return new SettingsBinding((CoordinatorLayout) rootView, btnBack, titleText, btnRightButton, settingsContainer, flIndicatorContainer, bsDimBg);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
