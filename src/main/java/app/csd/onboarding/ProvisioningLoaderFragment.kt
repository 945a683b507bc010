/*
 * Shows the provisioning progress screen for a device being onboarded and counts connection
 * attempts while it waits. Once the view exists, it forwards connect-attempt and onboarding-status
 * updates to ProvisionResultHandler. It starts provisioning when the current status allows it and
 * ticks an attempt counter on a fixed interval. The view model is scoped to the activity, so the
 * status, the counter and the interval subscription are held there and not by this fragment's
 * view.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.ui.common.ViewBindingProperty
import onboarding3.AttemptCounter
import onboarding3.ErrorLogger
import device2.ProvisioningState
import extensions.animateVisibility
import app.util3.ioToMainObservable
import app.util3.observeLiveData
import app.prirobex.FragmentViewModelProvider
import androidx.fragment.app.activityViewModels
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCsdObProvLoaderBinding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import java.util.concurrent.TimeUnit

class ProvisioningLoaderFragment : PriroBexFragment() {

    private val viewModelDelegate = activityViewModels<PsCSDOnboardProductViewModel>()

    val binding: FragCsdObProvLoaderBinding by ViewBindingProperty(this, BindingInflater(4))
    var callbacks: ObserverLambda? = null

    fun getViewModel(): PsCSDOnboardProductViewModel = viewModelDelegate.value

    /** Whether the network was typed in by hand (argument set by ActCSDOnBoarding). */
    val isManualNetwork: Boolean
        get() = arguments?.getBoolean("args_manual_network") ?: false

    /** Whether the network has no password (argument set by ActCSDOnBoarding). */
    val isOpenNetwork: Boolean
        get() = arguments?.getBoolean("args_open_network") ?: false
    fun getLoaderBinding(): FragCsdObProvLoaderBinding = binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements ObserverLambda takes precedence; otherwise the host
        // context must implement it, or the cast throws ClassCastException.
        callbacks = (parentFragment as? ObserverLambda) ?: context as ObserverLambda
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val root: LinearLayout = getLoaderBinding().root
        return root
    }

    override fun onResume() {
        super.onResume()
        val productIdentifier = PsProductType.PRISANO.productIdentifier
        val thingName = getViewModel().getSelectedDeviceId()
        // The event is logged on every resume, so coming back to this screen records it again.
        logEvent(
            "csd_ob_provisioning_progress",
            bundleOf(
                Pair("ps_product_type", productIdentifier),
                Pair("ps_thing_name", thingName)
            )
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            androidx.activity.ScreenBackCallback(18, this)
        )
        val lpi: LinearProgressIndicator = getLoaderBinding().lpiLoader
        lpi.animateVisibility(force = true)

        observeLiveData(this, getViewModel().connectAttemptsState, false, ProvisionResultHandler(this, 1))

        val model = getViewModel()
        observeLiveData(this, model.onboardingStatusState, false, ProvisionResultHandler(this, 0))

        val statusModel = getViewModel()
        val state = statusModel.onboardingStatusLive.value
        // Provisioning starts only when the status is BLE_ONBOARDED or READY_TO_USE; with no
        // status value yet, or any other state, nothing is started here.
        if (state?.first != ProvisioningState.BLE_ONBOARDED) {
            if (state?.first == ProvisioningState.READY_TO_USE) {
                statusModel.startProvisioning()
            }
        } else {
            statusModel.startProvisioning()
        }

        // Dividing 40000 by 5 gives one tick every 8000 ms, and the first tick arrives after one
        // full period rather than at subscription.
        val period = 40000L / 5
        // The counter is reset to 1 before the interval is subscribed, so the count restarts each
        // time the view is created.
        statusModel.connectAttemptsLive.value = 1
        val interval = io.reactivex.rxjava3.core.Observable.interval(period, TimeUnit.MILLISECONDS)
        val subscription = interval.ioToMainObservable().subscribe(
            AttemptCounter(statusModel),
            ErrorLogger.LOGGER_0
        )
        // Storing the subscription in pendingSubscription keeps a reference to this one interval
        // apart from the shared disposables container.
        statusModel.pendingSubscription = subscription
        statusModel.disposables.add(subscription)
    }
}
