package net.rensatix.platform.views.prirobex.customization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.prirobex.launch.CsdCustomizeIntentFactory
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.prirobex.customise.AssignPetFragment
import app.prirobex.customise.CsdKeyFoundFragment
import app.prirobex.customise.CustomiseListener
import app.prirobex.customise.CustomiseProductListener
import app.prirobex.customise.DeviceNameFragment
import app.prirobex.customise.DeviceNameListener
import app.prirobex.customise.ExistingKeyFoundFragment
import app.prirobex.customise.ExistingKeyFoundListener
import app.prirobex.customise.KeyFoundListener
import app.prirobex.customise.SearchingKeyFragment
import app.prirobex.customise.TimezoneSetupFragment as SmartDoorKeyFragment
import app.prirobex.customise.SuccessListener
import app.prirobex.customise.TimezoneListener
import app.prirobex.customise.TroubleshootingListener
import app.prirobex.launch.CsdActivityBase
import databinding.BottomSheetBinding
import databinding.ActCsdCustomizeProductBinding as MultiLayoutBinding
import errors.MissingPairingStatusError
import errors.MissingProductError
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import java.util.concurrent.TimeUnit
import app.meldarel.KeyNotFoundFragment
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.prirobex.PsCSDDoorAnalyticsProvisioningData
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetPairingCreatePet
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import app.di.AppServicesKt.getAnalytics as analyticsLogger
import app.renrenia.PriroBexFragment as StepFragment
import timber.log.Timber
import app.util3.AppUtilsKt
import app.either.Left
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import app.util3.getParcelableFromIntent
import extensions.isVisible
import app.util3.runIfLocationEnabled
import app.util3.setOnClickAction

