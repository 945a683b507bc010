/*
 * Runs one navigation step of the network-selection screen, picked by the constructor index.
 * Indexes 0 and 1 both go through perform, which branches on the same index again. Index 0 rescans
 * when no networks were found, or else moves on with the selected network. Index 1 either leaves
 * the screen after clearing provisioning data or opens manual network entry. Any other index does
 * not act; it returns a new BackPressCallback built from the fragment.
 */
package app.scf3.onboarding3

import app.coroutines2.BundleUtils
import belnelix.onboarding.BackPressCallback
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
import device2.ProvisioningState

class OnboardingNavAction(
    private val fragment: ProvisioningFragment,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (this.index) {
        0 -> {
            this.perform()
        }
        1 -> {
            this.perform()
        }
        else -> BackPressCallback(7, fragment)
    }

    fun perform() {
        when (this.index) {
            0 -> {
                if (fragment.viewModel.statusEventsView.value == ProvisioningState.NETWORKS_NOT_FOUND) {
                    fragment.scanForNetworks(false)
                } else {
                    val selectedNetwork = fragment.viewModel.getSelectedWifiNetwork()
                    // With no network selected, this step does nothing.
                    if (selectedNetwork != null) {
                        // A secured network goes to manual entry with the network passed under
                        // ARGS_NETWORK. An open one is chosen at once with an empty string.
                        if (selectedNetwork.isSecured) {
                            val activity = fragment.getHostActivity() as ActGalriZa
                            val manualFragment = ManualNetworkFragment()
                            manualFragment.arguments = BundleUtils.bundleOf(Pair("ARGS_NETWORK", selectedNetwork))
                            activity.replaceFragment(manualFragment)
                        } else {
                            fragment.viewModel.onNetworkSelected("")
                        }
                    }
                }
            }

            else -> {
                if (fragment.viewModel.statusEventsView.value == ProvisioningState.NETWORKS_NOT_FOUND) {
                    val act = fragment.getHostActivity() as ActGalriZa
                    val viewModel = act.getProvisioningViewModel()
                    // The cached results, the network list and the provisioning state are all
                    // cleared before the back press leaves the screen.
                    app.devices.ProvisioningUseCase.clearCaches()
                    viewModel.wifiNetworks.value = ArrayList()
                    act.getProvisioningViewModel().resetProvisioning()
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    val act = fragment.getHostActivity() as ActGalriZa
                    // no preselected network: the network is entered by hand
                    val manualFragment = ManualNetworkFragment()
                    manualFragment.arguments = BundleUtils.bundleOf(Pair("ARGS_NETWORK", null))
                    act.replaceFragment(manualFragment)
                }
            }
        }
    }
}
