package app.collar.state;

/**
 * A dialog the collar details screen shows over its content: changing the correction, or setting
 * up a subscription.
 */
public interface DialogState {
}
