/*
 * Drives the collar pairing step of cellular onboarding. It shows art and a title chosen by
 * product type, observes the activity-scoped provisioning view model, and checks location and
 * Bluetooth before it starts setup, requesting whatever is missing. Setup then looks up the collar
 * reported on the charging base and passes it to the onboarding activity. At most one child dialog
 * is tracked at a time, and isReady, when already true, lets startCollarSetup skip the search.
 */
package app.lte.onboarding

import setup.CollarSetupListener
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.base2.BaseDialogFragment
import app.base2.BaseMqttActivity
import app.util3.showErrorDialog
import app.bluetooth.dialog.HardDenyListener
import app.cradle.state.LoadingProduct
import app.cradle.state.Success as LoadingProduct2Success
import app.cradle.state.RequiresEnableBle
import app.ui.common.ActivityResultHandler
import app.ui.common.ViewBindingProperty
import app.util3.*
import com.google.crypto.tink.internal.w_2
import contract.ActivityResultContracts_RequestEnable
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragLteObCollarSetupBinding
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import app.schedule.ui.FunctionObserverAdapter as FunctionObserver
import camera.pipeline.ConfigHolder as CollarPermissionHelper
import app.analytics.trackScreen
import extensions.fadeIn
import extensions.fadeOutGone
import helpers.hasBluetoothPermissions
import results.registerFragmentResultCallbacks
import viewmodel.base.ViewModelBase

