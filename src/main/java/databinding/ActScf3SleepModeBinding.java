/*
 * Holds typed references to the act_scf3_sleep_mode layout, a ScrollView holding buttons, setting
 * rows, a days list, start and end time pickers with their text views and done views. Four fields
 * are set from another field's value, so both names share one view. bind fills every field
 * straight from findViewById with no checks, so a field can hold null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;
import net.rensatix.platform.views.customview.PsTimePickerView;

/**
 * View binding of layout act_scf3_sleep_mode (the litter box's sleep mode screen), written in the
 * shape of the generated ones. The screen and its state renderer name some views differently:
 * recyclerView/daysRecycler, scheduleSwitch/sleepModeSwitch, tvTimeStart/timeStartText and
 * tvTimeEnd/timeEndText are the same views.
 */
public final class ActScf3SleepModeBinding implements ViewBinding {
    public final ScrollView rootView;
    public final Button btnCancel;
    public final Button btnSave;
    public final PsSettingRowView sleepModeSwitch;
    /**
     * Set from the sleepModeSwitch argument; the constructor has no parameter of its own for it.
     */
    public final PsSettingRowView scheduleSwitch;
    public final LinearLayout llSleepModeSettings;
    public final RecyclerView daysRecycler;
    /**
     * Set from the daysRecycler argument, so adapter, scroll or visibility changes through either
     * name act on one RecyclerView.
     */
    public final RecyclerView recyclerView;
    public final TextView daysText;
    public final TextView timeStartText;
    /**
     * Set from timeStartText; text written through tvTimeStart appears in timeStartText, and the
     * reverse.
     */
    public final TextView tvTimeStart;
    public final TextView timeEndText;
    /**
     * Set from timeEndText, in the same way as tvTimeStart.
     */
    public final TextView tvTimeEnd;
    public final LinearLayout llScheduleTimeStart;
    public final LinearLayout llScheduleTimeEnd;
    public final PsTimePickerView tpvScheduleTimeStart;
    public final PsTimePickerView tpvScheduleTimeEnd;
    public final TextView tvDoneTimeStart;
    public final TextView tvDoneTimeEnd;

    /**
     * Takes fifteen views for nineteen fields; the four shared fields are copied from their
     * partners, so they cannot be given different views.
     */
    public ActScf3SleepModeBinding(ScrollView rootView, Button btnCancel, Button btnSave, PsSettingRowView sleepModeSwitch, LinearLayout llSleepModeSettings, RecyclerView daysRecycler, TextView daysText, TextView timeStartText, TextView timeEndText, LinearLayout llScheduleTimeStart, LinearLayout llScheduleTimeEnd, PsTimePickerView tpvScheduleTimeStart, PsTimePickerView tpvScheduleTimeEnd, TextView tvDoneTimeStart, TextView tvDoneTimeEnd) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.sleepModeSwitch = sleepModeSwitch;
        this.scheduleSwitch = sleepModeSwitch;
        this.llSleepModeSettings = llSleepModeSettings;
        this.daysRecycler = daysRecycler;
        this.recyclerView = daysRecycler;
        this.daysText = daysText;
        this.timeStartText = timeStartText;
        this.tvTimeStart = timeStartText;
        this.timeEndText = timeEndText;
        this.tvTimeEnd = timeEndText;
        this.llScheduleTimeStart = llScheduleTimeStart;
        this.llScheduleTimeEnd = llScheduleTimeEnd;
        this.tpvScheduleTimeStart = tpvScheduleTimeStart;
        this.tpvScheduleTimeEnd = tpvScheduleTimeEnd;
        this.tvDoneTimeStart = tvDoneTimeStart;
        this.tvDoneTimeEnd = tvDoneTimeEnd;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActScf3SleepModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActScf3SleepModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_scf3_sleep_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActScf3SleepModeBinding bind(View rootView) {
        // No lookup is checked: an id absent from the layout yields null, which goes straight into
        // its field and surfaces only when the field is used. The generic findViewById casts each
        // result to its parameter type, so a view of the wrong class throws ClassCastException
        // here, and so does a root that is not a ScrollView.
        return new ActScf3SleepModeBinding((ScrollView) rootView,
                rootView.findViewById(R.id.btnCancel), rootView.findViewById(R.id.btnSave),
                rootView.findViewById(R.id.sleepModeSwitch), rootView.findViewById(R.id.llSleepModeSettings),
                rootView.findViewById(R.id.daysRecycler), rootView.findViewById(R.id.daysText),
                rootView.findViewById(R.id.timeStartText), rootView.findViewById(R.id.timeEndText),
                rootView.findViewById(R.id.llScheduleTimeStart), rootView.findViewById(R.id.llScheduleTimeEnd),
                rootView.findViewById(R.id.tpvScheduleTimeStart), rootView.findViewById(R.id.tpvScheduleTimeEnd),
                rootView.findViewById(R.id.tvDoneTimeStart), rootView.findViewById(R.id.tvDoneTimeEnd));
    }
}
