package app.callbacks3;

/**
 * What the change-correction screen shows in a dialog: a correction type (confirm, cancel, none)
 * or a success with the level reached.
 */
public interface CorrectionDialogState {
}
