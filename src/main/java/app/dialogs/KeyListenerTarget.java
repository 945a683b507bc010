package app.dialogs;

/**
 * Marker for dialog fragments whose dialog dismisses itself on the back key
 * (app.base2.BaseDialogFragment attaches DialogKeyListener to them).
 */
public interface KeyListenerTarget {
}
