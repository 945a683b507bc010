package app.onboarding.common

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.InternetUnavailableBinding
import app.ui.binding.LocationOnboardingBinding
import net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding
import net.rensatix.platform.databinding.FragCommonObEnableBluetoothBinding

/**
 * Inflates, unattached, the binding of the onboarding screen selected by mode: 0 enable
 * Bluetooth, 1 location error, 2 location onboarding, anything else internet unavailable.
 */
class BindingInflater(private val mode: Int) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = inflateBinding(fragment)

    fun inflateBinding(f: Fragment): ViewBinding = when (mode) {
        0 -> FragCommonObEnableBluetoothBinding.inflate(f.layoutInflater)
        1 -> FragCommonObCerrorLocationBinding.inflate(f.layoutInflater)
        2 -> LocationOnboardingBinding.inflate(f.layoutInflater)
        else -> InternetUnavailableBinding.inflate(f.layoutInflater)
    }
}
