/*
 * Holds a ConstraintLayout root with four setting rows and two text views, all handed in through
 * the constructor. Nothing here inflates a layout or looks views up, so the caller must find each
 * view and pass it in the order the constructor lists.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout constraint_settings: a ConstraintLayout root and the views the screen keeps.
 */
public final class ConstraintSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PsSettingRowView rowFlagEventA;

    public final PsSettingRowView rowFlagEventB;

    public final PsSettingRowView rowFlagEventC;

    public final PsSettingRowView rowFlagEventD;

    public final TextView tvDescription;

    public final TextView whatIsNicknameDesc;

    /**
     * Every argument is stored as given with no check, so a null passed in stays null until a
     * field is used.
     */
    public ConstraintSettingsBinding(ConstraintLayout rootView, PsSettingRowView rowFlagEventA, PsSettingRowView rowFlagEventB, PsSettingRowView rowFlagEventC, PsSettingRowView rowFlagEventD, TextView tvDescription, TextView whatIsNicknameDesc) {
        this.rootView = rootView;
        this.rowFlagEventA = rowFlagEventA;
        this.rowFlagEventB = rowFlagEventB;
        this.rowFlagEventC = rowFlagEventC;
        this.rowFlagEventD = rowFlagEventD;
        this.tvDescription = tvDescription;
        this.whatIsNicknameDesc = whatIsNicknameDesc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
