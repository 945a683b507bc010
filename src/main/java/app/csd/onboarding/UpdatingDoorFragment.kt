/*
 * Shows firmware update progress for one onboarding device and polls its upgrade status until the
 * update finishes or fails. onViewCreated shows a progress dialog and registers OnboardObserver2
 * on the product, product-error and version-state streams of the activity-scoped view model. It
 * then shows a restored state or one built from the initial arguments. Polling needs the product,
 * so pollUpdateStatus from onResume does nothing until the product observer has stored mProduct
 * and started polling itself. viewState is the single UI state: showState sets and renders it,
 * onPause uses it to decide whether to stop polling, and onSaveInstanceState saves it.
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
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import app.ui.common.ViewBindingProperty
import app.devices.UpgradeRepository
import app.logging.Forest
import onboarding3.DelayTransformer
import onboarding3.ConnectionFailure as OnboardingConsumer
import app.scheduler.handler.SchedulerHolder
import app.rx.SharedStreams
import app.prirobex.FragmentViewModelProvider
import androidx.fragment.app.activityViewModels
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.databinding.FragCsdObUpdatingDoorBinding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import app.base2.BaseMqttActivity
import app.door.error.ProductVariantMissingError
import app.either.Left
import java.util.concurrent.TimeUnit

class UpdatingDoorFragment : PriroBexFragment() {

    /**
     * The three lazy argument readers are cast where they are used: the thing name to String, the
     * initial progress to Number and the success flag to Boolean.
     */
    val thingNameLazy = lazy(UpdateArgsLambda(this, 2))

    val initialProgressLazy = lazy(UpdateArgsLambda(this, 0))

    val successLazy = lazy(UpdateArgsLambda(this, 1))
    /**
     * Only the product observer sets this, and it stays unset until the product has loaded, so
     * every reader checks isInitialized first.
     */
    lateinit var mProduct: PsCSDProduct

    private val viewModelDelegate = activityViewModels<PsCSDOnboardProductViewModel>()

    private val binding: FragCsdObUpdatingDoorBinding by ViewBindingProperty(this, BindingInflater(14))
    /**
     * This is the parent fragment when that is a BaseBluetoothFragment, otherwise the host context
     * cast to that type; OnboardObserver2 casts it further to ActCSDOnBoarding before navigating.
     */
    lateinit var listener: BaseBluetoothFragment
    /**
     * It starts as IdleState, is replaced through showState, and is stored under ps_si_state when
     * the instance state is saved.
     */
    var viewState: CompletableMapper = IdleState

    fun getViewModel(): PsCSDOnboardProductViewModel = viewModelDelegate.value
    fun getThingName(): String = thingNameLazy.value as String
    fun getUpdatingBinding(): FragCsdObUpdatingDoorBinding = binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? BaseBluetoothFragment) ?: context as BaseBluetoothFragment
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val root: LinearLayout = getUpdatingBinding().root
        return root
    }

    /**
     * Without a loaded product it returns silently. If the product's shadow or product variant is
     * missing, it posts a ProductVariantMissingError Left to provisionErrorLive instead of
     * polling. Otherwise it replaces any running poll with a chain that waits 2000 ms, checks for
     * upgrades and repeats as DelayTransformer decides, delivering results to OnboardingConsumer
     * on the SchedulerHolder scheduler.
     */
    fun pollUpdateStatus() {
        if (this::mProduct.isInitialized) {
            val model = getViewModel()
            val product = mProduct
            val shadow = product.shadow
            if (shadow != null) {
                val productVariant = shadow.productVariant
                if (productVariant != null) {
                    val scanDisposables = model.scanDisposables
                    // Clearing first keeps at most one poll running, since both onResume and the
                    // product observer call this method.
                    scanDisposables.clear()
                    val type = PsProductType.PRISANO
                    val thingName = product.thingName
                    val single = (model.otaRepository as UpgradeRepository)
                        .checkUpgrades(type, productVariant, thingName)
                        .delaySubscription(2000L, TimeUnit.MILLISECONDS)
                    val flowable = single.repeatWhen(DelayTransformer.instance)
                    val observed = flowable.subscribeOn(SharedStreams.threeSecondStream)
                        .observeOn(SchedulerHolder.getScheduler())
                    val subscription = observed.subscribe(
                        OnboardingConsumer(model, 2),
                        OnboardingConsumer(model, 3)
                    )
                    // Holding the subscription in scanDisposables lets the observer, showState and
                    // onPause stop polling without clearing the view model's other subscriptions.
                    scanDisposables.add(subscription)
                    model.disposables.add(subscription)
                    return
                }
            }
            val error = Left(ProductVariantMissingError.INSTANCE)
            model.provisionErrorLive.postValue(error)
        }
    }

    fun showState(state: CompletableMapper) {
        viewState = state
        if (state is IdleState) {
            Forest.broadcaster.debug("current viewState: " + state)
            getUpdatingBinding().tvProgress.setText("%d%%".format(0))
            getUpdatingBinding().progressIndicator.setProgressCompat(0, true)
        } else if (state is ProgressState) {
            // Out-of-range progress is clamped before display, so 130 shows 100% and -5 shows 0%.
            var progress = state.progress
            if (progress > 100) {
                progress = 100
            } else if (progress < 0) {
                progress = 0
            }
            getUpdatingBinding().tvProgress.setText("%d%%".format(progress))
            getUpdatingBinding().progressIndicator.setProgressCompat(progress, true)
        } else if (state is ErrorState) {
            Forest.broadcaster.error("viewState: " + state)
            // The product is not loaded yet when loading it failed: retry and skip need only the
            // thing name.
            val product = if (this::mProduct.isInitialized) mProduct else null
            showErrorDialog(product, UpdateArgsLambda(this, 3), UpdateArgsLambda(this, 4))
            // Polling stops whenever the error dialog opens.
            getViewModel().scanDisposables.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        // Polling is stopped on pause only while an update is in progress; in idle or error state
        // the subscription is left running.
        if (viewState is ProgressState) {
            getViewModel().scanDisposables.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        // The page is tracked only once the product has loaded, with a null firmware version when
        // the shadow or its system status is missing. Polling is requested on every resume either
        // way.
        if (this::mProduct.isInitialized) {
            val thingName = getThingName()
            val product = mProduct
            var firmware: String? = null
            val shadow = product.shadow
            if (shadow != null) {
                val systemStatus = shadow.systemStatus
                if (systemStatus != null) {
                    firmware = systemStatus.firmware
                }
            }
            trackPage(
                "csd_ota_updating",
                bundleOf(
                    Pair("ps_thing_name", thingName),
                    Pair("ps_ble_fw_version", firmware)
                )
            )
        }
        pollUpdateStatus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ps_si_state", viewState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val activity = requireActivity() as BaseMqttActivity
        // OnboardObserver2 dismisses this dialog when either the product or a product error
        // arrives.
        activity.showProgressDialog(true)
        // Kind 0 receives the product looked up for this thing name; kinds 1 and 2 below receive
        // product errors and version states.
        observeLiveData(this, getViewModel().updateThingName(getThingName()), false, OnboardObserver2(this, 0))

        val model = getViewModel()
        observeLiveData(this, model.productErrorState, false, OnboardObserver2(this, 1))

        val versionModel = getViewModel()
        observeLiveData(this, versionModel.provisionErrorState, false, OnboardObserver2(this, 2))

        val restored = bundle?.let {
            it.getParcelableFromBundle("ps_si_state", CompletableMapper::class.java)
        }
        // A saved state wins over the arguments; otherwise an initial progress of 35 gives
        // ProgressState(35), and 0 or less gives IdleState.
        val state: CompletableMapper = restored
            ?: if ((initialProgressLazy.value as Number).toInt() > 0) {
                ProgressState((initialProgressLazy.value as Number).toInt())
            } else {
                IdleState
            }
        viewState = state
        showState(state)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            androidx.activity.ScreenBackCallback(23, this)
        )
    }

    companion object {
        /** Opens the update screen for thingName; the update is started, not only watched. */
        fun newInstance(thingName: String, progress: Int = 0, initiateUpgrade: Boolean = true): UpdatingDoorFragment =
            UpdatingDoorFragment().apply {
                // The same CONST_THING_NAME key carries the thing name to UpdateStatusFragment in
                // OnboardObserver2.
                arguments = bundleOf(
                    "CONST_THING_NAME" to thingName,
                    "args_progress_percentage" to progress,
                    "args_initiate_upgrade" to initiateUpgrade
                )
            }
    }
}
