package net.rensatix.platform.viewmodels.torsavo.onboarding

import app.devices.OtaPendingMarker
import app.devices.ProvisioningUseCase
import app.devices.ThingGuard
import app.devices.UpgradeRepository
import app.onboarding.rx.ErrorRetryFunction
import app.onboarding.rx.ScanStep
import app.onboarding.rx.VersionFailedStep
import app.onboarding.rx.VersionReadyMapper
import app.onboarding.rx.VersionReadyStep
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.ota.PsVersionStateResponse
import net.rensatix.platform.data.models.prirobex.PsCSDProductVariant
import app.devices2.BleScanResult
import app.either.Right
import app.events.SingleLiveEvent
import app.onboarding.rx.LoggingConsumer
import schedulers.OnboardingStepAdapter
import app.onboarding.rx.ProvisioningCleanupTask
import app.onboarding.rx.ProvisioningConsumer
import app.onboarding.rx.ProvisioningSubscription
import app.onboarding.rx.SkipAction
import app.logging.Forest
import app.onboarding.rx.BleConnectionState
import androidx.lifecycle.asLiveData
import app.onboarding.rx.ViewModelActionConsumer
import app.provisioning.ProvisioningRetryMapper
import provisioning.ProvisioningHandler
import app.util3.OnboardingError
import app.util3.ioToMainObservable
import app.util3.ioToMainSingle
import app.util3.isNameLengthValid
import device2.ProvisioningState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.viewmodels.PsBaseViewModel
import onboarding.state.AfterOnboarding
import onboarding.state.ConfirmCancelOnboarding
import onboarding.state.DefaultState
import onboarding.state.ErrorState
import onboarding.state.OnboardingEvents
import onboarding.state.OnboardingState
import onboarding.state.SearchForNetworks
import onboarding.state.Submitting
import onboarding.state.Unknown
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit

