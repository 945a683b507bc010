/*
 * Click action bound to a WifiOnboardFragment and an index, run by invoking it. Index 0 is the
 * primary action, which depends on the owner's wifiState. Index 1 goes back, 2 shows a successful
 * connection result, and any other index shows a failed one.
 */
package belnelix.onboarding

import androidx.core.os.bundleOf
import app.onboarding3.OnboardingDialogAction
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import scfonboarding.showStep

class WifiNetworkStepClick(val owner: WifiOnboardFragment, val index: Int) : () -> Unit {

    override fun invoke() {
        performAction()
    }

    fun performAction(){
        val fragment = owner
        when(index){
            0 -> {
                val state = fragment.wifiState
                // In DEFAULT the first network flagged wifiIsSelected is used; with none flagged,
                // dialog action 3 is shown instead.
                if(state==OnboardingStep.DEFAULT){
                    var selected: PsModelWifiNetwork? = null
                    run {
                        val iterator = fragment.networks.iterator()
                        while(iterator.hasNext()){
                            val network = iterator.next()
                            if(network.wifiIsSelected){
                                selected=network
                                break
                            }
                        }
                    }
                    val network = selected
                    if(network == null){
                        run {
                            val activity = fragment.getActivity() as ActScfOnboarding
                            val action = OnboardingDialogAction( activity, 3 )
                            activity.showDialog(action, true)
                        }
                    }else{
                        run {
                            fragment.viewModel.selectWifiNetwork( /* wifiNetwork= */network )
                        }
                        // With wifiIsSecured at 0 the password step is skipped and an empty
                        // password is submitted at once behind a progress dialog.
                        if ( network.wifiIsSecured == 0) {
                            fragment.skipPassword = true
                            (fragment.requireActivity() as ActScfOnboarding).showProgressDialog(false)
                            fragment.viewModel.submitWifiPassword( /* wifiPassword= */"")
                        } else {
                            // The password step goes on in the set-up that hosts the list (ActScfOnboarding or the older ActBelneLixOnboarding).
                            val activity=fragment.requireActivity()
                            val selectedNetwork=fragment.viewModel.getSelectedNetwork()
                            // The network is read back from the view model after
                            // selectWifiNetwork, and passed to the password step under
                            // "args_manual_network".
                            val passwordFragment = WifiPasswordFragment().apply { arguments = bundleOf("args_manual_network" to selectedNetwork) }
                            activity.showStep(passwordFragment)
                        }
                    }
                }else{
                    // In NETWORK_NOT_FOUND the scan is rerun without refetching; any other state
                    // ignores the click.
                    if(state == OnboardingStep.NETWORK_NOT_FOUND){
                        fragment.searchWifi(refetchNetworks = false)
                    }
                }
            }
            1 -> {
                (fragment.getActivity() as? ActScfOnboarding)?.takeIf { fragment.isViewActive }?.onBackPressedDispatcher?.onBackPressed()
            }
            2 -> {
                fragment.showConnectionResult( /* thingName= */null,true )
            }
            else -> {
                // Any index other than 0, 1 or 2 lands here, e.g. 5 shows a failed result.
                fragment.showConnectionResult( /* thingName= */null,false )
            }
        }

    }

}