class ActCSDCustomizeProduct : CsdActivityBase(0),
    CustomiseProductListener, CustomiseListener, KeyFoundListener,
    ExistingKeyFoundListener, SuccessListener, TroubleshootingListener, TimezoneListener, DeviceNameListener,
    app.prirobex.customise.SmfOnboardingDeviceFragment {

    companion object {
        /** Opens key and pet set-up for the door thingName. */
        fun buildIntent(
            context: Context,
            thingName: String?,
            petPairingOnly: Boolean = false,
            petToScan: PsModelPet? = null,
            analyticsData: PsCSDDoorAnalyticsProvisioningData? = null
        ): Intent = CsdCustomizeIntentFactory.buildIntent(null, context, thingName, petPairingOnly, petToScan, analyticsData, 0)

        fun createIntent(context: Context, thingName: String?, petPairingOnly: Boolean): Intent =
            buildIntent(context, thingName, petPairingOnly)
    }

    override val bgDimView: View get() = binding.bsDimBg
    override val bottomContainer: ViewGroup get() = BottomSheetBinding.bind(binding.root).flBottomSheetContainer
    override val indicatorContainer: ViewGroup get() = binding.flIndicatorContainer
    override val layoutBottom: FrameLayout get() = BottomSheetBinding.bind(binding.root).bsContainer
    override val layoutMain: ViewGroup get() = binding.llMainContainer

    @JvmField // set as a field by CsdProductClickListener (Java)
    var currentSheet: KeyNotFoundFragment? = null

    private val viewModelLazy = viewModels<PsCSDCustomiseProductViewModel>()
    /**
     * Empty when the extra is missing, which makes getThingName blank and skips the dashboard in
     * onProvisioningFinished.
     */
    private val thingNameDelegate = lazy { intent.getStringExtra("extra_thing_name").orEmpty() }
    private val rescanning by lazy { intent.getBooleanExtra("extra_rescanning", false) }
    private val petDelegate by lazy { intent.getParcelableFromIntent("extra_pet", PsModelPet::class.java) }
    val pets = arrayListOf<PsModelPet>()

    private val binding: MultiLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        MultiLayoutBinding.inflate(layoutInflater)
    }

    /** The screen's views, for the steps' actions (DialogBuilderAction 3 shows the header's back button). */
    fun binding(): MultiLayoutBinding = binding

    override fun initViews() {
        runIfLocationEnabled({ getViewModel().loadProduct(getThingName()) }) { getViewModel().stopPairing() }
        // Observed for the whole flow, so the door's product is loaded for naming and pairing.
        app.util3.observeLiveData(this, getViewModel().loadProduct(getThingName()), false) { }
    }

    override fun replaceFragment(
        fragment: StepFragment, toStack: Boolean, popPrevious: Boolean, inAnim: Int, animated: Boolean
    ) {
        super.replaceFragment(fragment, toStack, popPrevious, inAnim, animated)
        val containsPrisaNoKeyFragment = fragment is SmartDoorKeyFragment
        binding.container.clDoorIconContainer.apply {
            // Pending fades are cleared first so that a running animation does not finish after
            // the new state has been set.
            clearAnimation()
        }
        binding.container.clClockIconContainer.clearAnimation()
        // The clock icon shows only for SmartDoorKeyFragment, and the door icon shows for every
        // other step. The visibility checks skip fades when the right icon is already showing.
        if (containsPrisaNoKeyFragment) {
            if (!binding.container.clClockIconContainer.isVisible) {
                binding.container.clDoorIconContainer.fadeOutGone(false)
                binding.container.clClockIconContainer.fadeInWithDefaults()
            }
        } else {
            if (!binding.container.clDoorIconContainer.isVisible) {
                binding.container.clDoorIconContainer.fadeInWithDefaults()
                binding.container.clClockIconContainer.fadeOutGone(false)
            }
        }
    }

    fun createPetTag(key: PsCSDAccessKey, pet: PsModelPet) {
        showProgressDialog(false)
        val model = getViewModel()
        val errorEvent = model.errorEventsMutable
        // Without a product, MissingProductError is posted and neither the timer nor the MQTT
        // request starts.
        if (model.getProduct().value == null) {
            val error = MissingProductError
            Timber.e(error)
            errorEvent.value = Left(error)
        } else {
            model.timeoutDisposable?.dispose()
            // Calls onPairingTimeout after 30 s unless this disposable is disposed first. The
            // previous timer is disposed above, so only one pairing timeout runs at a time.
            val timeout = Observable.timer(30000L, TimeUnit.MILLISECONDS)
                .subscribe({ model.onPairingTimeout() }, { error -> Timber.e(error) })
            model.timeoutDisposable = timeout
            val disposables = model.disposables
            // Both the timer and the request are also held in compositeDisposable, so they are
            // disposed along with the view model's other subscriptions.
            disposables.add(timeout)
            Timber.d("Access Key: $key")
            val status = model.pairingStatus
            // When the pairing status is missing, the error is posted and the timeout started
            // above is disposed.
            if (status == null) {
                timeout.dispose()
                errorEvent.value = Left(MissingPairingStatusError)
            } else {
                // The status is already held locally, so clearing the pairing state here does not
                // affect the request. Its accessKey and tagId come from that status, and key is
                // only logged.
                model.clearPairingState()
                // Disposing the earlier create request means only the latest request's response
                // reaches onPetTagCreated or onPetTagCreateFailed.
                model.createPetDisposable?.dispose()
                val request = PsMqttPetPairingCreatePet(
                    model.getThingName(), status.accessKey, status.tagId, pet.petId
                )
                val createPet = AppUtilsKt.ioToMainSingle(model.sendMqttMessage(
                    PsMqttMessageType.CSD_PET_PAIRING_PET_TAG_CREATE, request, model.mTraceId
                ))
                    .subscribe(
                        { response -> model.onPetTagCreated(response, pet) },
                        { error -> model.onPetTagCreateFailed(error as Throwable) }
                    )
                model.createPetDisposable = createPet
                disposables.add(createPet)
            }
        }
    }

    /** Back on the naming step closes the whole flow. */
    override fun finishFlow() {
        finish()
    }

    /** Whether the last key step was reached without a pet handed in (set before each key step). */
    var positiveSelected = false

    /** Run once the MQTT service is bound again (see reconnectBroker). */
    private var onBrokerBound: (() -> Unit)? = null

    @get:JvmName("viewModelValue") // so that the explicit getViewModel() keeps the plain getter name
    val viewModel: PsCSDCustomiseProductViewModel get() = getViewModel()

    /** Every pet loaded by the pet assignment step; a rescan looks here for the pet owning a tag. */
    val pairedPets: ArrayList<PsModelPet> get() = pets

    fun productViewModel(): PsCSDCustomiseProductViewModel = getViewModel()

    /** The toggle the key search flips when it is left; it is the same flag as positiveSelected. */
    fun isToggled(): Boolean = positiveSelected

    fun setToggled(toggled: Boolean) {
        positiveSelected = toggled
    }

    /** Leaves the key search: the indicator fades out and the customisation steps show again. */
    fun returnToCustomization() {
        hideIndicator(true)
    }

    fun setupUi() {
        setupBottomSheet()
    }

    /** Back closes a raised sheet or the key search first, then the previous step; the first step ends the flow. */
    fun navigateBack() {
        if (handleBackPress(true)) return
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    /** Dismisses the key sheet if it is showing and forgets it. */
    fun clearCurrentSheet() {
        currentSheet?.let { sheet ->
            if (!sheet.isHidden && sheet.isVisible) sheet.dismiss()
        }
        currentSheet = null
    }

    /** Opens a step on top of the current one, kept on the back stack. */
    fun pushFragment(fragment: StepFragment) {
        replaceFragment(fragment)
    }

    /** Shows the next step (the access step's next button). */
    fun navigateTo(fragment: StepFragment) = pushFragment(fragment)

    fun startFragment(fragment: StepFragment) {
        pushFragment(fragment)
    }

    /** Starts the MQTT service again; onReconnected runs once it is bound (at once when the broker is up). */
    fun reconnectBroker(onReconnected: () -> Unit, showProgress: Boolean) {
        if (getViewModel().isBrokerConnected()) {
            onReconnected()
            return
        }
        if (showProgress) showProgressDialog(false)
        onBrokerBound = onReconnected
        startMqttServiceSafely()
    }

    override fun onMqttServiceConnected(service: net.rensatix.platform.service.PsMqttService) {
        val pending = onBrokerBound ?: return
        onBrokerBound = null
        dismissProgressDialog()
        pending()
    }

    /** The broker is back: the pet assignment step carries on with its selected pet. */
    fun onBrokerReconnected() {
        (supportFragmentManager.findFragmentByTag(AssignPetFragment::class.java.name) as? AssignPetFragment)
            ?.assignSelectedPet()
    }

    fun showKeyScan(accessKey: PsCSDAccessKey, pet: PsModelPet, isRescanning: Boolean) {
        showRescanFragment(accessKey, pet, isRescanning)
    }

    /** Moves the scanned key from the pet that owns it to newPet. */
    fun transferAccessKey(accessKey: PsCSDAccessKey, newPet: PsModelPet) {
        createPetTag(accessKey, newPet)
    }

    /** The door paired the key with the pet: the success step follows. */
    fun successPairing(pet: PsModelPet, accessKey: PsCSDAccessKey) {
        val product = getViewModel().getProduct().value as PsCSDProduct?
        pushFragment(app.prirobex.customise.SuccessFragment().apply {
            arguments = bundleOf(
                "CONST_THING_NAME" to getThingName(),
                "args_fw_version" to product?.shadow?.systemStatus?.firmware.orEmpty(),
                "CONST_ARGS_PET" to pet,
                "ARGS_CSD_ACCESS_KEY" to accessKey
            )
        })
    }

    /** Done on the success step: a pet flow or a rescan closes, a first set-up opens the door's dashboard (onProvisioningFinished). */
    fun finishPairing(pet: PsModelPet, accessKey: PsCSDAccessKey) {
        onProvisioningFinished()
    }

    fun showError(onRetry: () -> Unit, isCancellable: Boolean) {
        showRetryDialog(onRetry, isCancellable)
    }

    /** Scan again from the troubleshooting sheet: the key search restarts for the key sheet's key and pet. */
    override fun onScanAgainClicked() {
        supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .filter { it !== currentSheet }
            .forEach { it.dismiss() }
        val sheet = currentSheet ?: return
        showRescanFragment(sheet.accessKey, sheet.pet, true)
    }

    /** Back from the time zone summary returns to the step before it. */
    override fun goBackTo3() {
        navigateBack()
    }

    override fun onNameSaved() {
        pushFragment(SmartDoorKeyFragment().apply { arguments = SmartDoorKeyFragment.newArguments() })
    }

    /** The door's zone is stored: the flow goes on with pet assignment. */
    override fun onTimeZoneSaved(timezone: String) {
        pushFragment(AssignPetFragment.newInstance(getThingName(), false))
    }

    fun getThingName(): String = thingNameDelegate.value
    fun getViewModel(): PsCSDCustomiseProductViewModel = viewModelLazy.value

    /**
     * Back is handled here only when a pet was passed in. Without one, this does nothing.
     */
    fun handleBackPress() {
        if (hasPet()) {
            getViewModel().stopPairing()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    fun hasPet(): Boolean = petDelegate != null

    /** Confirm on the key-found step (KeyFoundClickListener): the found key is paired with the pet. */
    fun onKeyConfirmed(accessKey: PsCSDAccessKey, pet: PsModelPet) = createPetTag(accessKey, pet)

    /** The result this screen hands back to its starter: OK when the flow succeeded. */
    fun setFlowResult(success: Boolean) = setResult(if (success) android.app.Activity.RESULT_OK else android.app.Activity.RESULT_CANCELED)

    /** The scan button of the prepare-scan step (CustomiseClickListener 0): the key search starts. */
    fun startScan(accessKey: PsCSDAccessKey, pet: PsModelPet, isRescanning: Boolean) = showRescanFragment(accessKey, pet, isRescanning)

    /** Leaves the current key step: the key sheet, when it shows, is dismissed and forgotten. */
    fun dismissCurrentStep() = clearCurrentSheet()

    /** Opens a key step (the prepare-scan step with the other key) on the back stack. */
    fun showFragment(fragment: StepFragment) = pushFragment(fragment)

    /** The key-not-found sheet's help button: the troubleshooting step opens on top (it closes itself). */
    fun showBottomSheet(fragment: StepFragment) = pushFragment(fragment)

    /** The door is offline: the disconnect dialog naming it, as CSDBaseActivity.showDisconnectDialog shows it. */
    fun showDisconnected(friendlyName: String) {
        val contentView = app.dialog.PsButtonsDialogView(this)
        app.dialog.PsButtonsDialogView.bindContent(contentView, getString(2131952253), getString(2131952254, friendlyName),
            getString(2131952104), null, null, 0)
        contentView.setPrimaryClickListener { contentView.dialog.dismiss() }
        contentView.showDialog(true, true).show()
    }

    fun showRescanFragment(
        csdAccessKey: PsCSDAccessKey?, pet: PsModelPet?, isRescanning: Boolean
    ) {
        // The sheet is dismissed and forgotten only when it is visible and not hidden. Otherwise
        // it stays referenced in currentSheet.
        currentSheet?.let { sheet ->
            if (!sheet.isHidden && sheet.isVisible) {
                sheet.dismiss()
                currentSheet = null
            }
        }
        dismissProgressDialog()
        positiveSelected = !hasPet()
        val fragment: Fragment = SearchingKeyFragment().apply {
            arguments = bundleOf(
                "ARGS_CSD_ACCESS_KEY" to csdAccessKey,
                "CONST_ARGS_PET" to pet,
                "ARGS_CSD_IS_RESCANNING" to isRescanning
            )
        }
        val indicator = indicatorContainer
        val main = layoutMain
        // The fade runs only when the indicator is not already displayed, so repeated rescans do
        // not restart it.
        if (!indicatorContainer.isVisible()) {
            main.fadeOutGone(false)
            indicator.fadeInWithDefaults(false)
        }
        supportFragmentManager.commit {
            replace(2131362433, fragment, SearchingKeyFragment::class.java.name)
        }
    }

    fun showPetSelection(
        fragment: SearchingKeyFragment?,
        isRescanning: Boolean,
        accessKey: PsCSDAccessKey,
        pet: PsModelPet
    ) {
        clearCurrentSheet()
        // The key search is over: its indicator makes way for the step that follows.
        hideIndicator(true)
        if (isRescanning) {
            // Look for a pet that already owns the scanned tag
            val existingPet = pets.firstOrNull { existingPet ->
                existingPet.tags.any { tag -> tag.tagId == getViewModel().pairingStatus?.tagId }
            }
            // An existing owner of the tag gets ExistingKeyFoundFragment with both pets. Otherwise
            // the key counts as new for this pet.
            val keyFragment: StepFragment = if (existingPet != null) {
                ExistingKeyFoundFragment().apply {
                    arguments = bundleOf(
                        "ARGS_CSD_ACCESS_KEY" to accessKey,
                        "args_existing_pets" to existingPet,
                        "args_new_pets" to pet
                    )
                }
            } else {
                CsdKeyFoundFragment().apply {
                    arguments = bundleOf(
                        "ARGS_CSD_ACCESS_KEY" to accessKey,
                        "CONST_ARGS_PET" to pet
                    )
                }
            }
            pushFragment(keyFragment)
        } else {
            positiveSelected = !hasPet()
            // Outside a rescan, the key is offered in a bottom sheet instead of being pushed as a
            // step.
            showBottomSheet(
                KeyNotFoundFragment().apply {
                    arguments = bundleOf(
                        "ARGS_CSD_ACCESS_KEY" to accessKey, "CONST_ARGS_PET" to pet
                    )
                }
            )
        }
    }

    fun onProvisioningFinished() {
        // Provisioning analytics are logged unless a pet was passed in and this is also a rescan.
        if (petDelegate == null || !rescanning) {
            with(getViewModel()) {
                provisioningData?.run {
                    val nowMillis = Date().time
                    // Whole seconds since startTime, truncated. For example, startTime 10000 and
                    // now 75500 give 65. startTime is reset to now, and a null startTime gives a
                    // null duration.
                    provisioningData = copy(
                        durationBleDevice = startTime?.let { ((nowMillis - it) / 1000).toInt() },
                        startTime = nowMillis
                    )
                }
            }
            val bundle = bundleOf(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                "ps_thing_name" to (getViewModel().getProduct().value as PsCSDProduct?)?.thingName,
                "ps_ble_mac_address" to (getViewModel().getProduct().value as PsCSDProduct?)?.thingName,
                "ps_ble_fw_version" to (getViewModel().getProduct().value as PsCSDProduct?)?.shadow?.systemStatus?.firmware,
                "ps_setup_wifi_manual" to getViewModel().provisioningData?.manualNetwork,
                "ps_duration" to getViewModel().provisioningData?.duration,
                "ps_iot_duration" to getViewModel().provisioningData?.durationBleDevice,
                "ps_setup_wifi_attempts" to getViewModel().provisioningData?.networkAttempts,
                "ps_setup_name_customised" to getViewModel().provisioningData?.hasCustomName,
                "ps_pet_count" to getViewModel().provisioningData?.petsCount,
                "ps_setup_instructions_opened" to getViewModel().provisioningData?.visitedInstructions
            )
            PsApplication.appServices?.record(
                "csd_ob_provisioned",
                PsDataAnalyticType.EVENT,
                bundle
            )
            analyticsLogger().logEvent("csd_ob_provisioned", bundle)
        }
        // A pet flow or a rescan just closes this screen. The dashboard opens only on first setup
        // with a non-blank thing name. Otherwise the activity stays open.
        if (petDelegate != null || rescanning) {
            finish()
        } else if (getThingName().isNotBlank()) {
            // First setup continues on the dashboard
            startActivity(
                ActCSDDashboard.createDashboardIntent(this@ActCSDCustomizeProduct, getThingName())
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Start with pet assignment when a pet is given or a key is rescanned, otherwise with naming the device
        if (savedInstanceState == null) replaceFragment(
            when {
                petDelegate != null -> {
                    AssignPetFragment.newInstance(getThingName(), true, petDelegate)
                }

                rescanning -> {
                    AssignPetFragment.newInstance(getThingName(), true)
                }

                else -> {
                    val thingName = getThingName()
                    DeviceNameFragment().apply {
                        arguments = bundleOf(
                            "CONST_THING_NAME" to thingName,
                            "args_name" to null
                        )
                    }
                }
            },
            false
        )
        setupUi()
        onBackPressedDispatcher.addCallback(this) { navigateBack() }

        binding.container.ivToolbarBack.setOnClickAction {
            getViewModel().stopPairing()
            onBackPressedDispatcher.onBackPressed()
        }

        with(intent) {
            // Restore provisioning data passed in by the caller
            getParcelableFromIntent(
                "extra_provisioning_data",
                PsCSDDoorAnalyticsProvisioningData::class.java
            )?.let {
                // This runs on every onCreate, so after recreation the intent's copy replaces the
                // view model's current provisioning data. Nothing changes when the extra is
                // absent.
                getViewModel().provisioningData = it
            }
        }
        showProgressDialog(true)
    }
}
