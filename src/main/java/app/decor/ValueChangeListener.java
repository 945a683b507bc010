package app.decor;

/**
 * What a PsTimePickerView tells when its time changes. The picker hands the change to its
 * listener's screen (see sleepmode.handlers.PickerCallbackSlot).
 */
public interface ValueChangeListener {
}
