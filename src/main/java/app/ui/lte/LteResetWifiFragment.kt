/*
 * Shows the reset-Wi-Fi instructions for one device, picking the image and instruction block from
 * the product type. The continue button starts onboarding in reprovisioning mode through the host
 * activity's result launcher, and the cancel button goes back. onAttach resolves the listener. The
 * device name and product type are read lazily from the arguments, so those arguments must be set
 * before the view is created. The click handlers cast the listener to ActLteSettings, so this
 * screen needs that activity as its resolved listener.
 */
package app.ui.lte

import settingsnav.SettingsNavigationListener as ChargingBaseState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragments.ToolbarConfig
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.subscribeThrottledClicks
import app.util3.getSerializableFromBundle
import app.onboarding2.ReProvisioningScreen
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragLteResetWifiBinding
import app.base2.BaseFragment
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.views.lte.settings.ActLteSettings

class LteResetWifiFragment : BaseFragment(), ToolbarConfig {

    lateinit var listener: ChargingBaseState

    /**
     * Read on first use. If the key is missing, the !! throws a NullPointerException at that
     * point, not when the fragment is created.
     */
    private val thingName by lazy { requireArguments().getString(CONST_THING_NAME)!! }
    private val productType by lazy {
        // Any value other than GPSLTE_2_BASE takes the horizontal layout branch in onViewCreated.
        requireArguments().getSerializableFromBundle(CONST_PRODUCT_TYPE, PsProductType::class.java)
    }

    private val binding: FragLteResetWifiBinding by ViewBindingProperty(this, FragLteResetWifiBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins when it implements ChargingBaseState. Otherwise the host
        // context must implement it, or attaching fails with a ClassCastException.
        listener = parentFragment as? ChargingBaseState ?: context as ChargingBaseState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun hasToolbar() = true

    override fun getTitle(context: Context) = context.getString(R.string.ps_reset_wifi_settings_title)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the onboarding activity logs the event again.
        logEvent("gpslte_settings_base_reset_wifi", mapOf("ps_thing_name" to thingName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // GPSLTE_2_BASE gets the vertical image and the lte2 instructions, and every other type
        // gets the horizontal image and the lte1 instructions. One block is hidden and the other
        // faded in, so only one set of instructions is visible.
        if (productType == PsProductType.GPSLTE_2_BASE) {
            binding.image.setImageResource(R.drawable.souscentre_lte_vertical)
            binding.lte1Instructions.fadeOutGone()
            binding.lte2Instructions.fadeIn()
        } else {
            binding.image.setImageResource(R.drawable.souscentre_lte_horizontal)
            binding.lte2Instructions.fadeOutGone()
            binding.lte1Instructions.fadeIn()
        }

        // The result of the onboarding activity goes to the host's secondResultLauncher. This
        // fragment does not handle it.
        binding.btnContinue.subscribeThrottledClicks {
            (listener as ActLteSettings).apply {
                secondResultLauncher.launch(
                    ActLteOnboarding.createIntent(
                        this,
                        screen = ReProvisioningScreen(thingName),
                    )
                )
            }
        }

        // Back navigation goes through the host's dispatcher, so any back callbacks registered
        // there run before the default behaviour.
        binding.btnCancel.subscribeThrottledClicks {
            (listener as ActLteSettings).onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun isTitleAutoSizeEnabled(): Boolean = false

    companion object {
        const val CONST_THING_NAME = "CONST_THING_NAME"
        const val CONST_PRODUCT_TYPE = "CONST_PRODUCT_TYPE"
    }
}
