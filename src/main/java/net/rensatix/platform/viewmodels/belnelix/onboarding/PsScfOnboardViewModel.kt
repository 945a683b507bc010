package net.rensatix.platform.viewmodels.belnelix.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.gson.JsonObject
import app.navigation.ServiceConfig
import app.errors.DisconnectedError as DeviceDisconnectedError
import app.errors3.DeviceNotSelectedError
import app.errors3.NetworkNotSelectedError
import app.errors3.ProvisioningDataUnavailableError
import app.errors3.ThingNameNotSetError
import app.events.SingleLiveEvent
import app.util3.ioToMainObservable
import app.util3.ioToMainSingle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import app.logging.Forest
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.data.models.belnelix.Data
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import app.onboard.rx.OnboardConsumer
import onboard.OnboardLogConsumer
import app.onboard.rx.SubscriptionDisposer
import app.onboard.rx.WifiNetworkConsumer
import app.either.Left
import app.either.ActivityState as Outcome
import app.either.Right
import app.prefs.AppPreferences
import device2.ProvisioningState
import app.devices.ProductSummarySource
import app.devices.ProvisioningStore
import app.devices.ProvisioningUseCase
import app.devices.ProductRepository
import app.ble.BleConnectionHolder
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class PsScfOnboardViewModel(val psBelneLixRepo: ProvisioningStore, val psRepoProductSummary: ProductSummarySource, psProvisioningRepo: ProvisioningUseCase) : PsProductViewModel(psProvisioningRepo) {

    val timerDisposables = CompositeDisposable()

    val onboardDisposables: CompositeDisposable = CompositeDisposable()
    var deviceDisposable: Disposable? = null
    var networkTimeoutDisposable: Disposable? = null
    var networkRequestDisposable: Disposable? = null
    var connectTimeoutDisposable: Disposable? = null
    var statusTimerDisposable: Disposable? = null
    var pollTimerDisposable: Disposable? = null
    var finishTimerDisposable: Disposable? = null
    val mutableProvisioning = MutableLiveData<Outcome>()
    val provisioning: MutableLiveData<Outcome> = mutableProvisioning
    val mutableNetworkList = SingleLiveEvent<Outcome>()
    @JvmField val networkList: SingleLiveEvent<Outcome> = mutableNetworkList
    @JvmField val mutableWifiNetworks = SingleLiveEvent<Outcome>()
    @JvmField val wifiNetworks: SingleLiveEvent<Outcome> = mutableWifiNetworks
    @JvmField val mutableDevice = SingleLiveEvent<PsModelBelneLix>()
    val device: SingleLiveEvent<PsModelBelneLix> = mutableDevice
    val mutableSetupStatus = SingleLiveEvent<Outcome>()
    @JvmField val setupStatus: SingleLiveEvent<Outcome> = mutableSetupStatus
    @JvmField val mutableConnectionState = SingleLiveEvent<Pair<ProvisioningState, Outcome>>()
    val connectionState: SingleLiveEvent<Pair<ProvisioningState, Outcome>> = mutableConnectionState
    var isScanning: Boolean = false
    var isConnecting: Boolean = false
    var isAutoSelectPending: Boolean = true
    var connectAttempts: Int = 0
    var isSetupComplete: Boolean = false
    var startTimeMillis: Long = System.currentTimeMillis()
    @JvmField var eventName: String? = null
    @JvmField var deviceData: Data? = null
    /** When true, the error screen's back action (NavigationLambda index 1) closes onboarding instead of going back a step. */
    var closeOnBack: Boolean = false

    /** The names the onboarding consumers and screens use for the state above: each is the same object. */
    @JvmField val onboardState: SingleLiveEvent<Pair<ProvisioningState, Outcome>> = mutableConnectionState
    val connectionStateSource: SingleLiveEvent<Pair<ProvisioningState, Outcome>> = mutableConnectionState
    @JvmField val provisioningData: MutableLiveData<Outcome> = mutableProvisioning
    /** The found devices (a Right of the list) or the scan's failure (a Left). */
    @JvmField val scannedDevices = SingleLiveEvent<Outcome>()
    val scanDisposables = CompositeDisposable()
    var searchTimer: Disposable? = null
    @JvmField var activeDisposable: Disposable? = null
    @JvmField var provisioningStatusDisposable: Disposable? = null
    /** True once the device took the Wi-Fi credentials (BLE_ONBOARDED). */
    @JvmField var onboarded: Boolean = false
    /** Set once the product shows up as provisioned; the finish timeout then reports no error. */
    @JvmField var provisionedDevice: Any? = null
    /** The search's one-second tick (OnboardConsumer 11): the searching step hears it as setupStatus and scans again. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val provisioningTimeout = mutableSetupStatus as SingleLiveEvent<Unit>
    var selectedDevice: PsModelBelneLix? = null

    /** The device set up over Wi-Fi under the thing name the service gave it; null before that. */
    fun getWifiAddedProduct(): PsModelBelneLix? = eventName?.let { name -> mutableDevice.value?.copy(thingName = name) }
    /** Whether the network being joined was typed in by hand rather than picked from the scan. */
    var isManualNetwork: Boolean = false
    var isDeviceConnected: Boolean = false
    private val scanResultList = ArrayList<ScanResult>()
    val bluetoothEnabled = SingleLiveEvent<Boolean>()
    val bluetoothEnabledAlias: SingleLiveEvent<Boolean> = bluetoothEnabled
    val belneLixRepo: ProductRepository
        get() = psBelneLixRepo as ProductRepository
    val productSummaryRepo: ProductSummarySource
        get() = psRepoProductSummary
    val provisioningUseCase: ProvisioningUseCase
        get() = provisioningRepo

    /** The scan results gathered so far; a new scan starts from an empty list (ScanResultMapper adds to it). */
    fun scanResults(): ArrayList<ScanResult> = scanResultList

    /** True while the Wi-Fi list step reads the networks from the litter box. */
    var isSearching: Boolean = false

    /** The litter box being set up, as the Wi-Fi list step reads it. */
    val connectedDevice: SingleLiveEvent<PsModelBelneLix> get() = mutableDevice

    fun selectedNetwork(): PsModelWifiNetwork? = getSelectedNetwork()

    /**
     * Whether the network read can go on over the link already up: with [connected] the chosen
     * litter box must be the connected device, otherwise any connected device counts.
     */
    fun shouldSkipScan(connected: Boolean): Boolean = isMacAddressValid(connected)

    /** The link is up: the networks are read again, keeping [network] selected. */
    fun applySelectedNetwork(network: PsModelWifiNetwork?) {
        network?.let { requestNetworkConnection(it) }
    }

    /** The scan sheet's name for the found devices (a Right of the list) or the scan's failure. */
    val scanState: SingleLiveEvent<Outcome> get() = scannedDevices

    /**
     * True when the last scan found devices; with [post] they are posted to [scannedDevices]
     * again, so the sheet moves on to the product list.
     */
    fun handleFoundDevices(post: Boolean): Boolean {
        val found = scanResultList.isNotEmpty()
        if (found && post) scannedDevices.value = Right(ArrayList(scanResultList))
        return found
    }

    /** Posts whether the phone's Bluetooth adapter is on. */
    fun checkBluetooth(context: Context) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        bluetoothEnabled.postValue(manager?.adapter?.isEnabled == true)
    }

    /** The device took the credentials: wait for the product to be provisioned (status poll) under the finish timeout. */
    fun continueOnboarding() {
        startFinishTimeout()
    }

    /** Ends the provisioning wait: the timers and the status poll stop. */
    fun finishOnboarding() {
        disposeTimers()
        connectTimeoutDisposable?.dispose()
        provisioningStatusDisposable?.dispose()
    }

    /** The network list read timed out: the running network requests and scans stop. */
    fun cancelWifiListRead() {
        disposeNetworkRequests()
        scanDisposables.clear()
    }

    fun loadDevice() {
        val disposable = provisioningRepo.requestProvisioningUrl(
                PsProductType.BELNELIX)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnboardConsumer(this, 2), OnboardConsumer(this, 3))
        disposables.add(disposable)
    }

    /**
     * Only the status, finish and poll timers are cancelled here; the connect timeout and network
     * requests are not.
     */
    fun disposeTimers() {
        statusTimerDisposable?.dispose()
        finishTimerDisposable?.dispose()
        pollTimerDisposable?.dispose()
    }

    fun disposeNetworkRequests() {
        networkTimeoutDisposable?.dispose()
        networkRequestDisposable?.dispose()
    }

    /**
     * With no successful list this returns a fresh empty list, so changes made to it are not
     * stored.
     */
    val currentNetworks: ArrayList<PsModelWifiNetwork>
        get() = ((mutableNetworkList.value as? Right)?.value as ArrayList<PsModelWifiNetwork>?)
                ?: ArrayList()

    /**
     * Null when there is no successful list or no entry is marked selected.
     */
    fun getSelectedNetwork() = ((mutableWifiNetworks.value as? Right)?.value as List<PsModelWifiNetwork>?)
            ?.find(PsModelWifiNetwork::wifiIsSelected)

    /**
     * The MAC is passed only when connected is true, otherwise null; with no device the result is
     * false.
     */
    fun isMacAddressValid(connected: Boolean): Boolean = mutableDevice.value
            ?.let { BleConnectionHolder.isDeviceConnected(it.deviceMacAddress.takeIf { connected }) }
            ?: false

    fun startPollTimer() {
        val disposable = Observable.timer(1, TimeUnit.SECONDS).subscribe(OnboardConsumer(this, 10), OnboardLogConsumer.errorConsumer)
        // Stored as the status timer, so disposeTimers cancels it.
        statusTimerDisposable = disposable
        disposables.add(disposable)
    }

    fun requestNetworkConnection(network: PsModelWifiNetwork?) {
        // A debug preference may override the default timeout, but only when it has been set
        val timeOut = AppPreferences.preferences().getLong("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT", -1L)
                .takeIf { AppPreferences.preferences().contains("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT") } ?: 5000L
        ((mutableWifiNetworks.value as? Right)?.value as MutableList<PsModelWifiNetwork>?)?.clear()
        // Cancels the previous timeout and connection observation, so only one pair runs at a
        // time.
        disposeNetworkRequests()
        // With no debug override this fires after 5000 ms.
        val disposable = Observable.timer(timeOut, TimeUnit.MILLISECONDS).subscribe(OnboardConsumer(this, 13), OnboardConsumer(this, 14))
        networkTimeoutDisposable = disposable
        timerDisposables.add(disposable)
        disposables.add(disposable)
        val networkDisposable = ProvisioningUseCase.observeConnection().ioToMainObservable()
                .subscribe(WifiNetworkConsumer(this, network, 1), OnboardConsumer(this, 15))
        networkRequestDisposable = networkDisposable
        timerDisposables.add(networkDisposable)
        disposables.add(networkDisposable)
    }

    fun selectWifiNetwork(network: PsModelWifiNetwork) {
        val networks = ((mutableWifiNetworks.value as? Right)?.value as List<PsModelWifiNetwork>?) ?: emptyList()
        // Marks only the entries that equalsForList the chosen network as selected and clears the
        // flag on all others.
        mutableWifiNetworks.value = Right(networks
                .map { it.copy(wifiIsSelected = it.equalsForList(network)) }
                .toMutableList())
        // Cleared on every explicit selection.
        isAutoSelectPending = false
        ProvisioningUseCase.selectNetwork(network.wifiName)
    }

    fun startConnectTimeout() {
        // Disposes any earlier timeout, so repeated calls keep a single 30 s timer.
        connectTimeoutDisposable?.dispose()
        connectTimeoutDisposable = Observable.timer(30000, TimeUnit.MILLISECONDS)
                .subscribe(OnboardConsumer(this, 16), OnboardLogConsumer.infoConsumer)
            .addTo(disposables)
    }

    fun startFinishTimeout() {
        // Existing timers are cancelled before the 40 s finish timer is set; the 1 s poll timer is
        // restarted afterwards, so this cancel does not stop it.
        disposeTimers()
        finishTimerDisposable = Observable.timer(40000, TimeUnit.MILLISECONDS)
                .doFinally(SubscriptionDisposer(this, 1))
                .subscribe(OnboardConsumer(this, 17), OnboardConsumer(this, 18))
            .addTo(disposables)
        startPollTimer()
    }

    fun trackDeviceInfoEvent() {
        val model = mutableDevice.value
        val deviceInfo = productSubject
        // The device is checked before the event name; each failure posts its error to
        // productSubject and sends nothing.
        if (model == null) {
            deviceInfo.value = Left(DeviceNotSelectedError.DEVICE_NOT_SELECTED)
            return
        }
        val eventName = eventName
        if (eventName == null) {
            deviceInfo.value = Left(ThingNameNotSetError.THING_NAME_NOT_SET)
            return
        }
        val devicePetCount = model.devicePetCount
        val timeZone = TimeZone.getDefault()
        JsonObject().let {
            it.addProperty("friendlyName", model.deviceFriendlyName)
            if (model.devicePetCount == 0) it.addProperty("numberOfPetsUsing", devicePetCount)
            else it.addProperty("numberOfPetsUsing", model.devicePetCount)
            it.addProperty("tz", timeZone.id)
            updateProductSettings(eventName, it)
        }
    }

    fun submitWifiPassword(password: String) {
        val data = (provisioning.value as? Right)?.value as PsProvisioningData?
        val stateEvent = mutableConnectionState
        // Checks run in order: provisioning data, selected network, device connection. Each
        // failure posts its state and error, and returns before an attempt is counted.
        if (data == null) {
            stateEvent.value = Pair(ProvisioningState.READY_TO_USE, Left(ProvisioningDataUnavailableError.PROVISIONING_DATA_UNAVAILABLE))
            return
        }
        val networkInfo = getSelectedNetwork()

        if (networkInfo == null) {
            stateEvent.value = Pair(ProvisioningState.READY_TO_USE, Left(NetworkNotSelectedError.NETWORK_NOT_SELECTED))
            return
        }

        if (!BleConnectionHolder.isDeviceConnected(null)) {
            Forest.broadcaster.i("Device disconnected")
            stateEvent.value = Pair(ProvisioningState.BLE_CONNECTED, Left(DeviceDisconnectedError))
            return
        }

        connectAttempts = connectAttempts.plus(1)

        disposeNetworkRequests()

        startConnectTimeout()
        // The password is left out only when wifiIsSecured is 0 and the password is empty;
        // otherwise it is always sent.
        var single = if (networkInfo.wifiIsSecured == 0 && password.isEmpty()) {
            ProvisioningUseCase.fromUrl(data.url)
        } else {
            ProvisioningUseCase.fromUrlAndValue(data.url, password)
        }
        val disposable = single
                .ioToMainSingle()
                .doFinally(SubscriptionDisposer(this, 0))
                .doOnSubscribe(OnboardConsumer(this, 7))
                .subscribe(OnboardConsumer(this, 8), OnboardConsumer(this, 9))

        disposables.add(disposable)
    }

    override fun onCleared() {
        ProvisioningUseCase.clearCaches()
        onboardDisposables.clear()
        super.onCleared()
    }

    /** Whether the setup instructions were opened during this onboarding (sent with the provisioned event). */
    var instructionsOpened: Boolean = false

    /** Whether the user confirmed the chosen Wi-Fi network. */
    var networkConfirmed: Boolean = false

    /** Back on the connection error screen closes the onboarding when true (NavigationBackCallback kind 25); false goes back a step. */
    @JvmField var exitOnBack: Boolean = false

    /** The Wi-Fi password step's view of the connection: idle, connecting, done, or failed. */
    enum class ConnectionState { IDLE, PROGRESS, SCANNED, ERROR }

    /**
     * connectionState as the password step reads it: an error answer is ERROR; the product being
     * ready is SCANNED; a wrong password leaves the form IDLE for another try; the connecting and
     * provisioning steps (the device taking the credentials, BLE_ONBOARDED, included) are PROGRESS. Each state reaches
     * the step once, as connectionState's own events do (the step shown again after Retry does not
     * see the failure it retries).
     */
    val connectionStatus: LiveData<ConnectionState> = SingleLiveEvent<ConnectionState>().also { status ->
      connectionState.observeForever { (state, outcome) -> status.value = when {
            outcome is Left -> ConnectionState.ERROR
            state == ProvisioningState.READY_TO_USE -> ConnectionState.SCANNED
            state == ProvisioningState.BLE_ONBOARDED || state == ProvisioningState.SEARCHING_FOR_WIFI || state == ProvisioningState.BLE_CONNECTED ||
                state == ProvisioningState.DEVICE_ACTIVATED || state == ProvisioningState.DEVICE_CONNECTED ||
                state == ProvisioningState.PUBLISHING_CONFIG || state == ProvisioningState.SCANNING -> ConnectionState.PROGRESS
            else -> ConnectionState.IDLE
        } }
    }
}
