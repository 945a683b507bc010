/*
 * Holds a ScrollView root, six PsSettingRowView rows, an inner LinearLayout, a ProgressBar and a
 * title text. All are supplied by the caller, with no lookups or checks. rootLayout is a separate
 * view from rootView: getRoot returns the ScrollView, not the LinearLayout.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout details_settings: a ScrollView root and the views the screen keeps.
 */
public final class DetailsSettingsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final PsSettingRowView animationRow;

    public final PsSettingRowView colorRow;

    public final PsSettingRowView iconRow;

    public final PsSettingRowView materialRow;

    public final PsSettingRowView menuRow;

    public final PsSettingRowView nameRow;

    public final LinearLayout rootLayout;

    /**
     * Declared as ProgressBar, so a SeekBar, which is a ProgressBar subclass, may be passed in.
     * Callers reach only ProgressBar methods unless they cast.
     */
    public final ProgressBar seekBar;

    public final TextView titleTv;

    public DetailsSettingsBinding(ScrollView rootView, PsSettingRowView animationRow, PsSettingRowView colorRow, PsSettingRowView iconRow, PsSettingRowView materialRow, PsSettingRowView menuRow, PsSettingRowView nameRow, LinearLayout rootLayout, ProgressBar seekBar, TextView titleTv) {
        this.rootView = rootView;
        this.animationRow = animationRow;
        this.colorRow = colorRow;
        this.iconRow = iconRow;
        this.materialRow = materialRow;
        this.menuRow = menuRow;
        this.nameRow = nameRow;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.titleTv = titleTv;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
