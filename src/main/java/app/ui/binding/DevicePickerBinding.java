/*
 * Binds the device_picker layout: toolbar back and save controls, a reminder-frequency group, a
 * reminder-type container, and day and day-time early-warning groups, plus two NumberPickers and a
 * PsTimePickerView. inflate creates the layout and passes the root to bind. bind finds twenty
 * views by id in a fixed order and throws a NullPointerException naming the first one missing, so
 * a returned binding holds no null views. Nothing here sets listeners or values; each group's
 * container, selected-value text, chevron and done text are only exposed as fields for the screen
 * to drive.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;
import net.rensatix.platform.R;
import net.rensatix.platform.views.customview.PsTimePickerView;

/**
 * View binding of layout device_picker, written in the shape of the generated ones.
 */
public final class DevicePickerBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so the layout's top element must be a
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final ImageView ivToolbarBack;
    public final TextView tvBtnToolbarSave;
    public final RelativeLayout rlContainerReminderFrequency;
    public final TextView tvSelectedReminderFrequency;
    public final ImageView ivChevronReminderFrequency;
    public final TextView tvBtnDoneReminderFrequency;
    public final LinearLayout llContainerReminderType;
    public final LinearLayout llContainerDayEarlyWarning;
    public final TextView tvSelectedDayEarlyWarning;
    public final ImageView ivChevronDayEarlyWarning;
    public final TextView tvBtnDoneDayEarlyWarning;
    public final LinearLayout llContainerPickerDayEarlyWarning;
    /**
     * This is com.shawnlin.numberpicker.NumberPicker, not the platform
     * android.widget.NumberPicker. The findViewById result is cast to this type on assignment, so
     * a platform picker in the layout under this id would throw ClassCastException in bind.
     */
    public final NumberPicker npDayEarlyPicker;
    public final LinearLayout llContainerDayTimeEarlyWarning;
    public final TextView tvTimeEarly;
    public final TextView tvSelectedDayTimeEarlyWarning;
    public final ImageView ivChevronDayTimeEarlyWarning;
    public final TextView tvBtnDoneDayTimeEarlyWarning;
    /**
     * Unlike the two NumberPicker fields, this is a project view type. The layout element with id
     * np_time_early_picker must be PsTimePickerView or a subclass for bind to succeed.
     */
    public final PsTimePickerView npTimeEarlyPicker;
    /**
     * Looked up last in bind, after the day-time group. A layout missing both tv_time_early and
     * frequency_picker therefore reports only tv_time_early.
     */
    public final NumberPicker frequencyPicker;

    /**
     * Twenty-one parameters bind by position, with many of the same type (TextView, ImageView,
     * LinearLayout), so a reordering mistake compiles. bind, the one caller shown, passes them in
     * field order.
     */
    public DevicePickerBinding(LinearLayout rootView, ImageView ivToolbarBack, TextView tvBtnToolbarSave, RelativeLayout rlContainerReminderFrequency, TextView tvSelectedReminderFrequency, ImageView ivChevronReminderFrequency, TextView tvBtnDoneReminderFrequency, LinearLayout llContainerReminderType, LinearLayout llContainerDayEarlyWarning, TextView tvSelectedDayEarlyWarning, ImageView ivChevronDayEarlyWarning, TextView tvBtnDoneDayEarlyWarning, LinearLayout llContainerPickerDayEarlyWarning, NumberPicker npDayEarlyPicker, LinearLayout llContainerDayTimeEarlyWarning, TextView tvTimeEarly, TextView tvSelectedDayTimeEarlyWarning, ImageView ivChevronDayTimeEarlyWarning, TextView tvBtnDoneDayTimeEarlyWarning, PsTimePickerView npTimeEarlyPicker, NumberPicker frequencyPicker) {
        this.rootView = rootView;
        this.ivToolbarBack = ivToolbarBack;
        this.tvBtnToolbarSave = tvBtnToolbarSave;
        this.rlContainerReminderFrequency = rlContainerReminderFrequency;
        this.tvSelectedReminderFrequency = tvSelectedReminderFrequency;
        this.ivChevronReminderFrequency = ivChevronReminderFrequency;
        this.tvBtnDoneReminderFrequency = tvBtnDoneReminderFrequency;
        this.llContainerReminderType = llContainerReminderType;
        this.llContainerDayEarlyWarning = llContainerDayEarlyWarning;
        this.tvSelectedDayEarlyWarning = tvSelectedDayEarlyWarning;
        this.ivChevronDayEarlyWarning = ivChevronDayEarlyWarning;
        this.tvBtnDoneDayEarlyWarning = tvBtnDoneDayEarlyWarning;
        this.llContainerPickerDayEarlyWarning = llContainerPickerDayEarlyWarning;
        this.npDayEarlyPicker = npDayEarlyPicker;
        this.llContainerDayTimeEarlyWarning = llContainerDayTimeEarlyWarning;
        this.tvTimeEarly = tvTimeEarly;
        this.tvSelectedDayTimeEarlyWarning = tvSelectedDayTimeEarlyWarning;
        this.ivChevronDayTimeEarlyWarning = ivChevronDayTimeEarlyWarning;
        this.tvBtnDoneDayTimeEarlyWarning = tvBtnDoneDayTimeEarlyWarning;
        this.npTimeEarlyPicker = npTimeEarlyPicker;
        this.frequencyPicker = frequencyPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller must add getRoot() to a
     * layout itself.
     */
    public static DevicePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand afterwards, so bind
     * receives the layout's own root. Passing true with a null parent fails at addView.
     */
    public static DevicePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DevicePickerBinding bind(View rootView) {
        // id is reassigned before each lookup so the throw names the id just searched. For
        // example, if the layout lacks tv_btn_toolbar_save, iv_toolbar_back is found first and the
        // exception names only tv_btn_toolbar_save.
        int id;
        id = R.id.iv_toolbar_back;
        // findViewById searches rootView and its descendants. Each id here must therefore appear
        // somewhere in the inflated tree, not necessarily as a direct child.
        ImageView ivToolbarBack = rootView.findViewById(id);
        if (ivToolbarBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_btn_toolbar_save;
        TextView tvBtnToolbarSave = rootView.findViewById(id);
        if (tvBtnToolbarSave == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_container_reminder_frequency;
        RelativeLayout rlContainerReminderFrequency = rootView.findViewById(id);
        if (rlContainerReminderFrequency == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_selected_reminder_frequency;
        TextView tvSelectedReminderFrequency = rootView.findViewById(id);
        if (tvSelectedReminderFrequency == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_chevron_reminder_frequency;
        ImageView ivChevronReminderFrequency = rootView.findViewById(id);
        if (ivChevronReminderFrequency == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_btn_done_reminder_frequency;
        TextView tvBtnDoneReminderFrequency = rootView.findViewById(id);
        if (tvBtnDoneReminderFrequency == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_container_reminder_type;
        LinearLayout llContainerReminderType = rootView.findViewById(id);
        if (llContainerReminderType == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_container_day_early_warning;
        LinearLayout llContainerDayEarlyWarning = rootView.findViewById(id);
        if (llContainerDayEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_selected_day_early_warning;
        TextView tvSelectedDayEarlyWarning = rootView.findViewById(id);
        if (tvSelectedDayEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_chevron_day_early_warning;
        ImageView ivChevronDayEarlyWarning = rootView.findViewById(id);
        if (ivChevronDayEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_btn_done_day_early_warning;
        TextView tvBtnDoneDayEarlyWarning = rootView.findViewById(id);
        if (tvBtnDoneDayEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        // This picker container is looked up separately from ll_container_day_early_warning just
        // above, and both must exist even if the screen shows only one of them at a time.
        id = R.id.ll_container_picker_day_early_warning;
        LinearLayout llContainerPickerDayEarlyWarning = rootView.findViewById(id);
        if (llContainerPickerDayEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.np_day_early_picker;
        NumberPicker npDayEarlyPicker = rootView.findViewById(id);
        if (npDayEarlyPicker == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_container_day_time_early_warning;
        LinearLayout llContainerDayTimeEarlyWarning = rootView.findViewById(id);
        if (llContainerDayTimeEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_time_early;
        TextView tvTimeEarly = rootView.findViewById(id);
        if (tvTimeEarly == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_selected_day_time_early_warning;
        TextView tvSelectedDayTimeEarlyWarning = rootView.findViewById(id);
        if (tvSelectedDayTimeEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_chevron_day_time_early_warning;
        ImageView ivChevronDayTimeEarlyWarning = rootView.findViewById(id);
        if (ivChevronDayTimeEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_btn_done_day_time_early_warning;
        TextView tvBtnDoneDayTimeEarlyWarning = rootView.findViewById(id);
        if (tvBtnDoneDayTimeEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.np_time_early_picker;
        PsTimePickerView npTimeEarlyPicker = rootView.findViewById(id);
        if (npTimeEarlyPicker == null) {
            throw missingView(rootView, id);
        }
        id = R.id.frequency_picker;
        NumberPicker frequencyPicker = rootView.findViewById(id);
        if (frequencyPicker == null) {
            throw missingView(rootView, id);
        }
        // The cast to LinearLayout happens only after all twenty lookups pass. A wrong root type
        // therefore shows up as ClassCastException rather than the missing-view message.
        return new DevicePickerBinding((LinearLayout) rootView, ivToolbarBack, tvBtnToolbarSave, rlContainerReminderFrequency, tvSelectedReminderFrequency, ivChevronReminderFrequency, tvBtnDoneReminderFrequency, llContainerReminderType, llContainerDayEarlyWarning, tvSelectedDayEarlyWarning, ivChevronDayEarlyWarning, tvBtnDoneDayEarlyWarning, llContainerPickerDayEarlyWarning, npDayEarlyPicker, llContainerDayTimeEarlyWarning, tvTimeEarly, tvSelectedDayTimeEarlyWarning, ivChevronDayTimeEarlyWarning, tvBtnDoneDayTimeEarlyWarning, npTimeEarlyPicker, frequencyPicker);
    }

    /**
     * Turns the numeric id into its resource name, in the form package:id/name, so the message
     * names the view. getResourceName throws Resources.NotFoundException for an id the app's
     * resources do not contain.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
