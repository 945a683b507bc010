/*
 * Shows a standard door's mode as a lock button and a text label, and sends a manual mode command
 * when the button is tapped. The mode comes from the product's shadow when the product LiveData
 * emits or a product is bound, falling back to DEFAULT_STANDARD_MODE. Command results arrive
 * through doorModeData: a result of 0 asks the host to refresh its tabs, and anything else shows a
 * failure snackbar. Back clicks and tab refreshes go to CsdDashboardCallbacks, which onAttach
 * takes from the parent fragment or else the activity.
 */
package app.peltalin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.logging.Forest
import app.mqtt.FailureState
import app.base2.showSnackbar
import app.ui.binding.CsdStandardDoorTabBinding
import app.ui.common.ViewBindingProperty
import extensions.animateVisibility
import app.util3.observeLiveData
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import retrofit2.HttpException

class StandardDoorTabFragment : HiltDoorFragmentOpen() {

    val binding: CsdStandardDoorTabBinding by ViewBindingProperty(this, CsdStandardDoorTabBinding::inflate)
    /**
     * Assigned in onAttach; reading it before then throws because it is lateinit.
     */
    lateinit var callbacks: CsdDashboardCallbacks

    companion object {
        fun newInstance(thingName: String): StandardDoorTabFragment {
            val fragment = StandardDoorTabFragment()
            fragment.arguments = bundleOf("CONST_THING_NAME" to thingName)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface is used first; otherwise the Context
        // must implement it, or the cast throws ClassCastException.
        callbacks = if (parentFragment is CsdDashboardCallbacks) {
            parentFragment as CsdDashboardCallbacks
        } else {
            context as CsdDashboardCallbacks
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        logEvent(
            "csd_dashboard_tab_door",
            mapOf(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
        Forest.broadcaster.info("FragCSDStandardTabDoor resumed.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default mode is shown until a product supplies one.
        updateDoorModeUi(PsCSDDoorMode.DEFAULT_STANDARD_MODE)
        setLockIcon(binding.btnDoorState)
        binding.headerBinding.btnBack.setOnClickListener { callbacks.onBackArrowClicked() }
        binding.offlineHeader.btnBack.setOnClickListener { callbacks.onBackArrowClicked() }
        // Sends manualState converted to a manual mode, or DEFAULT_STANDARD_MODE when manualState
        // is null, for example after a 403 error has cleared it.
        binding.btnDoorState.setOnClickListener { sendDoorMode(viewModel.manualState?.toPsCSDDoorManualMode() ?: PsCSDDoorMode.DEFAULT_STANDARD_MODE) }
    }

    override fun getBatteryIcon(): ImageView {
        return binding.headerBinding.ivBatteryLevel
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun getStatusContainer(): ConstraintLayout {
        return binding.clOfflineContainer
    }

    override fun getStatusLabel(): TextView {
        return binding.headerBinding.tvModeStatus
    }

    override fun getTitle(context: Context) = ""
    override fun getSubtitle(context: Context) = ""

    override fun updateLockState(locked: Boolean) {
        setLockIcon(binding.btnDoorState)
    }

    override fun getTitleLabel(): TextView {
        return binding.offlineHeader.tvProductOfflineTitle
    }

    override fun getNameLabel(): TextView {
        return binding.headerBinding.tvProductTitle
    }

    override fun bindProduct(product: PsCSDProduct) {
        super.bindProduct(product)

        // With no shadow or no mode, the mode shown before stays on screen.
        product.shadow?.mode?.let { updateDoorModeUi(it) }
    }

    /** A newer product reached the tab (ProductUpdateHandler 0): shown as a loaded one. */
    fun refreshProduct(product: PsCSDProduct) = onProductLoaded(product)

    override fun onProductLoaded(product: PsCSDProduct) {
        // bindProduct runs here and again inside refreshDoorStatus, so a loaded product is bound
        // twice.
        bindProduct(product)
        refreshDoorStatus(product)
    }

    private fun refreshDoorStatus(product: PsCSDProduct) {
        // When the door is offline, the header, the state buttons and the mode text are all hidden
        // together.
        val isDoorOnline = viewModel.isDoorOnline()
        binding.headerBinding.root.animateVisibility(isDoorOnline, false)
        binding.doorStatesContainer.animateVisibility(isDoorOnline, false)
        binding.tvDoorModeState.animateVisibility(isDoorOnline, false)
        bindProduct(product)
        // The view model is told which door is linked after the product has been bound.
        viewModel.setLinkedDoor(thingName)
    }

    override fun observeProduct() {
        super.observeProduct()

        viewLifecycleOwner.observeLiveData(viewModel.getProduct(thingName), false) {
            // A product without a shadow mode resets the display to DEFAULT_STANDARD_MODE, unlike
            // bindProduct, which keeps the previous mode.
            updateDoorModeUi(it.shadow?.mode ?: PsCSDDoorMode.DEFAULT_STANDARD_MODE)
        }

        viewLifecycleOwner.observeLiveData(viewModel.doorModeData, false) {
            // A null data or result also takes the failure branch, since null is not equal to 0.
            if (it.data?.result == 0) {
                callbacks.refreshTabs()
            } else {
                showSnackbar(
                    FailureState,
                    getString(R.string.csd_manual_mode_failed),
                    getString(R.string.csd_manual_mode_failed_message_standard)
                )
            }
        }

        viewLifecycleOwner.observeLiveData(viewModel.errorData, false) {
            if (it is HttpException) {
                // A 403 clears manualState, so the next tap on the lock button sends
                // DEFAULT_STANDARD_MODE.
                if (it.code() == 403) {
                    viewModel.manualState = null
                }
            }
        }
    }

    /**
     * Sends a manual override of the door mode for this door.
     */
    fun sendDoorMode(mode: PsCSDDoorMode) {
        viewModel.sendDoorCommand(thingName, mode)
    }

    /**
     * Shows the given mode in the door mode text field.
     */
    private fun showDoorModeText(mode: PsCSDDoorMode) {
        binding.tvDoorModeState.text = mode.Entry(requireContext()).toString()
    }

    /**
     * MANUAL_LOCKED and MANUAL_UNLOCKED each get their own icon and text. Any other mode gets the
     * locked icon and its own name in the content description, but its on-screen text is the
     * default mode. For example, a third mode is announced by its own label while
     * DEFAULT_STANDARD_MODE is displayed.
     */
    fun updateDoorModeUi(mode: PsCSDDoorMode) {
        when (mode) {
            PsCSDDoorMode.MANUAL_LOCKED -> {
                binding.btnDoorState.setImageResource(R.drawable.ic_lock_active)
                binding.btnDoorState.contentDescription =
                    getString(R.string.btn_csd_lock_state, getModeLabel(mode))
                showDoorModeText(mode)
                setLockIcon(binding.btnDoorState)
            }
            PsCSDDoorMode.MANUAL_UNLOCKED -> {
                binding.btnDoorState.setImageResource(R.drawable.ic_unlock_active)
                binding.btnDoorState.contentDescription =
                    getString(R.string.btn_csd_lock_state, getModeLabel(mode))
                showDoorModeText(mode)
                setLockIcon(binding.btnDoorState)
            }
            else -> {
                binding.btnDoorState.setImageResource(R.drawable.ic_lock_active)
                binding.btnDoorState.contentDescription =
                    getString(
                        R.string.btn_csd_lock_state,
                        getModeLabel(mode)
                    )

                // Any other mode shows the default standard mode as text.
                showDoorModeText(PsCSDDoorMode.DEFAULT_STANDARD_MODE)
                setLockIcon(binding.btnDoorState)
            }
        }
    }

    /**
     * Uses the same text as showDoorModeText, so a manual mode's content description matches its
     * on-screen label.
     */
    private fun getModeLabel(mode: PsCSDDoorMode) = mode.Entry(requireContext()).toString()
}