class PsScf3ProvisioningViewModel(
    val psProvisioningRepo: ProvisioningUseCase,
    val psRepoScf3Product: ThingGuard,
    val psRepoOta: OtaPendingMarker
): PsBaseViewModel(), OnboardingEvents {

    // Dispose triggers
    val connectTrigger = CompositeDisposable()
    val scanTrigger = CompositeDisposable()
    val bleTrigger = CompositeDisposable()
    val pollTrigger = CompositeDisposable()
    val resetTrigger = CompositeDisposable()
    val wifiListTrigger = CompositeDisposable()
    val nameTrigger = CompositeDisposable()
    val saveTrigger = CompositeDisposable()
    val cancelTrigger = CompositeDisposable()

    // State for navigation
    val navigationEvents = SingleLiveEvent<OnboardingState>()
    @Suppress("UNCHECKED_CAST") override fun getState(): LiveData<Any> = navigationEvents as LiveData<Any>

    val wifiNetworksEvents = SingleLiveEvent<ArrayList<PsWifiNetwork>>()
    val wifiNetworksEventsLiveData = wifiNetworksEvents

    // provisioning
    val statusEvents = SingleLiveEvent<ProvisioningState>()
    val statusEventsLiveData = statusEvents
    val draftEvents = SingleLiveEvent<Boolean>()
    val draftState = SingleLiveEvent<BleScanResult?>()
    val draftStateLiveData = draftState
    val errorEvents = SingleLiveEvent<OnboardingError?>()
    val errorEventsLiveData = errorEvents
    val retryEvents = SingleLiveEvent<Unit?>()
    val retryEventsLiveData = retryEvents
    @JvmField val wifiNetworks = MutableLiveData<List<PsWifiNetwork>>()
    val wifiNetworksLiveData = wifiNetworks
    val provisioningEvents = SingleLiveEvent<Boolean?>()
    @JvmField
    val provisioningData = MutableLiveData<Any?>()
    val provisioningStatus = MutableLiveData<Any?>()
    val provisioningStatusLiveData = provisioningStatus
    val friendlyNameState = MutableLiveData<Any?>()
    val friendlyNameStateLiveData = friendlyNameState
    val connectEvents = SingleLiveEvent<Unit?>()
    val connectEventsLiveData = connectEvents
    /** Asks the scan step to search for the product, once permissions and Bluetooth are ready. */
    val scanRequested = SingleLiveEvent<Unit?>()
    /** True while a step waits on the device or the service. */
    val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData
    val friendlyNameFlow = MutableStateFlow<BleConnectionState>(SkipAction())
    val friendlyNameStateFlow = friendlyNameFlow.asStateFlow()
    val friendlyNameFlowView = friendlyNameStateFlow.asLiveData()
    /**
     * Starts true so the name field is not flagged before anything is typed.
     */
    val _friendlyNameValid = MutableStateFlow(true)
    val friendlyNameValid = _friendlyNameValid.asStateFlow()
    val friendlyNameValidView = friendlyNameValid.asLiveData()

    // Provisioning last values
    var draftDevice: BleScanResult? = null
    var deviceId: String? = null

    // Subscriptions
    @JvmField var statusSubscription: Disposable? = null
    @JvmField var retrySubscription: Disposable? = null
    var draftSubscription: Disposable? = null
    var timeoutSubscription: Disposable? = null
    @JvmField
    var connectSubscription: Disposable? = null

    /**
     * If several entries are marked selected, the first one wins.
     */
    val selectedWifiNetwork @JvmName("selectedWifiNetworkValue") get() = wifiNetworks.value?.firstOrNull { it.wifiIsSelected }
    val draftName get() = draftState.value?.thingName

    fun getSelectedWifiNetwork(): PsWifiNetwork? = selectedWifiNetwork

    /** The device being set up, as the Wi-Fi step reads it, and its reset events. */
    val draftStatus: LiveData<BleScanResult?> get() = draftState
    val deviceUpdates: LiveData<Boolean> get() = draftEvents
    val statusEventsView: LiveData<ProvisioningState> get() = statusEvents
    /** The device being set up (the draft), as the connect step and the Wi-Fi step read it. */
    @JvmField val selectedDevice: LiveData<BleScanResult?> = draftState

    /** The device picked in the scan results; Continue then makes it the draft ([deviceSelected]). */
    var pickedDevice: BleScanResult? = null
    val deviceSelected: SingleLiveEvent<BleScanResult?> get() = draftState

    /** The litter boxes the product scan found. */
    val scanResults = MutableLiveData<List<BleScanResult>>()

    fun selectDevice(device: BleScanResult) {
        pickedDevice = device
    }

    /** Leaving the scan results: the draft, the network list and the caches are dropped. */
    fun cancelProvisioning() = resetProvisioning()

    /** The password typed for the selected network; an open network clears it. */
    var password: String = ""

    /** The draft device while its Bluetooth link is up, else null. */
    fun getConnectedDevice(): BleScanResult? = draftState.value?.takeIf { isDraftValid(true) }

    fun updateWifiNetwork(network: PsWifiNetwork) = selectWifiNetwork(network)

    fun resetState() = resetProvisioning()

    /** The online step's progress: ScanStep, then VersionReadyStep or VersionFailedStep. */
    val provisioningStatusView: LiveData<Any?> get() = provisioningStatus

    /**
     * The device is online as [thingName]: its firmware state is read from the upgrade service,
     * retried every 500 ms while not ready, and posted as a step.
     */
    fun provisionDevice(thingName: String) {
        provisioningStatus.value = ScanStep.INSTANCE
        @Suppress("UNCHECKED_CAST")
        (psRepoOta as UpgradeRepository).checkUpgrades(PsProductType.TORSAVO, PsCSDProductVariant.NONE, thingName)
            .flatMap { VersionReadyMapper.INSTANCE.apply(it) as Single<Any?> }
            .retryWhen { ErrorRetryFunction.errorStreamRetry.apply(it) as org.reactivestreams.Publisher<Any?> }
            .ioToMainSingle()
            .subscribe(
                { provisioningStatus.value = VersionReadyStep(it as PsVersionStateResponse) },
                { provisioningStatus.value = VersionFailedStep(it) }
            )
            .addTo(disposables)
    }

    /** Provisioning succeeded: the timeout and the status polls stop. */
    fun finishProvisioning() {
        timeoutSubscription?.dispose()
        pollTrigger.clear()
        bleTrigger.clear()
    }

    /**
     * False when there is no draft. Without useMacAddress, null is passed instead of the draft's
     * MAC.
     */
    fun isDraftValid(useMacAddress: Boolean): Boolean =
        draftState.value?.let {
            val isDeviceConnected = app.ble.BleConnectionHolder.isDeviceConnected(if (useMacAddress) it.macAddress else null)
            isDeviceConnected
        } ?: false

    // ViewModel logic
    fun emitFailure(failure: OnboardingError) {
        navigationEvents.value = ErrorState(failure)
    }

    fun requestDraftPairing() {
        val draft = draftState.value ?: return

        // A draft whose fwVersion is already set has had pairing requested, so the request is sent
        // at most once per draft.
        if (draft.fwVersion != null) return

        draftSubscription?.dispose()

        val session = ProvisioningUseCase.getSession()
        // The draft takes its version and name from the session; the name is the MAC without
        // colons, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        draftState.value = BleScanResult(draft.macAddress, draft.bleDeviceName, draft.bleRssi,
            session.version,
            session.macAddress.replace(":", ""),
            false
        )
        Single.create(ProvisioningHandler(0x8, this, ProvisioningUseCase.getSession()))
            .observeOn(OnboardingStepAdapter.scheduler)
            .subscribe(LoggingConsumer.logDeviceSubscribed, LoggingConsumer.logErrorMessage)
            .addTo(disposables)
    }

    fun refreshDraftPairing() {
        requestDraftPairing()

        Observable.create(ProvisioningSubscription(this, 1))
            .ioToMainObservable()
            .subscribe(
                ProvisioningConsumer(this, 0xb),
                ProvisioningConsumer(this, 0xc)
            )
            .addTo(disposables)
    }

    fun pollProvisioningStatus() {
        resetTrigger.clear()
        wifiListTrigger.clear()

        // Throws unless provisioningData holds a Right wrapping PsProvisioningData, so callers
        // must load that data first.
        val deviceId = ((provisioningData.value as? Right)?.value as PsProvisioningData?)?.id
            ?: throw Throwable("The provisioning data is not available")

        // The subscription goes into pollTrigger and disposables, so pollTrigger.clear() stops
        // polling while disposables still covers the ViewModel's lifetime.
        psProvisioningRepo.provisioningApi.getProvisioningStatus(deviceId)
            .flatMap { ProvisioningRetryMapper(0x6, true).apply(it) as io.reactivex.rxjava3.core.ObservableSource<Any> }
            .retryWhen { ProvisioningRetryMapper(0x8, true).apply(it) as io.reactivex.rxjava3.core.ObservableSource<Any> }
            .ioToMainObservable()
            .subscribe(
                ProvisioningConsumer(this, 0x4),
                LoggingConsumer.logSubscribeError
            )
            .addTo(pollTrigger)
            .addTo(disposables)
    }

    fun onBleConnected(macAddress: String) {
        statusEvents.value = ProvisioningState.BLE_ONBOARDED
        deviceId = macAddress
        thingName = draftName
        bleTrigger.clear()
        // Clearing pollTrigger stops any status poll that is still running once the BLE link is
        // up.
        pollTrigger.clear()

        Single.create(ProvisioningSubscription(this, 2))
            .ioToMainSingle()
            .subscribe(
                ProvisioningConsumer(this, 0xd),
                ProvisioningConsumer(this, 0xe)
            )
            .addTo(disposables)
    }


    /** The host's permission and Bluetooth checks passed: the scan step starts searching. */
    fun startScan(activity: android.app.Activity) {
        Forest.log("Scan requested by ${activity.javaClass.simpleName}")
        scanRequested.value = Unit
    }

    /** A fresh onboarding starts from no draft and no network list. */
    fun resetOnboarding() = resetProvisioning()

    /** The thing name of the device being provisioned (its MAC without colons), null before pairing. */
    fun getProvisionedThingName(): String? = draftName

    fun resetProvisioning() {
        ProvisioningUseCase.clearCaches()
        wifiNetworks.value = mutableListOf()

        draftDevice = null
        draftState.value = null
        // Clearing the list in place does not emit a new value to observers.
        wifiNetworksEvents.value?.clear()
        ProvisioningUseCase.clearCaches()
        draftEvents.value = true
    }

    /**
     * Every path ends in ErrorState(AfterOnboarding.instance). failUnsupported runs only when
     * onBleConnected has set deviceId.
     */
    fun submitProvisioning() {
        bleTrigger.clear()

        deviceId?.let {
            pollTrigger.clear()

            ThingGuard.failUnsupported(it)
        }

        navigationEvents.value = ErrorState(AfterOnboarding.instance)
    }

    fun selectWifiNetwork(network: PsWifiNetwork) {
        // Only entries that equalsForList the chosen network are marked selected. postValue
        // applies the list later, so selectedWifiNetwork may still return the old choice right
        // after this call.
        wifiNetworks.postValue(wifiNetworks.value.orEmpty().map {
            it.copy(wifiIsSelected = it.equalsForList(network))
        }.toMutableList())

        ProvisioningUseCase.selectNetwork(network.wifiName)
    }

    fun startTimeoutTimer() {
        // initiate a new timer
        timeoutSubscription?.dispose()
        // 100000 ms is 100 seconds. The previous timer is disposed first, so each submit restarts
        // the countdown and only one timer runs.
        timeoutSubscription = Observable.timer(100000, TimeUnit.MILLISECONDS)
            .observeOn(OnboardingStepAdapter.scheduler)
            .subscribe(ProvisioningConsumer(this, 0x11), LoggingConsumer.logItError)
            .also { disposables.add(it) }
    }

    /**
     * Compare-and-set loop: it retries until the stored flag matches the latest name. An empty
     * name counts as valid, so a blank field is not flagged.
     */
    fun updateFriendlyNameValidity(friendlyName: String) {
        var old: Boolean
        do {
            old = _friendlyNameValid.value
        } while (!_friendlyNameValid.compareAndSet(old, friendlyName.isEmpty() || isNameLengthValid(friendlyName)))
    }

    override fun onBack() {
        navigationEvents.value = SearchForNetworks.instance
    }

    override fun onSearch() {
        navigationEvents.value = ConfirmCancelOnboarding.instance
    }

    override fun onConfirmCancel() {
        navigationEvents.value = DefaultState.instance
    }

    /**
     * Submitting.instance is shown first. Any missing input then replaces it with ErrorState(Unknown.instance), and
     * the timeout timer starts only after all three inputs are present.
     */
    override fun onNetworkSelected(password: String) {
        navigationEvents.value = Submitting.instance

        val provData = ((provisioningData.value as? Right)?.value as PsProvisioningData?) ?: run {
            emitFailure(Unknown.instance)
            return@onNetworkSelected
        }

        val wifi = selectedWifiNetwork ?: run {
            emitFailure(Unknown.instance)
            return@onNetworkSelected
        }

        val draft = draftName ?: run {
            emitFailure(Unknown.instance)
            return@onNetworkSelected
        }

        startTimeoutTimer()

        // fromUrl is used only for an open network with an empty password. A secured network with
        // an empty password still goes through fromUrlAndValue.
        val provSource = if(!wifi.isSecured && password.isEmpty()) {
            ProvisioningUseCase.fromUrl(provData.url)
        } else {
            ProvisioningUseCase.fromUrlAndValue(provData.url, password)
        }
        // Disposing the earlier request keeps two connection attempts from reporting at once.
        connectSubscription?.dispose()
        connectSubscription = provSource
            .ioToMainSingle()
            .doFinally(ProvisioningCleanupTask(this, 0x2))
            .subscribe(
                ViewModelActionConsumer(0x1, draft, this),
                ProvisioningConsumer(this, 0x7)
            )
            .also { disposables.add(it) }
    }

    /**
     * The SSID comes in as an argument, so unlike onNetworkSelected no selected network is needed.
     */
    override fun onSubmitCredentials(ssid: String, password: String) {
        navigationEvents.value = Submitting.instance
        val provData = ((provisioningData.value as? Right)?.value as PsProvisioningData?) ?: run {
            emitFailure(Unknown.instance)
            return@onSubmitCredentials
        }

        val draft = draftName ?: run {
            emitFailure(Unknown.instance)
            return@onSubmitCredentials
        }

        // The earlier request is disposed before the new timer starts, as its cleanup ends the timer.
        connectSubscription?.dispose()
        startTimeoutTimer()

        connectSubscription = ProvisioningUseCase.pollProvisioning(
                provData.url,
                ssid,
                password
            )
            .ioToMainSingle()
            .doFinally(ProvisioningCleanupTask(this, 0x0))
            .subscribe(
                ViewModelActionConsumer(0x0, draft, this),
                ProvisioningConsumer(this, 0x6)
            )
            .also { disposables.add(it) }
    }

    /** The product scan of the scan step (ProvisioningFragment.startScan). */
    val bleScanner = app.scf3.onboarding2.ProductScanner()

    /** Every litter box the running scan has found, each once (by MAC address). */
    val bleScanResults = MutableLiveData<ArrayList<BleScanResult>>(ArrayList())

    /** The devices the last scan handed to the step; emptied when the step closes. */
    val discoveredDevices = MutableLiveData<ArrayList<BleScanResult>>()

    /** The running scan's subscription (cleared before a new scan). */
    val scanDisposables = CompositeDisposable()

    /** The pending delayed re-check of the scan step (one at a time). */
    val retryDisposables = CompositeDisposable()

    /** True when a scan ended without finding a device: the step opens device-not-found. */
    val deviceNotFoundEvent = SingleLiveEvent<Boolean>()

    /** The delayed re-check is due: the step checks permissions and services again, then scans. */
    val retryScanEvent = SingleLiveEvent<Unit?>()

    /** Adds a found device to [bleScanResults] and gives the devices found so far. */
    fun toScanResults(found: Any): ArrayList<BleScanResult> {
        val results = bleScanResults.value ?: ArrayList<BleScanResult>().also { bleScanResults.value = it }
        val scanResult = found as? com.polidea.rxandroidble3.scan.ScanResult
        if (scanResult != null) {
            val mac = scanResult.bleDevice.macAddress
            if (results.none { it.macAddress == mac }) {
                // The thing name is the MAC without colons, as getProvisionedThingName reads it.
                results.add(BleScanResult(mac, scanResult.bleDevice.name ?: "", scanResult.rssi, "", mac.replace(":", ""), false))
            }
        } else if (found is BleScanResult && results.none { it.macAddress == found.macAddress }) {
            results.add(found)
        }
        return ArrayList(results)
    }

    fun onScanResults(results: ArrayList<BleScanResult>) {
        discoveredDevices.value = results
        scanResults.value = results
    }

    fun onScanError(error: Throwable) {
        Forest.log("Scan failed: ${error.message}")
        stopScan()
        deviceNotFoundEvent.value = true
    }

    fun stopScan() {
        bleScanner.stopScan()
        scanDisposables.clear()
    }

    /** The scan step closes once the user has confirmed cancelling the onboarding (or when [force]). */
    fun shouldFinish(force: Boolean): Boolean = force || navigationEvents.value == DefaultState.instance

    fun onRetryDelayElapsed() {
        retryScanEvent.value = Unit
    }

    /** The provisioning use case under the name the BLE pairing subscription reads. */
    @JvmField val provisioningRepo: ProvisioningUseCase = psProvisioningRepo

    /** The BLE-connect timeout timer of the pairing subscription (kind 0). */
    @JvmField var connectTimeoutSubscription: Disposable? = null

    /** The same use case under the name the status checks (ScanResultMapper) read. */
    @JvmField val provisioningRepository: ProvisioningUseCase = psProvisioningRepo

    /*
     * The subscriptions the provisioning start (shell's ProvisioningConsumer) keeps, read from Java
     * as fields: the provisioning timer of the BLE phase, the pending provisioning command and its
     * 15 s fallback timer; each also goes into compositeDisposable (= disposables), which
     * onCleared ends.
     */
    @JvmField val bleDisposables = bleTrigger
    @JvmField val provisioningCallDisposables = CompositeDisposable()
    @JvmField val fallbackTimerDisposables = CompositeDisposable()
    @JvmField val compositeDisposable: CompositeDisposable = disposables

    /*
     * The names shell's ProvisioningConsumer (Java, fields) reads for the kinds this view model
     * builds: 11/12 the pairing refresh, 4 the polled status, 13/14 the BLE phase, 17 the
     * connect timeout, 6/7 the network submit.
     */
    /** The status the steps observe (kinds 11/12: BLE_CONNECTED / NETWORKS_NOT_FOUND). */
    @JvmField val provisioningStateSubject: SingleLiveEvent<ProvisioningState> = statusEvents

    /** The navigation the host follows (kinds 14/18/19: ErrorState(AfterOnboarding)). */
    @JvmField val provisioningTrigger: SingleLiveEvent<OnboardingState> = navigationEvents

    /** The thing being provisioned, kept when the BLE link comes up (onBleConnected). */
    @JvmField var thingName: String? = null

    /**
     * The polled status came back issued (kind 4): the litter box is provisioned; the timers and
     * polls stop and the steps hear Success for the thing (the host then shows its status step).
     */
    fun submitProvisioningWeb() {
        finishProvisioning()
        navigationEvents.value = onboarding.state.Success(thingName ?: draftName.orEmpty())
    }

    /**
     * Asks the backend for the litter box's provisioning URL, unless one is kept already (the one the
     * device was given); ProvisioningConsumer kind 0 keeps it in [provisioningData], which the
     * network submit and the status poll read. True once it is kept.
     */
    @Suppress("UNCHECKED_CAST")
    fun sendProvisioningRequest(): Single<Boolean> = if ((provisioningData.value as? Right)?.value is PsProvisioningData) Single.just(true) else
        (psProvisioningRepo.requestProvisioningUrl(PsProductType.TORSAVO) as Observable<Any>)
            .firstOrError()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .map { result ->
                ProvisioningConsumer(this, 0).accept(result)
                true
            }

    /** A failed step (kinds 6/7/17): the host shows the error for [failure]. */
    fun updateProvisioningState(failure: OnboardingError) = emitFailure(failure)

    /**
     * The link to the litter box is up (kind 9): provisioning starts over from the provisioned
     * device, or else from pairing, with the provisioning URL the credentials carry asked now
     * (kind 1 keeps a failure in [provisioningData]).
     */
    fun restartProvisioning() {
        pollTrigger.clear()
        deviceId?.let { onBleConnected(it) } ?: run {
            sendProvisioningRequest().subscribe({}, ProvisioningConsumer(this, 1)).addTo(disposables)
            refreshDraftPairing()
        }
    }

    /** The provisioning command got no answer in 15 s: the status is polled instead. */
    fun fallbackProvisioning() {
        provisioningCallDisposables.clear()
        pollProvisioningStatus()
    }

    /*
     * Read by ProvisioningConsumer kinds that no caller of this view model builds (they belong to
     * the shared consumer's other hosts); kept so the consumer compiles against this type.
     */
    @JvmField val upgradeStateSubject = MutableLiveData<Any?>()
    @JvmField val updateDisposables = CompositeDisposable()
    @JvmField val connectThing = MutableLiveData<Pair<Int, Boolean>>()
    @JvmField val logTrigger = MutableLiveData<Boolean>()
    @JvmField val connectThingTrigger = MutableLiveData<Any?>()
    @JvmField val _coreState = MutableStateFlow<Any?>(null)
    @JvmField val wifiListSubject = MutableLiveData<ArrayList<BleScanResult>>()
    @JvmField val timerElapsed = MutableLiveData<Unit>()
}
