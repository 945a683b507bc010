/*
 * Builds an EnableBluetoothDialog whose arguments bundle holds the given hard-deny flag under the
 * key CONST_ARGS_IS_HARD_DENY.
 */
package app.bluetooth.dialog;

import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class HardDenyFragments {
    public static EnableBluetoothDialog newInstance(boolean isHardDeny) {
        EnableBluetoothDialog dialog = new EnableBluetoothDialog();
        Boolean value = isHardDeny;
        dialog.setArguments(BundleKt.bundleOf(new Pair("CONST_ARGS_IS_HARD_DENY", value)));
        return dialog;
    }
}
