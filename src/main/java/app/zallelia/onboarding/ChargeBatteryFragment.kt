/*
 * Shows three buttons that report options 0, 1 and 2 to a ChargeBatteryListener, which onAttach
 * takes from the parent fragment or else the hosting context. The first button is enabled only
 * while the activity-scoped view model's bluetoothProgress holds a non-null value, and a screen
 * event is logged on every resume.
 */
package app.zallelia.onboarding

import app.base.Base
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base2.logEvent
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragGpsbObChargeBatteryBinding
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

/**
 * Shown when the collar's battery is too low to continue provisioning. It asks the user to attach
 * the collar to the charger.
 */
class ChargeBatteryFragment : Base() {
    private val viewModel by activityViewModels<PsGpsbProvisioningViewModel>()
    @JvmField var listener: ChargeBatteryListener? = null
    private val binding: FragGpsbObChargeBatteryBinding by ViewBindingProperty(this, FragGpsbObChargeBatteryBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the listener takes precedence; if neither it nor the
        // context does, the context cast throws ClassCastException during attach.
        listener =
            (parentFragment as? ChargeBatteryListener)
                ?: (context as ChargeBatteryListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.bluetoothProgress.observe(viewLifecycleOwner) { progress ->
            binding.firstButton.isEnabled = progress != null
        }

        // The safe call drops clicks while listener is null.
        binding.firstButton.setOnClickListener { listener?.clickedOption(0) }
        binding.secondButton.setOnClickListener { listener?.clickedOption(1) }
        binding.thirdButton.setOnClickListener { listener?.clickedOption(2) }
    }

    override fun onResume() {
        super.onResume()
        logEvent(screenName = "gpsb_ob_charge_battery")
    }

    companion object
}
