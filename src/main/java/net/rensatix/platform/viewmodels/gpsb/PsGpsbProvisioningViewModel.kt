package net.rensatix.platform.viewmodels.gpsb

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.MultiCaseFunction1
import app.auth2.ResultDispatcher
import app.ble.BleConnectionHolder
import app.cradle.state.Scanning
import app.devices.GpsbProductRepository
import app.devices.OtaPendingMarker
import app.devices.OtaUpdateTask
import app.devices.ProductRequests
import app.devices.ProvisioningUseCase
import app.dispatch2.DispatchConsumer
import app.either.Right
import app.events.SingleLiveEvent
import app.provisioning.BleConnectTimeoutSource
import app.provisioning.DeviceEventConsumer
import app.provisioning.GpsbProductBoundaryFunction
import app.provisioning.LogErrorConsumer
import app.provisioning.MapViewState
import app.provisioning.ProvisionState
import app.provisioning.ProvisioningConsumer
import app.provisioning.ProvisioningStage
import app.provisioning.ProvisioningStepConsumer
import app.provisioning.UpgradeProgressConsumer
import app.util3.OnboardingError
import app.util3.ioToMainCompletable
import app.util3.ioToMainObservable
import app.util3.ioToMainSingle
import app.zallelia.onboarding.ProvisioningEventConfiguredWifiNetwork
import app.zallelia.onboarding.ProvisioningEventErrorConfiguringWifiNetwork
import app.zallelia.onboarding.ProvisioningEventErrorDeviceNotFound
import app.zallelia.onboarding.ProvisioningEventErrorEstablishingBleConnection
import app.zallelia.onboarding.ProvisioningEventEstablishedBleConnection
import app.zallelia.onboarding.ProvisioningEventReconfigureWifiNetwork
import app.zallelia.onboarding.ProvisioningEventWiFiConnectionTimeout
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.polidea.rxandroidble3.scan.ScanResult
import device.DeviceModel
import device2.ProvisioningState
import devices.DeviceItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType
import net.rensatix.platform.data.models.gpsb.PsGpsbAnalyticsProvisioningData
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork
import onboarding.GoBack
import onboarding.state.ErrorState
import onboarding.state.OnboardingEvents
import onboarding.state.Submitting
import onboarding.state.Unknown

/**
 * Drives the set-up of a GPSB base unit: the BLE scan, the connection to the chosen base, its
 * Wi-Fi networks and credentials, the wait for the base to come online, its firmware update and
 * the boundary saved for it. The Rx steps are handled by the consumers in app.provisioning, each
 * told by its kind which of the subjects below it feeds.
 */
