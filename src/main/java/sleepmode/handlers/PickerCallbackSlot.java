package sleepmode.handlers;

import app.decor.ValueChangeListener;

/**
 * The listener a screen gives its PsTimePickerView: variant 0 and 1 are the sleep mode's start and
 * end pickers (ActScf3SleepMode), any other variant the door schedule's time (ActCSDAddEditSchedule).
 * PsTimePickerView.notifyValueChanged updates activity by variant.
 */
public final class PickerCallbackSlot implements ValueChangeListener {
    public final int variant;
    public final Object activity;

    public PickerCallbackSlot(int variant, Object activity) {
        this.variant = variant;
        this.activity = activity;
    }
}
