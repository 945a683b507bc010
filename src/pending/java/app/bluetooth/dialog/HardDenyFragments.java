package app.bluetooth.dialog;

import A6.h_2;

import U6.B_2;

public final class HardDenyFragments {
    /**
     * Each call returns a new dialog. The flag travels in the arguments, so it survives
     * recreation.
     */
    public static EnableBluetoothDialog newInstance(boolean isHardDeny) {
        EnableBluetoothDialog dialog = new EnableBluetoothDialog();
        Boolean value = isHardDeny;
        // Whatever reads the flag must use this same key.
        dialog.setArguments(B_2.b(new h_2("CONST_ARGS_IS_HARD_DENY", value)));
        return dialog;
    }
}
