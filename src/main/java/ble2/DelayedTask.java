/*
 * Deferred call into BleManager: kind 0 reruns enableBatteryNotifications, and any other kind
 * calls readRssi.
 */
package ble2;

public final class DelayedTask implements Runnable {

    public final int kind;
    public final BleManager owner;

    public DelayedTask(BleManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                owner.enableBatteryNotifications();
                return;
            }
            default: {
                owner.readRssi();
                return;
            }
        }
    }

}
