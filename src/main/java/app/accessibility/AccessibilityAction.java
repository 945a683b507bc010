package app.accessibility;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.activity.feed.FinalActionViewHolder;
import app.activity.feed.ScheduleRowViewHolder;

/**
 * Accessibility links between a row and the control inside it; kind picks the pair:
 * 5 the power-loss action's radio button, read as labelled by its card (target: FinalActionViewHolder);
 * 6 that card, read as a radio button with the button's checked state (target: the RadioButton);
 * 7 a schedule row's switch, read as labelled by its row (target: ScheduleRowViewHolder);
 * any other kind a tappable container, read as a button (target unused).
 */
public final class AccessibilityAction extends AccessibilityDelegateCompat {
    public final int kind;
    public final Object target;

    public AccessibilityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        switch (kind) {
            case 5:
                info.setLabeledBy(((FinalActionViewHolder) target).rootCard);
                return;
            case 6: {
                CompoundButton button = (CompoundButton) target;
                info.setClassName(RadioButton.class.getName());
                info.setCheckable(true);
                info.setChecked(button.isChecked());
                return;
            }
            case 7:
                info.setLabeledBy(((ScheduleRowViewHolder) target).scheduleContainer);
                return;
            default:
                info.setClassName(Button.class.getName());
        }
    }
}
