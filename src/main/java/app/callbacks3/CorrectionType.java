package app.callbacks3;

/**
 * The correction dialog's step on the change-correction screens: nothing shown, the default
 * choice, confirm or cancel asked, reset after a run, or closed.
 */
public enum CorrectionType implements CorrectionDialogState {
    NONE,
    DEFAULT,
    CONFIRM,
    CANCEL,
    RESET,
    CLOSED
}
