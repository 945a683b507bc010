/*
 * Callbacks for a change of the hard-deny flag, a confirm and a dismiss.
 */
package app.bluetooth.dialog;

public interface HardDenyListener {
    void onHardDenyChanged(boolean denied);

    void onConfirm();

    void onDismiss();
}