class PsGpsbProvisioningViewModel(
    psGpsbRepository: OtaUpdateTask,
    psProvisioningUseCase: ProvisioningUseCase,
    psRepoOta: OtaPendingMarker,
) : PsGpsbProductViewModel(psGpsbRepository), OnboardingEvents {

    @JvmField
    val provisioningUseCase: ProvisioningUseCase = psProvisioningUseCase

    /** The same use case, under the name the provisioning consumers and the activity use. */
    @JvmField
    val provisioningRepository: ProvisioningUseCase = psProvisioningUseCase

    @JvmField
    val otaRepository: OtaPendingMarker = psRepoOta

    // Scan results of the BLE search for base units (ProvisioningConsumer kind 21).
    @JvmField
    val eventSubject = MutableLiveData<ArrayList<ScanResult>>()
    val provisioningResult: LiveData<ArrayList<ScanResult>> = eventSubject
    @JvmField
    val discoveredDevices: MutableLiveData<ArrayList<ScanResult>> = eventSubject
    val scannedNetworks: MutableLiveData<ArrayList<ScanResult>> = eventSubject
    /** The scan results under the name the device scan step observes. */
    val scanResults: LiveData<ArrayList<ScanResult>> = eventSubject

    /** What the check-for-updates step shows or opens next; Idle once a request is handled. */
    val checkUpdatesState = MutableLiveData<gpsbstates.CheckUpdatesState>(gpsbstates.CheckUpdatesStates.Idle)

    /** Steps of the Wi-Fi set-up (app.zallelia.onboarding.ProvisioningEvent) and the final Success(thingName). */
    @JvmField
    val eventSubjectMain = SingleLiveEvent<Any>()

    /**
     * The onboarding state the credentials screen shows: Submitting, ErrorState, GoBack, Scanning and
     * the Success(thingName) that DeviceEventConsumer posts on eventSubjectMain: the same event.
     */
    val onboardingState: SingleLiveEvent<Any> = eventSubjectMain

    override fun getState(): LiveData<Any> = onboardingState

    @JvmField
    val provisioningStateLiveData = MutableLiveData<ProvisioningStage>()
    val provisioningStatus: LiveData<ProvisioningStage> = provisioningStateLiveData

    /** Right(PsProvisioningData) once the provisioning URL is known, Left(error) if it failed. */
    @JvmField
    val provisioningDataLiveData = MutableLiveData<Any>()

    /** Firmware update progress: (percent, null) while updating, (100, true) done, (0, false) failed. */
    @JvmField
    val successLiveData = MutableLiveData<kotlin.Pair<Int, Boolean?>>()

    /** The base's location and saved boundary (MapState), or FailureState. */
    @JvmField
    val rebootLiveData = MutableLiveData<MapViewState>()
    val boundary: LiveData<MapViewState> = rebootLiveData

    @JvmField
    val connectionStateLiveData = SingleLiveEvent<kotlin.Pair<ProvisioningState, Boolean>>()
    @JvmField
    val selectedDeviceSubjectView: LiveData<kotlin.Pair<ProvisioningState, Boolean>> = connectionStateLiveData
    val collarConnection: LiveData<kotlin.Pair<ProvisioningState, Boolean>> = connectionStateLiveData

    @JvmField
    val errorLiveData = MutableLiveData<ProvisionState>()
    val error: LiveData<ProvisionState> = errorLiveData

    /** The result of starting a firmware update: Right(true) or Left(error). */
    @JvmField
    val progressSubject = MutableLiveData<Any>()
    val progressSubjectView: LiveData<Any> = progressSubject

    @JvmField
    val passwordSubject = SingleLiveEvent<Unit>()

    // The scan window: finishLiveData is set when it ends, timeoutLiveData when the scan hung up.
    @JvmField
    val timeoutLiveData = MutableLiveData<Boolean>()
    @JvmField
    val finishLiveData = MutableLiveData<Boolean>()
    val provisioning: LiveData<Boolean> = finishLiveData
    val provisioningException: LiveData<Boolean> = timeoutLiveData
    @JvmField
    val errorSubject: MutableLiveData<Boolean> = timeoutLiveData

    @JvmField
    val progressVisible = MutableLiveData<Boolean>()
    @JvmField
    val overlayVisible = MutableLiveData<Boolean>()

    @JvmField
    val hubCoordinates = MutableLiveData<kotlin.Pair<Double, Double>>()

    @JvmField
    val wifiNetworksState = MutableLiveData<MutableList<PsGpsbWifiNetwork>>()
    val wifiNetworks: MutableLiveData<MutableList<PsGpsbWifiNetwork>> = wifiNetworksState

    @JvmField
    val selectedDevice = MutableLiveData<DeviceItem>()
    @JvmField
    val selectedDeviceState = MutableLiveData<GpsbBleDevice>()
    val selectedDeviceStateView: LiveData<GpsbBleDevice> = selectedDeviceState
    val bluetoothProgress: LiveData<GpsbBleDevice> = selectedDeviceState

    /** Whether the base is still connected when the configured network is to be joined. */
    val scanDeviceState = SingleLiveEvent<Boolean?>()

    /** Set when set-up restarts, so the Wi-Fi step searches again instead of reusing its list. */
    val isRestartRequested = MutableLiveData<Boolean>()
    val connectionSubject: MutableLiveData<Boolean> = isRestartRequested

    @JvmField
    val collarType = MutableLiveData<PsCollarType>()
    val user = MutableLiveData<CognitoUser?>()
    val isSavingBoundary = MutableLiveData<Boolean>()
    val isBoundarySaveFailed = SingleLiveEvent<Boolean>()
    val walkProgress = MutableLiveData<Int>()

    /** The thing name of a set-up base unit, for the collar-connecting step. */
    val wifiSubjectView = MutableLiveData<String>()
    /** The result of naming the base unit: Right(thingName) or Left(error). */
    val thingNameResult = MutableLiveData<app.either.ActivityState>()
    /** Whether the base unit's check before the boundary tips passed. */
    val checkResult = MutableLiveData<Boolean>()

    @JvmField
    var thingName: String? = null
    @JvmField
    var isReprovisioning = false
    @JvmField
    var selectedDeviceId: String? = null
    @JvmField
    var selectedWifiNetwork: PsGpsbWifiNetwork? = null
    /** A network tapped in the Wi-Fi list becomes the one the credentials are sent for. */
    fun selectNetwork(network: PsGpsbWifiNetwork) {
        selectedWifiNetwork = network
    }
    /** The password typed for the selected network; an open network clears it. */
    var password: String = ""
    /** The network the base was last given, so joining it again goes on to the online wait. */
    var configuredWifiNetwork: PsGpsbWifiNetwork? = null

    @JvmField
    var provisionDisposable: Disposable? = null
    @JvmField
    var connectTimeoutDisposable: Disposable? = null
    @JvmField
    var bleDisposable: Disposable? = null
    @JvmField
    var statusDisposable: Disposable? = null
    @JvmField
    var provisioningDisposable: Disposable? = null
    @JvmField
    var scanDisposable: Disposable? = null

    @JvmField
    val retryTrigger = CompositeDisposable()
    @JvmField
    val requestTrigger = CompositeDisposable()
    @JvmField
    val clearTrigger = CompositeDisposable()
    @JvmField
    val resetTrigger = CompositeDisposable()
    @JvmField
    val timeoutDisposables = CompositeDisposable()
    @JvmField
    val selectionDisposable = CompositeDisposable()
    /** The provisioning timeout (timeoutDisposables), under the name its cleanup task clears. */
    @JvmField
    val resumeDisposables: CompositeDisposable = timeoutDisposables
    /** The provisioning retry timer (resetTrigger), under the name its cleanup task clears. */
    @JvmField
    val deleteDisposables: CompositeDisposable = resetTrigger

    /** The set-up analytics record of the base view model, under the name the activity uses. */
    var analyticsData: PsGpsbAnalyticsProvisioningData?
        get() = analyticsProvisioningData
        set(value) {
            analyticsProvisioningData = value
        }

    /** The BLE address the base was found under (the session's MAC is stored without colons). */
    private fun selectedMacAddress(): String? = selectedDevice.value?.address ?: selectedDeviceState.value?.macAddress

    /** Scans 10 s for GPSB base units; each result is added by ProvisioningConsumer kind 21. */
    fun startScan(context: Context) {
        scanDisposable?.dispose()
        eventSubject.value?.clear()
        timeoutLiveData.value = false
        val scan = ProvisioningUseCase.queryWithTimeout(context, listOf(DeviceModel.GPSBASIC), 10000L)
        val disposable = scan.ioToMainObservable()
            .subscribe(ProvisioningConsumer(this, 21), ProvisioningConsumer(this, 22))
        scanDisposable = disposable
        disposables.add(disposable)
    }

    /** Ends the 10 s scan window; MultiCaseFunction1 kind 12 then marks the scan finished. */
    fun startDone() {
        Single.timer(10000L, TimeUnit.MILLISECONDS).ioToMainSingle()
            .subscribe({ MultiCaseFunction1(12, this).invoke(null as Throwable?) }, LogErrorConsumer.logErrorGeneral)
            .addTo(disposables)
    }

    fun resetHangUp() {
        timeoutLiveData.value = false
    }

    /**
     * True once the base has a provisioning URL and was given a network's credentials, and, unless
     * [ignoreWifiCredentials] is set, a network is chosen to join.
     */
    fun hasSavedCredentials(ignoreWifiCredentials: Boolean): Boolean {
        val data = (provisioningDataLiveData.value as? Right)?.value as? PsProvisioningData
        return data != null && configuredWifiNetwork != null && (ignoreWifiCredentials || selectedWifiNetwork != null)
    }

    fun selectDevice(device: DeviceItem) {
        selectedDevice.value = device
        selectedDeviceState.value = GpsbBleDevice.from(device)
        selectedDeviceId = device.thingName ?: device.address?.replace(":", "")
    }

    fun setCollar(device: DeviceItem) {
        selectDevice(device)
    }

    /** Connects to the selected base within 40 s (BleConnectTimeoutSource case 0). */
    fun selectionCompletable(): Completable = Completable.create(BleConnectTimeoutSource(this, 0))

    /** Follows the BLE connection to the selected base: BLE_CONNECTED true, or false once it drops. */
    fun observeBleDevices() {
        bleDisposable?.dispose()
        val disposable = selectionCompletable().toSingleDefault(Unit).ioToMainSingle()
            .subscribe(ProvisioningConsumer(this, 12), ProvisioningConsumer(this, 11))
        bleDisposable = disposable
        selectionDisposable.add(disposable)
    }

    /**
     * Lists the base's Wi-Fi networks once it is connected over BLE. Without a connection it
     * connects first and posts ProvisioningEventEstablishedBleConnection, after which the Wi-Fi
     * step calls this again.
     */
    fun establishBleConnection(network: PsGpsbWifiNetwork?) {
        if (network != null) {
            selectedWifiNetwork = network
        }
        if (selectedDevice.value == null) {
            eventSubjectMain.value = ProvisioningEventErrorDeviceNotFound
            return
        }
        val macAddress = selectedMacAddress()
        if (selectedDeviceState.value?.version != null && BleConnectionHolder.isDeviceConnected(macAddress)) {
            searchWifiNetworks()
            return
        }
        provisioningDisposable?.dispose()
        val connect = Single.create<Boolean> { emitter ->
            Single.timer(40000L, TimeUnit.MILLISECONDS)
                .subscribe(ProvisioningStepConsumer(this, emitter, 0), LogErrorConsumer.logErrorGeneral)
                .addTo(disposables)
            selectionCompletable().toSingleDefault(Unit)
                .subscribe(ProvisioningStepConsumer(this, emitter, 1)) { emitter.tryOnError(it) }
                .addTo(disposables)
        }
        val disposable = connect.ioToMainSingle().subscribe({
            eventSubjectMain.value = ProvisioningEventEstablishedBleConnection
        }, {
            eventSubjectMain.value = ProvisioningEventErrorEstablishingBleConnection
        })
        provisioningDisposable = disposable
        disposables.add(disposable)
    }

    /**
     * Collects the networks the base reports (ResultDispatcher kind 8 merges them into
     * wifiNetworksState); DispatchConsumer kind 20 fails the search after 30 s without any.
     */
    fun searchWifiNetworks() {
        scanDisposable?.dispose()
        val search = Observable.create<Any> { emitter ->
            val inner = CompositeDisposable()
            emitter.setDisposable(inner)
            // The base unit's notifications come on Bluetooth's thread; the networks are live data (main thread).
            (ProvisioningUseCase.observeConnection() as Observable<Any>).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ ResultDispatcher(emitter, this, selectedWifiNetwork, 8).accept(it) }, { emitter.tryOnError(it) })
                .addTo(inner)
            Observable.timer(30000L, TimeUnit.MILLISECONDS)
                .subscribe(DispatchConsumer(20, emitter, this), LogErrorConsumer.logErrorGeneral)
                .addTo(inner)
        }
        val disposable = search.ioToMainObservable()
            .subscribe(ProvisioningConsumer(this, 12), ProvisioningConsumer(this, 13))
        scanDisposable = disposable
        disposables.add(disposable)
    }

    /** Marks [network] as the chosen one in the list and on the base's BLE link. */
    fun selectWiFiNetwork(network: PsGpsbWifiNetwork) {
        selectedWifiNetwork = network
        ProvisioningUseCase.selectNetwork(network.wifiName)
    }

    /**
     * Gives the base the chosen network (DispatchConsumer kind 19 hands it to
     * connectToWifiNetwork). A network the base already has goes on to the wait for the base to
     * come online.
     */
    fun joinWifiNetwork(network: PsGpsbWifiNetwork?) {
        val target = network ?: selectedWifiNetwork
        if (target == null) {
            eventSubjectMain.value = ProvisioningEventErrorConfiguringWifiNetwork
            return
        }
        selectWiFiNetwork(target)
        if (configuredWifiNetwork?.equalsForList(target) == true) {
            Single.just(true).ioToMainSingle()
                .subscribe(ProvisioningConsumer(this, 14), ProvisioningConsumer(this, 15))
                .addTo(disposables)
            return
        }
        provisioningDisposable?.dispose()
        val disposable = Single.fromCallable { BleConnectionHolder.isDeviceConnected(selectedMacAddress()) }
            .ioToMainSingle()
            .subscribe(DispatchConsumer(19, this, target), ProvisioningConsumer(this, 15))
        provisioningDisposable = disposable
        disposables.add(disposable)
    }

    /** Sends the base the saved credentials of [network] through the provisioning URL. */
    fun connectToWifiNetwork(network: PsGpsbWifiNetwork) {
        val data = (provisioningDataLiveData.value as? Right)?.value as? PsProvisioningData
        if (data == null) {
            eventSubjectMain.value = ProvisioningEventErrorConfiguringWifiNetwork
            return
        }
        val disposable = ProvisioningUseCase.fromUrl(data.url).ioToMainSingle().subscribe({
            configuredWifiNetwork = network
            eventSubjectMain.value = ProvisioningEventConfiguredWifiNetwork(network)
        }, {
            eventSubjectMain.value = ProvisioningEventErrorConfiguringWifiNetwork
        })
        disposables.add(disposable)
    }

    /** Posts whether the base is still connected, so the Wi-Fi step can join its network. */
    fun scanDevice() {
        scanDisposable?.dispose()
        val disposable = Single.fromCallable { BleConnectionHolder.isDeviceConnected(selectedMacAddress()) }
            .ioToMainSingle()
            .subscribe({ scanDeviceState.value = it }, { scanDeviceState.value = false })
        scanDisposable = disposable
        disposables.add(disposable)
    }

    /** Drops the BLE link and the networks found through it; the selected base stays chosen. */
    fun resetBleDevice() {
        provisioningDisposable?.dispose()
        scanDisposable?.dispose()
        bleDisposable?.dispose()
        selectionDisposable.clear()
        BleConnectionHolder.disposables.clear()
        wifiNetworksState.value?.clear()
        configuredWifiNetwork = null
        ProvisioningUseCase.clearCaches()
    }

    /** Loads the base's location for the map from the product of the selected base. */
    fun tryRetrieveWifiLocation() {
        val name = selectedDeviceId ?: return
        loadBoundary(name)
    }

    /** Reads the product of [thingName]: ProvisioningConsumer kind 6 posts its map state, kind 7 a failure. */
    fun loadBoundary(thingName: String) {
        val repository = repository as GpsbProductRepository
        repository.fetchProductByThingName(thingName).map { it.product }.ioToMainSingle()
            .subscribe(ProvisioningConsumer(this, 6), ProvisioningConsumer(this, 7))
            .addTo(disposables)
    }

    /** Saves the drawn boundary of [thingName] with the camera it was drawn under. */
    fun updateBoundary(
        thingName: String,
        points: List<LatLng>,
        bearing: Float,
        zoom: Float,
        target: LatLng,
        mapType: Int,
        safeStart: LatLng,
    ) {
        val gpsState = JsonObject()
        val safeStartJson = JsonObject()
        safeStartJson.addProperty("lat", safeStart.latitude)
        safeStartJson.addProperty("lng", safeStart.longitude)
        gpsState.add("safeStart", safeStartJson)
        val area = JsonArray()
        for (point in points) {
            val coordinate = JsonObject()
            coordinate.addProperty("lat", point.latitude)
            coordinate.addProperty("lng", point.longitude)
            area.add(coordinate)
        }
        gpsState.add("areaCoordinates", area)
        val body = JsonObject()
        body.add("gpsState", gpsState)
        body.addProperty("mapZoom", zoom.toInt())
        val center = JsonObject()
        center.addProperty("lat", target.latitude)
        center.addProperty("lng", target.longitude)
        body.add("mapCenter", center)
        val type = if (mapType == GoogleMap.MAP_TYPE_NORMAL) PsBoundaryMapType.ROADMAP else PsBoundaryMapType.SATELLITE
        body.addProperty("mapTypeId", type.value)
        body.addProperty("mapBearing", bearing)
        isSavingBoundary.value = true
        val repository = repository as GpsbProductRepository
        repository.apiService.updateProductBoundary(thingName, body).ioToMainSingle()
            .doFinally { isSavingBoundary.value = false }
            .subscribe({ isBoundarySaveFailed.value = !it.status }, { isBoundarySaveFailed.value = true })
            .addTo(disposables)
    }

    /** Asks for the GPSB provisioning URL; ProvisioningConsumer kinds 1 and 2 post it. */
    fun loadProvisioningForType() {
        provisioningUseCase.requestProvisioningUrl(PsProductType.GPSBASIC).ioToMainObservable()
            .subscribe(ProvisioningConsumer(this, 1), ProvisioningConsumer(this, 2))
            .addTo(disposables)
    }

    /**
     * Waits for the base to report over MQTT that it is online; DeviceEventConsumer then posts
     * Success(thingName).
     */
    fun startProvisioning() {
        val name = selectedDeviceId
        if (name == null) {
            emitFailure(Unknown.instance)
            return
        }
        thingName = name
        provisionDisposable?.dispose()
        val disposable = provisioningUseCase.awaitProvisioning(PsProductType.GPSBASIC, name).ioToMainCompletable()
            .doOnComplete { timeoutDisposables.clear() }
            .toSingleDefault(Unit)
            .subscribe(DeviceEventConsumer(this, name, 0), ProvisioningConsumer(this, 9))
        provisionDisposable = disposable
        disposables.add(disposable)
    }

    /** Whether the base [thingName] has a firmware update (FirmwareUpdateAvailable) or is up to date. */
    val firmwareCheckResult = MutableLiveData<firmwarecheck.FirmwareCheckResult>()

    /** The firmware update step's outcome: IN_PROGRESS until successLiveData ends it. */
    val updateStatus = MutableLiveData(gpsbstates.FirmwareUpdateStatus.IN_PROGRESS)

    /** Asks the firmware service whether an upgrade is available for the base [thingName]. */
    fun checkFirmware(thingName: String) {
        ProductRequests.requestProduct(otaRepository, PsProductType.GPSBASIC, thingName).ioToMainSingle()
            .subscribe({ response ->
                val state = response as net.rensatix.platform.data.models.ota.PsVersionStateResponse
                firmwareCheckResult.value =
                    if (net.rensatix.platform.data.models.ota.PsVersionStateResponseKt.isUpgradeAvailable(state)) {
                        firmwarecheck.FirmwareUpdateAvailable(state.data.upgrade)
                    } else {
                        firmwarecheck.FirmwareUpToDate
                    }
            // A check that fails goes on to the update step, whose own failure shows the result.
            }, { firmwareCheckResult.value = firmwarecheck.FirmwareUpdateAvailable(null) })
            .addTo(disposables)
    }

    /** Starts the firmware update of [thingName], then follows its progress every 5 s. */
    fun startOtaUpdate(thingName: String) {
        ProductRequests.requestProductStream(otaRepository, PsProductType.GPSBASIC, thingName).ioToMainSingle()
            .subscribe(ProvisioningConsumer(this, 23), ProvisioningConsumer(this, 24))
            .addTo(disposables)
        retryTrigger.clear()
        val progress = Observable.interval(5000L, TimeUnit.MILLISECONDS)
            .flatMapSingle(GpsbProductBoundaryFunction(this, thingName, 0) as io.reactivex.rxjava3.functions.Function<Long, Single<Any>>)
        val disposable = progress.ioToMainObservable()
            .subscribe(UpgradeProgressConsumer(this), ProvisioningConsumer(this, 5))
        retryTrigger.add(disposable)
        disposables.add(disposable)
    }

    fun emitFailure(error: OnboardingError) {
        onboardingState.value = ErrorState(error)
    }

    /** Stops every provisioning step in flight. */
    fun cancelProvisioning() {
        provisionDisposable?.dispose()
        provisioningDisposable?.dispose()
        connectTimeoutDisposable?.dispose()
        timeoutDisposables.clear()
        requestTrigger.clear()
        clearTrigger.clear()
        resetTrigger.clear()
        retryTrigger.clear()
    }

    fun resetProvisioning() {
        cancelProvisioning()
        resetBleDevice()
        selectedWifiNetwork = null
        provisioningDataLiveData.value = null
    }

    /** Sends [password] for the chosen network, or an open network's empty one. */
    override fun onNetworkSelected(password: String) {
        onboardingState.value = Submitting.instance
        val data = (provisioningDataLiveData.value as? Right)?.value as? PsProvisioningData
        val network = selectedWifiNetwork
        if (data == null || network == null) {
            emitFailure(Unknown.instance)
            return
        }
        val submission = if (network.wifiIsSecured == 0 && password.isEmpty()) {
            ProvisioningUseCase.fromUrl(data.url)
        } else {
            ProvisioningUseCase.fromUrlAndValue(data.url, password)
        }
        submitCredentials(submission, network)
    }

    override fun onSubmitCredentials(networkName: String, password: String) {
        onboardingState.value = Submitting.instance
        val data = (provisioningDataLiveData.value as? Right)?.value as? PsProvisioningData
        if (data == null) {
            emitFailure(Unknown.instance)
            return
        }
        submitCredentials(ProvisioningUseCase.pollProvisioning(data.url, networkName, password), null)
    }

    /** ProvisioningConsumer kind 14 starts the online wait; kind 8 reports a failed submission. */
    private fun submitCredentials(submission: Single<Any>, network: PsGpsbWifiNetwork?) {
        provisioningDisposable?.dispose()
        val disposable = submission.map { true }.ioToMainSingle()
            .timeout(100000L, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), Single.fromCallable {
                eventSubjectMain.value = ProvisioningEventWiFiConnectionTimeout
                false
            })
            // Once the base unit took them, the wait for it to come online (startProvisioning) ends in Success.
            .doOnSuccess { if (it) { configuredWifiNetwork = network; startProvisioning() } }
            .subscribe(ProvisioningConsumer(this, 14), ProvisioningConsumer(this, 8))
        provisioningDisposable = disposable
        disposables.add(disposable)
    }

    override fun onSearch() {
        onboardingState.value = Scanning.INSTANCE
        eventSubjectMain.value = ProvisioningEventReconfigureWifiNetwork
    }

    override fun onBack() {
        onboardingState.value = GoBack
    }

    override fun onConfirmCancel() {
        cancelProvisioning()
        onboardingState.value = GoBack
    }

    override fun onCleared() {
        ProvisioningUseCase.clearCaches()
        super.onCleared()
    }

    companion object {
        /**
         * Asks the provisioning service for the status of the current provisioning; a reply
         * starts the online wait (ProvisioningConsumer kind 4), a failure posts ERROR (kind 17).
         */
        @JvmStatic
        fun pollProvisioningStatus(model: PsGpsbProvisioningViewModel) {
            val data = (model.provisioningDataLiveData.value as? Right)?.value as? PsProvisioningData
            if (data == null) {
                model.emitFailure(Unknown.instance)
                return
            }
            model.requestTrigger.clear()
            val disposable = model.provisioningUseCase.provisioningApi.getProvisioningStatus(data.id)
                .retryWhen { errors -> errors.delay(2000L, TimeUnit.MILLISECONDS) }
                .take(1L)
                .ioToMainObservable()
                .subscribe(ProvisioningConsumer(model, 4), ProvisioningConsumer(model, 17))
            model.requestTrigger.add(disposable)
            model.disposables.add(disposable)
        }
    }
}
