/*
 * Shows the Wi-Fi status of the cradle named by the thingName argument. onViewCreated observes the
 * view model's wifiLive with the view lifecycle and then asks the view model to load the data.
 * Each emitted state toggles the spinner and the content area. A loaded state also fills the Wi-Fi
 * row and wires the update button to the listener with the product type from that state. The
 * listener comes from the parent fragment or the host context.
 */
package app.ui.lte

import ltesettings.WifiSettingsListener as ObserverLambda
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import app.fragments.ToolbarConfig
import app.ui.common.ViewBindingProperty
import extensions.fadeInWithDefaults
import extensions.fadeOutInvisible
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteSettingsWifiBinding
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleWifiViewModel
import app.collar.state.ErrorState2
import app.collar.state.WifiLoaded
import app.collar.state.WifiLoading
import app.base2.BaseFragment

class LteSettingsWifiFragment : BaseFragment(), ToolbarConfig {

    lateinit var listener: ObserverLambda

    /**
     * Read lazily. A missing argument throws through !! the first time onResume or onViewCreated
     * needs it.
     */
    private val thingName by lazy { requireArguments().getString(CONST_THING_NAME)!! }

    private val viewModel by viewModels<PsLteSettingsCradleWifiViewModel>()
    private val binding: FragLteSettingsWifiBinding by ViewBindingProperty(this, FragLteSettingsWifiBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred. The host context must implement ObserverLambda when
        // the parent does not, or the cast throws.
        listener = parentFragment as? ObserverLambda ?: context as ObserverLambda
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun hasToolbar(): Boolean = true

    override fun getTitle(context: Context) = context.getString(R.string.ps_settings_wifi)

    override fun onResume() {
        super.onResume()
        logEvent("gpslte_settings_base_wifi", mapOf("ps_thing_name" to thingName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment stays alive.
        viewModel.wifiLive.observe(viewLifecycleOwner, ::actOnViewStateChanged)
        viewModel.getCradleWifi(thingName)
    }

    /**
     * The state is typed Any?, and a value matching none of the three branches does nothing. An
     * error only hides the spinner, so content hidden by an earlier loading state stays invisible.
     */
    private fun actOnViewStateChanged(state: Any?) {
        with(binding) {
            when (state) {
                ErrorState2.INSTANCE -> pbLoading.fadeOutInvisible()
                is WifiLoaded -> {
                    pbLoading.fadeOutInvisible()
                    llContentView.fadeInWithDefaults()
                    val wifiData = state.wifiData
                    // The drawable is resolved without a theme, because null is passed as the
                    // theme argument.
                    wifiRow.setValueDrawable(ResourcesCompat.getDrawable(resources, wifiData.imageResource, null))
                    wifiRow.contentDescription = wifiData.contentDescription
                    val productType = state.productType
                    // Subscribed again on every WifiLoaded, so the click sends the product type
                    // captured from that particular state.
                    btnUpdateWifi.subscribeThrottledClicks { listener.updateWifi(productType) }
                }
                WifiLoading.INSTANCE -> {
                    pbLoading.fadeInWithDefaults()
                    llContentView.fadeOutInvisible()
                }
            }
        }
    }

    override fun isTitleAutoSizeEnabled(): Boolean = true

    companion object {
        const val CONST_THING_NAME = "CONST_THING_NAME"
    }
}
