/*
 * Binds the frag_scf_tab_reminder layout, a LinearLayout root with a header row, an empty-state
 * container and a reminder container holding two switch rows. inflate creates the tree and calls
 * bind. bind looks up all twelve child views in declaration order, and at the first one not found
 * it throws the NullPointerException that missingView builds. Once all are present, the views go
 * to the constructor, which just stores them. getRoot returns the root that bind cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf_tab_reminder, written in the shape of the generated ones.
 */
public final class FragScfTabReminderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout headerLayout;
    public final TextView titleTxt;
    public final MaterialButton editBtn;
    public final LinearLayout llNoReminders;
    public final LinearLayout llReminderContainer;
    public final TextView tvReminderTime;
    /**
     * rlContainerRakesEarlyWarning, tvDayOfCounter and switchDayOf are found under the ids
     * rl_container_rakes_early_warning, tv_day_of_counter and switch_day_of. The fields below with
     * the 2 suffix, plus tvEarlyCounter and switchEarly, come from the ids
     * rl_container_rakes_early_warning2, tv_early_counter and switch_early. Keep each pair in step
     * when renaming ids.
     */
    public final RelativeLayout rlContainerRakesEarlyWarning;
    public final TextView tvDayOfCounter;
    public final SwitchMaterial switchDayOf;
    public final RelativeLayout rlContainerRakesEarlyWarning2;
    public final TextView tvEarlyCounter;
    public final SwitchMaterial switchEarly;

    public FragScfTabReminderBinding(LinearLayout rootView, LinearLayout headerLayout, TextView titleTxt, MaterialButton editBtn, LinearLayout llNoReminders, LinearLayout llReminderContainer, TextView tvReminderTime, RelativeLayout rlContainerRakesEarlyWarning, TextView tvDayOfCounter, SwitchMaterial switchDayOf, RelativeLayout rlContainerRakesEarlyWarning2, TextView tvEarlyCounter, SwitchMaterial switchEarly) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleTxt = titleTxt;
        this.editBtn = editBtn;
        this.llNoReminders = llNoReminders;
        this.llReminderContainer = llReminderContainer;
        this.tvReminderTime = tvReminderTime;
        this.rlContainerRakesEarlyWarning = rlContainerRakesEarlyWarning;
        this.tvDayOfCounter = tvDayOfCounter;
        this.switchDayOf = switchDayOf;
        this.rlContainerRakesEarlyWarning2 = rlContainerRakesEarlyWarning2;
        this.tvEarlyCounter = tvEarlyCounter;
        this.switchEarly = switchEarly;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfTabReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfTabReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can derive layout params; the actual attach happens
        // in the branch below, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.frag_scf_tab_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfTabReminderBinding bind(View rootView) {
        // One id variable serves all twelve lookups. Whatever it holds at a throw is the id that
        // failed, so the message always names the missing view. For example, if tv_reminder_time
        // is absent, the first five lookups pass, the sixth throws, and the remaining six are
        // never tried.
        int id;
        id = R.id.header_layout;
        LinearLayout headerLayout = rootView.findViewById(id);
        if (headerLayout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title_txt;
        TextView titleTxt = rootView.findViewById(id);
        if (titleTxt == null) {
            throw missingView(rootView, id);
        }
        id = R.id.edit_btn;
        MaterialButton editBtn = rootView.findViewById(id);
        if (editBtn == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_no_reminders;
        LinearLayout llNoReminders = rootView.findViewById(id);
        if (llNoReminders == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_reminder_container;
        LinearLayout llReminderContainer = rootView.findViewById(id);
        if (llReminderContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_reminder_time;
        TextView tvReminderTime = rootView.findViewById(id);
        if (tvReminderTime == null) {
            throw missingView(rootView, id);
        }
        // The two rows below are looked up independently. Finding this first container does not
        // imply that the second one with the 2 suffix exists; each has its own null check.
        id = R.id.rl_container_rakes_early_warning;
        RelativeLayout rlContainerRakesEarlyWarning = rootView.findViewById(id);
        if (rlContainerRakesEarlyWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_day_of_counter;
        TextView tvDayOfCounter = rootView.findViewById(id);
        if (tvDayOfCounter == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switch_day_of;
        SwitchMaterial switchDayOf = rootView.findViewById(id);
        if (switchDayOf == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_container_rakes_early_warning2;
        RelativeLayout rlContainerRakesEarlyWarning2 = rootView.findViewById(id);
        if (rlContainerRakesEarlyWarning2 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_early_counter;
        TextView tvEarlyCounter = rootView.findViewById(id);
        if (tvEarlyCounter == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switch_early;
        SwitchMaterial switchEarly = rootView.findViewById(id);
        if (switchEarly == null) {
            throw missingView(rootView, id);
        }
        // The cast needs a LinearLayout root; any other type throws ClassCastException even after
        // every child lookup has succeeded.
        return new FragScfTabReminderBinding((LinearLayout) rootView, headerLayout, titleTxt, editBtn, llNoReminders, llReminderContainer, tvReminderTime, rlContainerRakesEarlyWarning, tvDayOfCounter, switchDayOf, rlContainerRakesEarlyWarning2, tvEarlyCounter, switchEarly);
    }

    /**
     * Built rather than thrown so that each call site's throw ends its branch. getResourceName
     * expands the int id into the full resource name shown in the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
