/*
 * Reacts to the user flipping a schedule's enable switch. It forwards the new state to the owner
 * fragment and puts the switch back when the door cannot take the change. One instance is created
 * per bind, capturing the row holder, the event and the door-online flag as they were at that
 * moment.
 */
package app.activity.feed;

import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.core.view.ViewCompat;

import app.schedule.ui.CheckableAccessibilityDelegate;

import app.accessibility.AccessibilityAction;

import app.peltalin.OwnerHolder;
import app.peltalin.ScheduleTabFragment;

import app.rensatix.actions.ViewActionLambda;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;

public final class ScheduleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ScheduleRowViewHolder holder;
    public final PsCSDScheduleEvent event;
    /**
     * Set from the item's door-online flag at bind time.
     */
    public final boolean interactive;

    public final String rowContentDescription;

    public ScheduleSwitchListener(ScheduleRowViewHolder holder, PsCSDScheduleEvent event, boolean interactive, String rowContentDescription) {
        this.holder = holder;
        this.event = event;
        this.interactive = interactive;
        this.rowContentDescription = rowContentDescription;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ScheduleRowViewHolder scheduleRow = this.holder;
        Intrinsics.checkNotNullParameter(scheduleRow, "this$0");
        PsCSDScheduleEvent event = this.event;
        Intrinsics.checkNotNullParameter(event, "$item");
        String contentDescription = this.rowContentDescription;
        Intrinsics.checkNotNullParameter(contentDescription, "$rowContentDescription");
        OwnerHolder ownerHolder = scheduleRow.stateSwipeListener;
        ScheduleTabFragment.Companion companion = ScheduleTabFragment.Companion;
        ScheduleTabFragment fragment = ownerHolder.owner;
        // The request is dispatched through the fragment, with its title, before the online check.
        // So it is sent even when the switch is about to be reverted.
        fragment.dispatch(fragment.getTitle(), new ViewActionLambda(1, event, fragment, isChecked));
        // When the door was offline, the switch is flipped back and both accessibility delegates
        // are rebuilt, so the spoken state matches the reverted switch.
        if (!this.interactive) {
            SwitchMaterial switchView = scheduleRow.switchView;
            switchView.setChecked(!switchView.isChecked());
            ViewCompat.setAccessibilityDelegate(switchView, new AccessibilityAction(7, scheduleRow));
            CheckableAccessibilityDelegate accessibilityDelegate = new CheckableAccessibilityDelegate(switchView, contentDescription);
            ViewCompat.setAccessibilityDelegate(scheduleRow.scheduleContainer, accessibilityDelegate);
        }
    }
}
