/*
 * Keeps a scrolling settings layout's views: a material button link, one setting row, a
 * LinearLayout of settings and a progress bar. All of them are passed into the constructor and
 * held in final fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout scroll_settings_row: a ScrollView root and the views the screen keeps.
 */
public final class ScrollSettingsRowBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton releaseNotesLink;

    public final PsSettingRowView releaseNotesRow;

    public final LinearLayout rootSettings;

    /**
     * Typed as ProgressBar, so any call specific to a subclass needs a cast.
     */
    public final ProgressBar seekBar;

    /**
     * No argument is checked; the binding holds exactly what it is given.
     */
    public ScrollSettingsRowBinding(ScrollView rootView, MaterialButton releaseNotesLink, PsSettingRowView releaseNotesRow, LinearLayout rootSettings, ProgressBar seekBar) {
        this.rootView = rootView;
        this.releaseNotesLink = releaseNotesLink;
        this.releaseNotesRow = releaseNotesRow;
        this.rootSettings = rootSettings;
        this.seekBar = seekBar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
