/*
 * Shows Wi-Fi reset instructions with three buttons, each wired to a GpsbOnboardingClickListener
 * with its own mode. On attach it finds a WifiResetListener in the parent fragment or otherwise
 * the context. It takes the context as a GpsbOnboardingListener only if the context is one. Each
 * time the view is created, it logs an analytics event with the thing name, which is read lazily
 * from the screen arguments.
 */
package app.melravio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.Base
import app.zallelia.onboarding.GpsbOnboardingListener
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragGpsbWifiResetInstructionsBinding
import app.ui.base.ScreenArgumentProvider as Provider
import app.zallelia.velnonix.ViewBindingFactory

class WifiResetInstructionsFragment : Base() {

    /**
     * Non-null after onAttach, whose cast throws if neither the parent nor the context implements
     * WifiResetListener.
     */
    var parentListener: WifiResetListener? = null

    /** The onboarding host (ActGpsbOnboarding) that the "scan again" button moves on in; set on attach. */
    @JvmField
    var listener: GpsbOnboardingListener? = null
    /**
     * Nullable; read once, on the first view creation.
     */
    private val thingName: String? by lazy { Provider(1, this).get2() as String? }
    private val binding: FragGpsbWifiResetInstructionsBinding by ViewBindingProperty(this, ViewBindingFactory(3))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        parentListener = parent as? WifiResetListener ?: (context as WifiResetListener)
        listener = context as? GpsbOnboardingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged in onViewCreated, so every recreated view logs again.
        logEvent("gpsb_settings_wifi_instructions", mapOf("ps_thing_name" to thingName))

        val binding = this.binding
        binding.thirdButton.setOnClickListener(GpsbOnboardingClickListener(this@WifiResetInstructionsFragment, 0))
        binding.secondButton.setOnClickListener(GpsbOnboardingClickListener(this@WifiResetInstructionsFragment, 1))
        // Button modes run from third to first as 0, 1, 2; keep them paired if the layout changes.
        binding.firstButton.setOnClickListener(GpsbOnboardingClickListener(this@WifiResetInstructionsFragment, 2))
    }

    /** Leaves the instructions the way the system back does. */
    fun goBack() = requireActivity().onBackPressedDispatcher.onBackPressed()

    companion object
}
