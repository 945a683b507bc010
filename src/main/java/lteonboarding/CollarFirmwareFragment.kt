/*
 * Shows a collar's firmware state, with an update card and try again, done and help buttons. The
 * fragment reads the thing name and product type from its arguments and builds
 * CollarFirmwareViewModel around the collar repository of an activity-scoped details view model.
 * It then calls watch, so each stored collar change becomes an OtaState in the view model's
 * LiveData. startUpdate only asks the server; the progress that follows comes back through the
 * same watched collar.
 */
package lteonboarding

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.devices.CollarRepository
import app.help.HelpCenterIntents
import app.util3.AppUtilsKt
import app.util3.getSerializableFromBundle
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import com.google.android.material.card.MaterialCardView
import lteprovisioning.OtaAvailable
import lteprovisioning.OtaChecking
import lteprovisioning.OtaCompleted
import lteprovisioning.OtaFailed
import lteprovisioning.OtaInstalling
import lteprovisioning.OtaInterrupted
import lteprovisioning.OtaProduct
import lteprovisioning.OtaState
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult
import net.rensatix.platform.data.models.lte.isFailed
import net.rensatix.platform.data.models.lte.isUpdating
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel

/**
 * The LTE onboarding's collar firmware step: the collar's firmware version, whether an update is
 * available, installing (with the time left), interrupted or done. Tapping the update card (or
 * try again) starts the update. DispatchingLambda kind 26 draws the view model's OtaState.
 */
class CollarFirmwareFragment : BaseFragment() {
    /**
     * requireArguments throws IllegalStateException when no arguments were set, and the !! throws
     * NullPointerException when the name is absent; newInstance sets both.
     */
    private val thingName: String by lazy { requireArguments().getString(ARG_THING_NAME)!! }
    /**
     * A missing product type falls back to GPSLTE_COLLAR, so the update request and the help
     * center link then use that product.
     */
    private val productType: PsProductType by lazy {
        requireArguments().getSerializableFromBundle(ARG_PRODUCT_TYPE, PsProductType::class.java) ?: PsProductType.GPSLTE_COLLAR
    }

    /**
     * Activity-scoped, so it is the same instance other fragments of this activity get; only its
     * collarRepo is used, cast to CollarRepository.
     */
    private val repositorySource: Lazy<PsLteCollarDetailsViewModel> = activityViewModels()

