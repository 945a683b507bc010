package app.ble.debug

import androidx.fragment.app.Fragment
import app.ui.binding.FragCsdObDerrorBluetoothBinding
import app.ui.binding.TextInputRowBinding
import net.rensatix.platform.databinding.FragCsdDebugOptionsBinding
import net.rensatix.platform.databinding.FragGpsbCollarFoundBinding
import net.rensatix.platform.databinding.FragGpsbNotificationSettingsBinding
import net.rensatix.platform.databinding.FragGpsbPetsBinding
import net.rensatix.platform.databinding.FragGpsbVelnoNixConnectToCollarBinding

/**
 * The view binding of a fragment's screen, picked by kind and inflated with the fragment's layout
 * inflater (ViewBindingProperty hands the fragment in): 3 a one-field text editor, 5 the debug options, 6 the door's Bluetooth error, 9 a collar
 * found, 17 connecting to a collar, 20 the GPS collar pets list, 26 the GPS collar's notification settings.
 */
class BindingFactory(val kind: Int = 0) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val inflater = (p1 as Fragment).layoutInflater
        return when (kind) {
            3 -> TextInputRowBinding.inflate(inflater)
            5 -> FragCsdDebugOptionsBinding.inflate(inflater)
            6 -> FragCsdObDerrorBluetoothBinding.inflate(inflater)
            9 -> FragGpsbCollarFoundBinding.inflate(inflater)
            17 -> FragGpsbVelnoNixConnectToCollarBinding.inflate(inflater)
            20 -> FragGpsbPetsBinding.inflate(inflater)
            26 -> FragGpsbNotificationSettingsBinding.inflate(inflater)
            else -> throw IllegalStateException("BindingFactory $kind has no layout")
        }
    }
}
