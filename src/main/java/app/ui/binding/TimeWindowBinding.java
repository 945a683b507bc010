/*
 * Holds the views of a time-window screen: two buttons, three rows, a list, a setting row, start
 * and end time pickers and five labels inside a ScrollView root. The caller supplies every view
 * already found, and no inflate or bind method is declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;
import net.rensatix.platform.views.customview.PsTimePickerView;

/** View binding of the time_window layout. */
public final class TimeWindowBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final RecyclerView list;
    public final PsSettingRowView settingRow;
    public final PsTimePickerView startTimePicker;
    public final PsTimePickerView endTimePicker;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;

    /**
     * Arguments are positional, and several share a type: two buttons, three rows, two time
     * pickers and five labels. A swapped pair still compiles, so passing the end picker first
     * would make startTimePicker hold the end time. Callers must follow this exact order.
     */
    public TimeWindowBinding(ScrollView root, MaterialButton firstButton, MaterialButton secondButton, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, RecyclerView list, PsSettingRowView settingRow, PsTimePickerView startTimePicker, PsTimePickerView endTimePicker, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.list = list;
        this.settingRow = settingRow;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    /**
     * Returns the ScrollView root, so a parent can add the whole screen without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