    /**
     * The factory is needed because the view model takes the repository in its constructor; the
     * initializer runs only when no instance exists yet, so a recreated view keeps the same view
     * model and its state.
     */
    private val firmwareViewModel: CollarFirmwareViewModel by viewModels {
        viewModelFactory { initializer { CollarFirmwareViewModel(repositorySource.value.collarRepo as CollarRepository) } }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding() throws NullPointerException
     * outside that span, so click handlers and the state drawer must only run while the view
     * exists.
     */
    private var viewBinding: FragLteObCollarFirmwareBinding? = null

    fun viewModel(): CollarFirmwareViewModel = firmwareViewModel

    fun binding(): FragLteObCollarFirmwareBinding = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragLteObCollarFirmwareBinding.bind(inflater.inflate(R.layout.frag_lte_ob_collar_firmware, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()
        // The card and try again start the same request; each tap sends a new one, even while an
        // earlier one is still running.
        binding.mcvFirmwareUpdate.setOnClickListener { viewModel().startUpdate(thingName, productType) }
        binding.btnTryAgain.setOnClickListener { viewModel().startUpdate(thingName, productType) }
        binding.btnDone.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.btnHelpCenter.setOnClickListener {
            startActivity(HelpCenterIntents.createHelpCenterIntent(requireContext(), productType, null, null, null, null))
        }
        // The observer follows the view's lifecycle, so states stop being drawn once the view is
        // destroyed.
        observeLiveData(viewLifecycleOwner, viewModel().state, false, DispatchingLambda(26, this))
        // Runs on every view creation, but watch returns early once state holds a value, so each
        // view model opens only one collar subscription.
        viewModel().watch(thingName, productType)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_THING_NAME = "CONST_THING_NAME"
        private const val ARG_PRODUCT_TYPE = "CONST_PRODUCT_TYPE"

        @JvmStatic
        fun newInstance(thingName: String, productType: PsProductType) = CollarFirmwareFragment().apply {
            // The product type is stored as a Serializable and read back by the lazy productType
            // above.
            arguments = bundleOf(ARG_THING_NAME to thingName, ARG_PRODUCT_TYPE to productType)
        }
    }
}

/** The collar's firmware, told as OtaStates from the stored collar, and starting its update. */
class CollarFirmwareViewModel(private val repository: CollarRepository) : PsBaseViewModel() {
    /**
     * Written with setValue, which LiveData allows only on the main thread, so the subscribe
     * callbacks below must arrive there.
     */
    val state = MutableLiveData<OtaState>()

    /** An install was seen on this screen: its end is an update done, not "already up to date". */
    private var installed = false

    fun watch(thingName: String, productType: PsProductType) {
        if (state.value != null) return
        // OtaProduct comes first, then OtaChecking until the first collar carrying firmware data
        // arrives.
        state.value = OtaProduct(productType)
        state.value = OtaChecking
        // Each collar emission becomes a state through onCollar; an error ends the stream and
        // posts OtaFailed.
        disposables.add(AppUtilsKt.ioToMainObservable(repository.observeCollar(thingName)).subscribe({ collar ->
            onCollar(collar as PsLteCollar)
        }, { state.value = OtaFailed }))
    }

    private fun onCollar(collar: PsLteCollar) {
        // A collar without firmware data leaves the current state unchanged.
        val firmware = collar.firmware ?: return
        // The checks run in this order, so a failed firmware wins over one still updating.
        // Example: an emission that is updating sets installed and shows OtaInstalling; a later
        // one that is neither failed, updating nor ready with an upgrade gives OtaCompleted with
        // false, while a collar never seen updating gives true.
        state.value = when {
            // The upgrade version names the failed install when known; otherwise the collar's
            // current version is shown.
            firmware.isFailed() -> OtaInterrupted(firmware.upgrade ?: collar.friendlyFirmwareVersion)
            firmware.isUpdating() -> {
                installed = true
                OtaInstalling(firmware.upgrade ?: collar.friendlyFirmwareVersion, firmware.estimatedTimeRemaining)
            }
            // Ready without an upgrade version falls through to OtaCompleted.
            firmware.ready && firmware.upgrade != null -> OtaAvailable(firmware.upgrade)
            else -> OtaCompleted(collar.friendlyFirmwareVersion, !installed)
        }
    }

    /** Asks the collar to install its update; the stored collar then tells how it goes. */
    fun startUpdate(thingName: String, productType: PsProductType) {
        // Replaces whatever was shown with OtaChecking while the request runs.
        state.value = OtaChecking
        disposables.add(AppUtilsKt.ioToMainSingle(repository.fetchOtaInfo(thingName, productType)).subscribe({ result ->
            if (result != PsLteInitiateCollarOtaResult.Success && result != PsLteInitiateCollarOtaResult.AlreadyInProgress) {
                // Success and AlreadyInProgress leave OtaChecking up until the next collar
                // emission from watch replaces it; any other result, or an error, gives OtaFailed.
                state.value = OtaFailed
            }
        }, { state.value = OtaFailed }))
    }
}

/** The firmware status icon: available (idle), installing or done. */
class FirmwareStatusIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun showComplete() = setImageResource(android.R.drawable.checkbox_on_background)

    fun showUpdating() = setImageResource(android.R.drawable.ic_popup_sync)

    /** Idle: the download mark, or [iconRes] when given. */
    fun setIdle(iconRes: Int?) = setImageResource(iconRes ?: android.R.drawable.stat_sys_download)
}

/** View binding of layout frag_lte_ob_collar_firmware, in the shape of the generated ones. */
class FragLteObCollarFirmwareBinding(
    private val rootView: View,
    @JvmField val tvTitle: TextView,
    @JvmField val tvDescription: TextView,
    @JvmField val tvOtaStatus: TextView,
    @JvmField val pbLoading: View,
    @JvmField val mcvFirmwareUpdate: MaterialCardView,
    @JvmField val statusIcon: FirmwareStatusIconView,
    @JvmField val tvVersion: TextView,
    @JvmField val tvUpdateStatus: TextView,
    @JvmField val tvEstimatedTime: TextView,
    @JvmField val tvErrorDescription: TextView,
    @JvmField val btnTryAgain: Button,
    @JvmField val btnHelpCenter: Button,
    @JvmField val btnDone: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Every lookup ends in !!, so a layout without one of these ids throws
         * NullPointerException here, when the view is bound.
         */
        @JvmStatic
        fun bind(root: View) = FragLteObCollarFirmwareBinding(
            root,
            root.findViewById<TextView>(R.id.tvTitle)!!,
            root.findViewById<TextView>(R.id.tvDescription)!!,
            root.findViewById<TextView>(R.id.tvOtaStatus)!!,
            root.findViewById<View>(R.id.pbLoading)!!,
            root.findViewById<MaterialCardView>(R.id.mcvFirmwareUpdate)!!,
            root.findViewById<FirmwareStatusIconView>(R.id.statusIcon)!!,
            root.findViewById<TextView>(R.id.tvVersion)!!,
            root.findViewById<TextView>(R.id.tvUpdateStatus)!!,
            root.findViewById<TextView>(R.id.tvEstimatedTime)!!,
            root.findViewById<TextView>(R.id.tvErrorDescription)!!,
            root.findViewById<Button>(R.id.btnTryAgain)!!,
            root.findViewById<Button>(R.id.btnHelpCenter)!!,
            root.findViewById<Button>(R.id.btnDone)!!,
        )
    }
}
