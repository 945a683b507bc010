package app.lte.fence;

/** A one-time action the LTE home screen asks its host to carry out (dialogs, permission and Bluetooth requests, subscription and fence steps). */
public interface ActionState {
}
