/*
 * Holds a LinearLayout root with one MaterialButton and two PsSettingRowView rows. The constructor
 * is the only way to build it: callers pass all four views, which are stored without null checks,
 * and getRoot returns the LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * View binding built by its inflater from the views it looks up (root LinearLayout).
 */
public final class SettingsWidgetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final PsSettingRowView settingRow1;
    public final PsSettingRowView settingRow2;

    public SettingsWidgetBinding(LinearLayout rootView, MaterialButton button, PsSettingRowView settingRow1, PsSettingRowView settingRow2) {
        this.rootView = rootView;
        this.button = button;
        this.settingRow1 = settingRow1;
        this.settingRow2 = settingRow2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