class LteCollarSetupFragment : ViewModelBase(), BaseFragmentHost, DashboardFragment, HardDenyListener, PermissionFragment,
    ConfirmDismissListener {
    /**
     * onProductFound later casts this to ActLteOnboarding, so that cast fails whenever the
     * listener resolved here is anything else.
     */
    lateinit var listener: CollarSetupListener
    /**
     * This is the single tracked child dialog: showDialog replaces it and dismissDialog sets it
     * back to null.
     */
    private var dialog: BaseDialogFragment? = null
    /**
     * Holds the lookup started in startCollarSetup so that cancelSetup can dispose it; the same
     * subscription is also added to the view model's disposables.
     */
    private var collarLookup: io.reactivex.rxjava3.disposables.Disposable? = null
    var isReady = false
    var isSetupRequested = false

    /**
     * This throws on first access if the arguments or the key are missing; newInstance supplies
     * both.
     */
    val thingName by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    val productType: PsProductType? by lazy {
        // The safe cast yields null for a missing or mismatched value, and the product switch in
        // onViewCreated treats null like any type other than GPSLTE_2_BASE.
        requireArguments().getSerializable("CONST_PRODUCT_TYPE") as? PsProductType
    }
    val binding: FragLteObCollarSetupBinding by ViewBindingProperty(this, FragLteObCollarSetupBinding::inflate)
    private var collarPairLauncher: ActivityResultLauncher<Intent?>? = null
    /**
     * These are the two Bluetooth runtime permissions added in API 31; requestBlePermissions uses
     * this helper when hasBluetoothPermissions is false.
     */
    private val blePermissionLauncher = CollarPermissionHelper(
        this,
        arrayOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"),
    )

    private val permissionHelper: CollarPermissionHelper = createPermissionRationaleHelper()

    /**
     * This is registered during construction because the AndroidX result API rejects registration
     * once the fragment is created; handleBleEnabledResult passes the launcher on.
     */
    private val bluetoothEnableLauncher =
        registerForActivityResult(
            ActivityResultContracts_RequestEnable(),
            ActivityResultHandler(1, OnboardingLambda(this, 4), OnboardingLambda(this, 5)),
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? CollarSetupListener ?: context as CollarSetupListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        requireContext().trackScreen(
            "gpslte_ob_setup_collar",
            mapOf("ps_thing_name" to thingName),
        )
    }
    /**
     * This shares one instance with the activity and its other fragments, so the status,
     * disposables and repository used here are the same ones CollarSearchFailActions clears.
     */
    val viewModel: PsLteProvisioningViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        collarPairLauncher = registerFragmentResultCallbacks(
            OnboardingLambda(this, 11),
            OnboardingLambda(this, 12),
        )
        binding.apply {
            // The overlay starts hidden; showDialog can fade it in, and dismissDialog(true) hides
            // it again.
            clBlueContainer.fadeOutGone()
            when (productType) {
                PsProductType.GPSLTE_2_BASE -> {
                    collarImage.setImageResource(R.drawable.smf_onboarding_lite_collar_connect)
                    titleText.text = getString(R.string.smf_onboarding_pairing_collar_header)
                }
                else -> {
                    collarImage.setImageResource(R.drawable.smf_onboard_lte_collar_connect)
                    titleText.text = getString(R.string.smf_onboarding_lte_pairing_collar_header)
                }
            }

            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not add a second one.
            viewModel.lteStatusView.observe(
                viewLifecycleOwner,
                FunctionObserver(10, LteOnboardingRouter(0, this@LteCollarSetupFragment)),
            )

            btnBack.throttledClick(action = OnboardingLambda(this@LteCollarSetupFragment, 0))
            btnCollarConnected.throttledClick(action = OnboardingLambda(this@LteCollarSetupFragment, 1))
            btnCollarTroubleShooting.throttledClick(action = OnboardingLambda(this@LteCollarSetupFragment, 2))
        }
        // Resetting the status to loading means that, until loadLteCradles sets a new value,
        // onProductFound sees no Success and shows the error dialog.
        viewModel.lteStatus.value = LoadingProduct.INSTANCE
        viewModel.loadLteCradles()
    }

    fun checkBleAndProceed() {
        val activity = requireActivity()
        // Setup proceeds only when all three checks pass; otherwise RequiresEnableBle is posted
        // for the status observer.
        if (isFragmentLocationEnabled() && isFragmentBluetoothEnabled() &&
            AppUtilsKt.hasFineLocationAccess(requireContext(), true)
        ) {
            startCollarSetup()
            return
        }
        // Hard-denied when every Bluetooth permission was refused without a rationale.
        viewModel.lteStatus.value = RequiresEnableBle(
            (
                Build.VERSION.SDK_INT >= 31 &&
                    listOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN").all {
                        // For example, on API 30 the first operand is false and the flag equals
                        // needsLocationPermissionRequest. On API 31, if either permission is
                        // granted or still shows a rationale, all is false and the flag again
                        // falls back to that call.
                        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED &&
                            !activity.shouldShowRequestPermissionRationale(it)
                    }
                ) || AppUtilsKt.needsLocationPermissionRequest(activity),
        )
    }

    fun startCollarSetup() {

        // The flag is set on every call and is reset only in onProductFound.
        isSetupRequested = true
        if (isReady) {
            onProductFound()
        } else {
            showDialog(SearchingDialogFragment(), true)
            viewModel.refreshProductSummaries(thingName)
            // thingName names the charging base (SetupCollar.cradleThingName): the collar is the one the base reports on it.
            // The collar is fetched and stored (refreshCollar), as the update step reads it from storage.
            val repository = viewModel.repository as app.devices.CollarRepository
            // The chain reads the thing name of the collar connected to the base, and the !!
            // throws while none is connected, which feeds retryWithDelay(10, 5000L). It then
            // refreshes that collar and applies OnboardingClickHandler kind 2 to it.
            // onProductFound reads lteStatus, not the value emitted here.
            viewModel.disposables.add(repository.api.getLteCradleByThingName(thingName).map { it.product.connectedCollar!!.thingName }.retryWithDelay(10, 5000L)
                .flatMap { collar -> repository.refreshCollar(collar).flatMap { app.devices.OnboardingClickHandler(collar, 2).apply((it as net.rensatix.platform.data.models.lte.PsLteCollarResponse).collar) as io.reactivex.rxjava3.core.Single<Any> } }
                .ioToMainSingle().subscribe(app.cradle.state.ProvisioningCallback(viewModel, 4)) { onProductFound() }.also { collarLookup = it })
        }
    }

    fun showDialog(
        newDialog: BaseDialogFragment,
        showOverlay: Boolean,
    ) {
        if (showOverlay) {
            binding.clBlueContainer.fadeIn()
        }
        // Dismissing without hiding the overlay keeps the overlay visible when one dialog replaces
        // another.
        dismissDialog(false)
        // The class simple name is used as the fragment tag, so two dialogs of one class share a
        // tag.
        newDialog.show(childFragmentManager, newDialog.javaClass.simpleName)
        dialog = newDialog
    }

    fun cancelSetup() {
        // Disposing the lookup before closing dialogs stops a late result from reaching its
        // subscriber after the user cancels.
        collarLookup?.dispose()
        collarLookup = null
        dismissDialog(true)
        clearActivityBusy()
    }

    fun dismissDialog(dismissOverlay: Boolean) {
        if (dismissOverlay) {
            binding.clBlueContainer.fadeOutGone()
        }
        dialog?.dismiss()
        dialog = null
    }

    fun onProductFound() {
        isSetupRequested = false
        // A status that is not Success, or a Success whose collarFound is null, ends in the error
        // dialog.
        val success = viewModel.lteStatus.value as? LoadingProduct2Success
        success?.collarFound?.let { collar ->
            (listener as ActLteOnboarding).showDeviceDetails(this, collar.thingName, collar.productType)
        } ?: showErrorDialog()
    }

    // Returns null when no permission or Bluetooth step could be started.
    fun requestBlePermissions(): Unit? {
        val context = requireContext()
        // Busy state is cleared and then set on every entry, because this method also runs again
        // as its own permission callback.
        clearActivityBusy()
        setActivityBusy(true)
        // The steps run in a fixed order: location access, Bluetooth permissions, Bluetooth state,
        // then the enable intent, and each step that starts returns Unit. When location access is
        // missing and the host is not a BaseMqttActivity, the method falls through to null.
        if (!AppUtilsKt.hasFineLocationAccess(context, true)) {
            val mqttActivity = activity as? BaseMqttActivity
            if (mqttActivity != null) {
                mqttActivity.runIfLocationEnabled(
                    { OnboardingLambda(this, 13)() },
                    { OnboardingLambda(this, 14)() },
                )
                return Unit
            }
        } else {
            if (!hasBluetoothPermissions(context)) {
                // A reference to this method is passed as the first callback, so the whole chain
                // can restart from the location check.
                blePermissionLauncher.requestPermissions(
                    ::requestBlePermissions,
                    OnboardingLambda(this, 15),
                    OnboardingLambda(this, 16),
                )
                return Unit
            }
            if (context.isBluetoothEnabled()) {
                dismissDialog(true)
                startCollarSetup()
                clearActivityBusy()
                return Unit
            }
            // The launcher is copied to a local so the null check and the launch see the same
            // value; before onViewCreated it is null, and the method returns null.
            val launcher = collarPairLauncher
            if (launcher != null) {
                launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), null)
                return Unit
            }
        }
        return null
    }

    override fun onHardDenyChanged(hardDeny: Boolean) {
        // A hard deny ends the flow and clears busy state and dialogs; any other value retries the
        // permission chain from the start.
        if (hardDeny) {
            activity?.let { w_2.s(it) }
            clearActivityBusy()
            dismissDialog(true)
        } else {
            requestBlePermissions()
        }
    }

    override fun onConfirm() {
        dismissDialog(true)
        openHelpCenterFromFragment(PsProductType.GPSLTE_COLLAR, null, null, null)
    }

    override fun onDismiss() {
        // Dismissing the confirmation cancels the whole setup, including the collar lookup.
        cancelSetup()
    }

    companion object {
        /**
         * This supplies both arguments that thingName and productType read lazily.
         */
        fun newInstance(thingName: String, productType: PsProductType) = LteCollarSetupFragment().apply {
            arguments = Bundle().apply {
                putString("CONST_THING_NAME", thingName)
                putSerializable("CONST_PRODUCT_TYPE", productType)
            }
        }

        /**
         * As a companion member, this can reach the fragment's private launcher and permission
         * helper when it is given only the fragment.
         */
        @JvmStatic
        fun handleBleEnabledResult(
            fragment: LteCollarSetupFragment,
            enabled: Boolean,
        ) {
            if (enabled) {
                val activity = fragment.activity
                if (activity != null) {
                    w_2.v(activity, fragment.bluetoothEnableLauncher, OnboardingLambda(fragment, 6))
                }
            } else {
                fragment.permissionHelper.requestPermissions(
                    OnboardingLambda(fragment, 7),
                    OnboardingLambda(fragment, 8),
                    OnboardingLambda(fragment, 9),
                )
            }
        }
    }
}
