/*
 * Shows the GPS-LTE settings tab and connects its rows to actions. When the view is created it
 * observes the view model's state, attaches a throttled click handler to each of six rows, each
 * handler built with a different index from 0 to 5, and starts a collar fetch. The view model is
 * public because DispatchLambda kind 0 calls sendSubscriptionEmail on it.
 */
package app.ui.lte

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import app.devices.CollarRepository
import app.lte.home.BlePermissionActivity
import app.lte.home.LteFragmentAction
import app.lte.settings.LoadingState
import app.lte.fence.LteSettingsObserver as LteSettingsRefresh
import app.ui.binding.FragLteSettingsBinding
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import app.util3.AppUtilsKt as RxUtils
import extensions.subscribeThrottledClicks
import app.util3.addTo
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteSettingsViewModel

class LteSettingsFragment : BlePermissionActivity(), LteFragmentAction {

    companion object {}

    /**
     * Always true, and returned as this screen's BLE-scan requirement.
     */
    private val retainState: Boolean = true

    val viewModel: PsLteSettingsViewModel by viewModels()

    /**
     * The binding is created through ViewBindingProperty, and onCreateView returns its root.
     */
    val binding: FragLteSettingsBinding by ViewBindingProperty(this, FragLteSettingsBinding::inflate)

    override fun getStartFlag(): Boolean? {
        return false
    }

    override fun requiresBleScan(): Boolean {
        return retainState
    }

    override fun getBleTitle(context: Context): String {
        // Reads a string resource by its raw numeric id; getTitle reuses the same text.
        return context.getString(2131953583)
    }

    /** As a tab of ActLteHome, the settings show the app bar under their title. */
    override fun getTitle(context: Context): String = getBleTitle(context)

    override val requiresBack: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen event on every resume, not only the first.
        BaseFragment.logEventFor(this, "gpslte_settings")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        observeLiveData(
            viewLifecycleOwner,
            viewModel.stateLive,
            false,
            CustomiseProductListener(this, 1)
        )

        // The second argument chooses which action BindingFactory runs for that row.
        binding.itemLteSettingsManageSubscription.subscribeThrottledClicks(BindingFactory(this, 0))
        binding.itemLteSettingsChargingBases.subscribeThrottledClicks(BindingFactory(this, 1))
        binding.itemLteSettingsCollars.subscribeThrottledClicks(BindingFactory(this, 2))
        binding.itemLteSettingsNotifications.subscribeThrottledClicks(BindingFactory(this, 3))
        binding.itemLteSettingsAddCollars.subscribeThrottledClicks(BindingFactory(this, 4))
        binding.itemLteSettingsHelpCenter.subscribeThrottledClicks(BindingFactory(this, 5))

        val model = viewModel
        // The loading state is posted before the fetch starts, so observers see loading first.
        model.loadingState.postValue(LoadingState)
        // The repository must be an CollarRepository, or this cast throws. Every onViewCreated
        // starts a fresh load.
        val disposable = RxUtils.applySchedulers((model.repository as CollarRepository).fetchCollars())
            .subscribe(LteSettingsRefresh(model, 0), LteSettingsRefresh(model, 1))
        // The subscription is added to the view model's disposables rather than to anything tied
        // to the view, and the two LteSettingsRefresh instances, kinds 0 and 1, handle success and
        // error.
        disposable.addTo(model.disposables)
    }
}
