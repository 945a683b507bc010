/*
 * The Wi-Fi network selection step of SCF3 onboarding, sharing the activity-scoped provisioning
 * view model with the other steps. Clicks and pull-to-refresh are wired in bindViews, and view
 * model LiveData streams are routed to ProvisioningFragmentObserver by kind. On view creation the
 * step registers its back handler and starts a scan when no networks are held. A scan sets the
 * status to searching, then either refreshes the draft pairing or fetches a new status on a
 * background Single.
 */
package app.scf3.onboarding3

import app.ui.adapters2.WifiListAdapter as WifiNetworkAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.scf3.onboarding.Scf3BindingStepFragment as BaseFragment
import net.rensatix.platform.databinding.FragScf3ObWifiSelectBinding
import extensions.fade
import extensions.fadeIn
import app.util3.ioToMainSingle
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import extensions.visible
import extensions.isVisible
import provisioning.ProvisioningListener
import handlers.StatusConsumer
import handlers.StatusEmitter
import io.reactivex.rxjava3.core.Single
import device2.ProvisioningState
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import app.util3.addToComposites
import wifisetup.ViewClickAction

class ProvisioningFragment : BaseFragment<FragScf3ObWifiSelectBinding>(FragScf3ObWifiSelectBinding::inflate) {
    val viewModel: PsScf3ProvisioningViewModel by activityViewModels()

    /**
     * The callback is built once per fragment on first access, so the same one is reused each time
     * the view is recreated. onViewCreated ties each registration to the view lifecycle.
     */
    private val backPressCallback by lazy(ProvisioningFragmentAction(this, 2))

    override fun bindViews() {
        with(binding) {
            btnBack.subscribeThrottledClicks(ViewClickAction(5, this@ProvisioningFragment))
            btnContinue.subscribeThrottledClicks(ProvisioningFragmentAction(this@ProvisioningFragment, 0))
            btnManualNetwork.subscribeThrottledClicks(ProvisioningFragmentAction(this@ProvisioningFragment, 1))
            swipeRefresh.setOnRefreshListener { scanForNetworks(true) }
        }
    }

    override fun observeViewModel() {
        observeLiveData(viewModel.draftStatus, false, ProvisioningFragmentObserver(this, 2))
        viewModel.wifiNetworks.observe(viewLifecycleOwner, ProvisioningFragmentObserver(this, 3))
        observeLiveData(viewModel.statusEvents, false, ProvisioningFragmentObserver(this, 1))
        viewLifecycleOwner.observeLiveData(viewModel.navigationEvents, false, ProvisioningFragmentObserver(this, 0))
    }

    override fun setupNetworkList() {
        with(binding.rvScfWifiList) {
            // Stable ids let the list keep item views across updates. They require the adapter to
            // give each network a fixed, unique id.
            adapter = WifiNetworkAdapter(requireContext(), WifiNetworkListener(this@ProvisioningFragment)).apply { setHasStableIds(true) }
        }
    }

    /**
     * Throws ClassCastException if the host listener is not a ProvisioningListener.
     */
    fun hideProgress() = (listener as ProvisioningListener).dismissProgressDialog()

    /** State Helper Functions **/

    fun scanForNetworks(refresh: Boolean) = with(viewModel) {
        // The first scan (refresh false) resets the screen through showNetworkList. A
        // pull-to-refresh keeps the current layout.
        if (!refresh) {
            showNetworkList()
        }
        provisioningStatus.value = ProvisioningState.SEARCHING_FOR_WIFI

        // A draft that passes the true check is refreshed instead of rescanned. A draft that
        // passes only the false check has its provisioning caches cleared before the new status
        // fetch.
        if (isDraftValid(true)) {
            refreshDraftPairing()
        } else {
            if (isDraftValid(false)) {
                app.devices.ProvisioningUseCase.clearCaches()
            }
            // The disposable joins the view model's disposables, not statusSubscription, so onStop
            // does not cancel it.
            Single.create(StatusEmitter(this, 0))
                .ioToMainSingle()
                .subscribe(StatusConsumer(this, 9), StatusConsumer(this, 10))
                .addToComposites(disposables)
        }
        Unit
    }

    /** Back to idle after an error or a refusal: progress hidden, both buttons usable again. */
    fun restoreIdleState() = enableActionButtons()

    fun showSearching() = showSearchingState()

    fun enableActionButtons() {
        hideProgress()
        with(binding) {
            btnContinue.isEnabled = true
            btnManualNetwork.isEnabled = true
        }
    }

    fun showSearchingState() {
        with(binding) {
            clSetupInstructions.takeIf { it.isVisible() }?.fade(false)
            tvBottomDescription.text = getString(2131954198)
            with(btnContinue) {
                text = getString(2131954196)
                isEnabled = false
            }
            btnManualNetwork.text = getString(2131954197)
            rvScfWifiList.fadeIn(false)
        }
    }

    /**
     * Calls showSearchingState for its button text and disabled Continue button, then reverses its
     * two fades. It calls fade on the list, and fadeIn on the instructions only when they are
     * hidden.
     */
    fun showNetworkList(): ConstraintLayout = with(binding) {
        showSearchingState()
        tvBottomDescription.text = getString(2131954195)
        rvScfWifiList.fade(false)
        clSetupInstructions.apply { if (!isVisible()) fadeIn(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback as OnBackPressedCallback)

        // When networks are already held, a true provisioningEvents is reset to false and no scan
        // starts below.
        if (!viewModel.wifiNetworks.value.isNullOrEmpty() && viewModel.provisioningEvents.value == true) {
            viewModel.provisioningEvents.value = false
        }
        // With no networks held yet, the step reads them from the litter box (as the door's Wi-Fi step does).
        if (viewModel.wifiNetworks.value.isNullOrEmpty()) scanForNetworks(false)
    }

    override fun onStop() {
        super.onStop()
        // Both subscriptions live on the activity-scoped view model, so they are cut here instead
        // of running past this step's visible life.
        viewModel.statusSubscription?.dispose()
        viewModel.retrySubscription?.dispose()
    }

    companion object {
        fun newInstance() = ProvisioningFragment()
    }
}
