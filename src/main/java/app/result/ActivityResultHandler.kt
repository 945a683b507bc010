package app.result

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks the system to turn Bluetooth on for [fragment]. The result launcher is registered on
 * construction, so create it while the fragment initialises.
 */
class ActivityResultHandler(fragment: Fragment) {
    private var onEnabled: () -> Any? = {}
    private var onRefused: () -> Any? = {}

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onEnabled() else onRefused()
    }

    /** Exactly one callback runs: Bluetooth turned on, the user said no, or no screen could ask. */
    fun launch(onEnabled: () -> Any?, onRefused: () -> Any?, onFailed: () -> Any?) {
        this.onEnabled = onEnabled
        this.onRefused = onRefused
        try {
            launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } catch (e: ActivityNotFoundException) {
            onFailed()
        }
    }
}
