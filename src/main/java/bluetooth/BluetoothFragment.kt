package bluetooth

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import net.rensatix.platform.R
import steps.OnboardingStepFragment

/** Asks to turn Bluetooth on; the host is told once it is on. */
class BluetoothFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpslte_onboarding_bluetooth_title
    override val descriptionRes = R.string.gpslte_onboarding_bluetooth_message
    override val primaryRes = R.string.gpslte_onboarding_enable_bluetooth

    private var reported = false

    private val isBluetoothOn: Boolean
        get() = (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    override fun onPrimary() {
        if (isBluetoothOn) reportEnabled() else startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    /** Back from the Bluetooth settings with Bluetooth on, the flow goes on by itself. */
    override fun onResume() {
        super.onResume()
        if (isBluetoothOn) reportEnabled()
    }

    private fun reportEnabled() {
        if (!reported) {
            reported = true
            (requireActivity() as BluetoothStepListener).onBluetoothEnabled(this)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = BluetoothFragment()
    }
}
