/*
 * Bundles a scrolling settings form: two material buttons, one text input and three setting rows,
 * held in final fields set by the constructor. getRoot returns the ScrollView type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/** View binding of the settings_form layout. */
public final class SettingsFormBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final EditText editText;
    /**
     * The three rows share one type, so only their position tells them apart.
     */
    public final PsSettingRowView firstRow;
    public final PsSettingRowView secondRow;
    public final PsSettingRowView thirdRow;

    /**
     * Stores each argument as given. None is checked, so a null shows up only when that field is
     * used.
     */
    public SettingsFormBinding(ScrollView root, MaterialButton firstButton, MaterialButton secondButton, EditText editText, PsSettingRowView firstRow, PsSettingRowView secondRow, PsSettingRowView thirdRow) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editText = editText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
