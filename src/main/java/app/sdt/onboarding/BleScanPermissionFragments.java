/*
 * Builds a BluetoothErrorFragment whose argument bundle holds one boolean under the key for
 * requiring the BLE scan permission.
 */
package app.sdt.onboarding;

import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class BleScanPermissionFragments {
	public static BluetoothErrorFragment newInstance(final boolean bl) {
		final BluetoothErrorFragment bluetoothErrorFragment = new BluetoothErrorFragment();
		Boolean value = bl;
		bluetoothErrorFragment.setArguments(BundleKt.bundleOf(new Pair("args_require_ble_scan_permission", value)));
		return bluetoothErrorFragment;
	}
}
