/*
 * Leads the onboarding of an LTE charging base. The base is selected from a scan or given, a
 * provisioning URL is requested, the base's Wi-Fi networks are read over Bluetooth and credentials
 * are submitted. Then the code waits for an MQTT message or polls the server until the base
 * reports provisioned, and finally completes onboarding. Screens observe LiveData and
 * SingleLiveEvent fields, many of which are aliases of one object. Every started request is kept
 * both in a step's CompositeDisposable, which the step clears before restarting, and in the base
 * disposables. Credential submission and status polling need a Right(PsProvisioningData) in
 * provisioningResult and a selected base with a thing name; without them they post
 * InvalidNetworkCredentials.
 */
package net.rensatix.platform.viewmodels.lte.onboarding

import android.content.Context
import onboarding.state.DefaultState
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.SingleLiveEvent
import app.ble.BleConnectionHolder
import app.errors.DeviceDisconnectedError
import app.errors.SsidNotFoundError
import app.errors.FailedConnectingError
import app.errors.NetworkNotSupportedError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import lteprovisioning.ProvisionNotStarted
import app.cradle.state.GpsLteBleCradleModel as PsGpsLteBleCradleModel
import app.cradle.state.UpdateAvailable
import app.cradle.state.UpdateFailed
import app.cradle.state.UpdateInProgress
import app.cradle.state.ProductMessageMatcher
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct
import net.rensatix.platform.viewmodels.lte.PsGpsLteProductViewModel
import onboarding.state.AfterOnboarding
import onboarding.state.CouldNotFindNetwork
import onboarding.state.ErrorState
import onboarding.state.FailedToConnect
import onboarding.GoBack
import onboarding.state.InvalidNetworkCredentials
import onboarding.ManualNetwork
import onboarding.MissingCradle
import onboarding.state.NetworkNotSupported
import onboarding.state.OnboardingEvents
import app.cradle.state.Scanning
import onboarding.state.Submitting
import device2.ProvisioningState as ProvisioningStep
import app.devices.NetworkMonitor as ConnectivityRepository
import app.devices.OtaPendingMarker as OtaRepository
import app.devices.ProductSummarySource as ProductSummaryRepository
import app.devices.ProvisioningUseCase as ProvisioningRepository
import app.network.ConnectivityCallback
import app.devices.ProvisioningMessageMapper
import app.devices.FenceSaveFactory as PsGpsLteRepository
import app.devices.CollarRepository as PsGpsLteRepositoryImpl
import app.either.Right
import timber.log.Timber
import app.devices.ProductRequests
import app.auth2.ResultDispatcher
import app.cradle.state.CradleConsumer
import app.cradle.state.UpdateStateConsumer
import app.cradle.state.ProvisioningCallback
import app.cradle.state.ProvisioningMapper
import app.cradle.state.ProvisioningState
import app.cradle.state.ProvisioningHandler
import app.cradle.state.Loaded
import app.cradle.state.CompletingOnboarding
import app.cradle.state.Error as LteError
import com.polidea.rxandroidble3.scan.ScanResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.addTo
import net.rensatix.platform.data.models.rensatix.PsBleDeviceKt
import tuples.ValuePair
import app.util3.OnboardingError
import app.util3.ProvisioningTransport
import app.util3.ioToMainObservable
import app.util3.ioToMainSingle
import app.util3.retryWithDelay

class PsLteProvisioningViewModel(
    gpsLteRepository: PsGpsLteRepository,
    psProvisioningRepo: ProvisioningRepository,
    psRepoOta: OtaRepository,
    psProductSummary: ProductSummaryRepository,
    psConnectivityRepo: ConnectivityRepository,
    psProductRepo: PsGpsLteRepository
) : PsGpsLteProductViewModel(gpsLteRepository), OnboardingEvents {
    val provisioningRepo: ProvisioningRepository = psProvisioningRepo

    /** Cradle commands (ProvisioningCallback kind 14 sends PROVISION), for the selected cradle's product type. */
    @JvmField
    val cradleRepository = app.commands.CradleCommandSender(psProvisioningRepo) { cradleSelection.value?.productType ?: PsProductType.GPSLTE }
    @JvmField
    val otaRepo: OtaRepository = psRepoOta
    val productSummaryRepo: ProductSummaryRepository = psProductSummary
    val connectivityRepo: ConnectivityRepository = psConnectivityRepo
    val productRepo: PsGpsLteRepository = psProductRepo
    /**
     * Disposed by saveCradleConfig once the base's identity is applied.
     */
    var connectionTimer: Disposable? = null
    var connectionSuccess: Disposable? = null
    /**
     * The single running credential timeout: startTimeoutTimer replaces it and each submission's
     * doFinally disposes it.
     */
    var timeoutTimer: Disposable? = null
    var bleScan: Disposable? = null
    /**
     * The latest credential submission, disposed before a new one starts so two submissions never
     * report at once.
     */
    var provisioningSuccess: Disposable? = null
    /**
     * Set by onBleOnboarded; retryCradleFetch and the timeout branch of monitorProvisioning read
     * it to poll the base.
     */
    var activeCradleThingName: String? = null
    /**
     * Per-step containers: clear() disposes a step's running work but keeps the container usable,
     * so one step can restart without touching the others. Each step's subscription is also added
     * to disposables.
     */
    val bleDisposables = CompositeDisposable()
    val wifiDisposables = CompositeDisposable()
    /**
     * Holds retryCradleFetch's request; onBleOnboarded and retryCradleFetch clear it.
     */
    @JvmField
    val cradleDisposables = CompositeDisposable()
    /**
     * Holds the provisioning status poll; onBleOnboarded, retryCradleFetch and
     * completeProvisioning clear it.
     */
    @JvmField
    val pollDisposables = CompositeDisposable()
    /**
     * Holds the MQTT wait of monitorProvisioning; fetchLteCradle, pollProvisioningStatus and
     * resumeProvisioning clear it.
     */
    @JvmField
    val provisioningDisposables = CompositeDisposable()
    val summaryDisposables = CompositeDisposable()
    val statusDisposables = CompositeDisposable()
    val networkDisposables = CompositeDisposable()
    val otaDisposables = CompositeDisposable()

    /** Set by the scanned-cradles step's back (NavigationBackCallback 15) when the search starts over from the plug-in step. */
    @JvmField val restartRequested = MutableLiveData<Boolean>()
    /**
     * Holds the cradle poll of startCradlePolling and the cradle request of fetchLteCradle;
     * startCradlePolling clears it first, so one poll runs at a time.
     */
    @JvmField
    val scanDisposables = CompositeDisposable()
    @JvmField
    val eventChannel = SingleLiveEvent<Any>()
    /**
     * The onboarding screens observe eventChannel, which carries Submitting, Success, GoBack,
     * Scanning and ErrorState events.
     */
    override fun getState(): LiveData<Any> = eventChannel
    val wifiEvents = SingleLiveEvent<Any>()
    @JvmField
    val bleState = SingleLiveEvent<Pair<ProvisioningStep, Boolean>>()
    val bleStateView = bleState
    /** The same (state, flag) events, as the Wi-Fi list's observer (SwitchingObserver kind 7) names them. */
    @JvmField
    val wifiNetworksLive = bleState
    val connectState = SingleLiveEvent<Any>()
    val provisionState = SingleLiveEvent<Any>()
    val provisionStateView = provisionState
    /**
     * The selected base; resetProvisioning posts null. cradleSelectionView, cradle, cradleDetails
     * and the product-type lookup of cradleRepository all read this one object.
     */
    @JvmField
    val cradleSelection = SingleLiveEvent<PsGpsLteBleCradleModel?>()
    val cradleSelectionView = cradleSelection
    val cradle = cradleSelection
    @JvmField
    val networkListState = SingleLiveEvent<Any>()
    val networkListView = networkListState
    @JvmField
    val provisioningData = MutableLiveData<Any>()
    val provisioningDataView = provisioningData
    @JvmField
    val wifiNetworks = SingleLiveEvent<List<PsWifiNetwork>>()
    val wifiNetworksView = wifiNetworks
    @JvmField
    val provisioningResult = MutableLiveData<Any>()
    @JvmField
    val lteStatus = MutableLiveData<Any>()
    val lteStatusView = lteStatus
    @JvmField
    val busyState = MutableLiveData(false)
    val busyStateView = busyState
    /** Registered by refreshProductSummaries while the view model lives, unregistered in onCleared. */
    var isNetworkConnected = false
    /**
     * Registered at most once, because refreshProductSummaries checks isNetworkConnected before
     * registering; onCleared unregisters it.
     */
    val networkCallback = ConnectivityCallback(2, psConnectivityRepo)
    /** Timers and subscriptions the step helpers (app.cradle.state) keep on the view model. */
    @JvmField
    var statusSubscription: Disposable? = null
    @JvmField
    var timeoutSubscription: Disposable? = null
    @JvmField
    var provisionSubscription: Disposable? = null
    /**
     * The running network search; requestNetworks disposes it before starting another.
     */
    var wifiScanDisposable: Disposable? = null
    /**
     * Read-only view of statusSubscription.
     */
    val statusDisposable: Disposable?
        get() = statusSubscription
    /** The running charging-base firmware check (getCradleCheck). */
    var deviceSyncStream: Disposable = Disposable.disposed()
    @JvmField
    val retryDisposables = CompositeDisposable()
    @JvmField
    val timeoutDisposables = CompositeDisposable()
    @JvmField
    val collarSearchDisposables = CompositeDisposable()
    @JvmField
    val fenceSaveFactory: PsGpsLteRepository = gpsLteRepository
    /** The thing name of the product being provisioned. */
    @JvmField
    var thingName: String? = null
    @JvmField
    val stateLiveData = MutableLiveData<Any>()
    @JvmField
    val scannedCradle = MutableLiveData<Any?>()
    /** The collar-setup status under the names the setup screens read it. */
    val stateLive = lteStatus
    val enableBleEvent = lteStatus
    val provisioningError = lteStatus
    val networkList = wifiNetworks
    val networkEvent = networkListState
    /** The selected base; its thing name (the serial) and firmware come from the BLE session. */
    val cradleDetails = cradleSelection
    val needsRefresh = MutableLiveData(false)
    val retryState = MutableLiveData(false)
    val noDeviceState = MutableLiveData(false)
    var networkPassword: String = ""
    /** The base view model's Bluetooth state (enableBluetooth posts to it). */
    @Suppress("UNCHECKED_CAST")
    val bluetoothEnabledAlias = bluetoothState as LiveData<Boolean>

    /**
     * Only logs connectivity changes; the subscription ends with the base disposables.
     */
    init {
        val subscription = psConnectivityRepo.listeners.ioToMainObservable()
            .subscribe({ connected ->
                Timber.d("Network connectivity changed: %s", connected)
            }, {
                Timber.e(it)
            })
        disposables.add(subscription)
    }

    /**
     * Stops any MQTT wait and status work, then polls the server for the provisioning id. The poll
     * is resubscribed 2 s after every error and never gives up on its own. If provisioningResult
     * holds no data with an id, it throws instead.
     */
    private fun pollProvisioningStatus() {
        provisioningDisposables.clear()
        statusDisposables.clear()
        val data = (provisioningResult.value as? Right)?.value as? PsProvisioningData
        val id = data?.id
        if (id != null) {
            val status = provisioningRepo.provisioningApi.getProvisioningStatus(id)
                .flatMap { response -> Observable.just(response) }
                .retryWhen { errors -> errors.delay(2000L, TimeUnit.MILLISECONDS) }
            // The answer goes to ProvisioningCallback 3 (completeProvisioning: the poll ends, onboarding is
            // completed), not into lteStatus, which the collar step reads as its own states.
            val subscription = status.ioToMainObservable()
                .subscribe(ProvisioningCallback(this, 3)) {
                    Timber.e(it)
                }
            pollDisposables.add(subscription)
            disposables.add(subscription)
            return
        }
        // Called inside Single.create in onBleOnboarded, so this throw arrives there as the error
        // branch and posts InvalidNetworkCredentials.
        throw Throwable("The provisioning data is not available")
    }

    /**
     * Maps the failure type to the event the screens show. Any type not listed, including a plain
     * IOException, is shown as InvalidNetworkCredentials; networkName only appears in the two
     * network events.
     */
    fun reportError(e: Throwable, networkName: String) {
        postEvent(
            when (e) {
                is DeviceDisconnectedError -> AfterOnboarding.instance
                is SsidNotFoundError -> CouldNotFindNetwork(networkName)
                is NetworkNotSupportedError -> NetworkNotSupported(networkName)
                is FailedConnectingError -> FailedToConnect.instance
                else -> InvalidNetworkCredentials.instance
            }
        )
    }

    /**
     * Marks the base onboarded over Bluetooth and remembers its thing name. It stops
     * retryCradleFetch and any earlier status poll, then starts pollProvisioningStatus.
     * fetchLteCradle and monitorProvisioning both call this, and either may do so first.
     */
    fun onBleOnboarded(thingName: String) {
        bleState.value = Pair(ProvisioningStep.BLE_ONBOARDED, true)
        activeCradleThingName = thingName
        cradleDisposables.clear()
        pollDisposables.clear()
        // Running the poll setup inside Single.create turns its throw on missing provisioning data
        // into the error branch below.
        val polling = Single.create<Unit> { emitter ->
            pollProvisioningStatus()
            emitter.onSuccess(Unit)
        }
        val subscription = polling.ioToMainSingle()
            .subscribe({
                Timber.d("Polling provisioning status")
            }, {
                postEvent(InvalidNetworkCredentials.instance)
            })
        disposables.add(subscription)
    }

    /**
     * Polls the base's cradle record and posts each answer to lteStatus. The first request goes
     * out 7 s after subscription (2 s delay plus the first 5 s interval), then one every 5 s. An
     * error from any single request ends the whole poll and is only logged. type is used only for
     * the log.
     */
    fun startCradlePolling(thingName: String, type: PsProductType?) {
        val scan = scanDisposables
        scan.clear()
        val unit = TimeUnit.MILLISECONDS
        val polling = Observable.interval(5000L, unit)
            .delaySubscription(2000L, unit)
            .flatMapSingle {
                (repository as PsGpsLteRepositoryImpl).api.getLteCradleByThingName(thingName)
            }
        val subscription = polling.ioToMainObservable()
            .subscribe({ cradle ->
                Timber.d("Cradle status for %s", type)
                lteStatus.postValue(cradle)
            }, {
                Timber.e(it)
            })
        scan.add(subscription)
        disposables.add(subscription)
    }

    fun refreshProductSummaries(thingName: String) {
        val connectivity = connectivityRepo
        // The flag keeps the callback from being registered twice; onCleared unregisters it only
        // when this flag is set.
        if (!isNetworkConnected) {
            val request = NetworkRequest.Builder().build()
            connectivity.connectivityManager.registerNetworkCallback(request, networkCallback)
            isNetworkConnected = true
        }
        val summaries = summaryDisposables
        summaries.clear()
        // Succeeds only when the returned list has a product whose productId equals thingName;
        // otherwise it fails with NoSuchElementException(thingName), and both outcomes clear
        // busyState.
        val summary = productSummaryRepo.fetchSummaries()
            .flatMap { products ->
                val product = products.data.firstOrNull { it.productId == thingName }
                if (product != null) Single.just(product) else Single.error(NoSuchElementException(thingName))
            }
        // The summary request starts 60 s after subscription, and busyState is cleared once the
        // request ends, whether or not a product with thingName is found.
        val delayed = summary.delaySubscription(60000L, TimeUnit.MILLISECONDS)
        val subscription = delayed.ioToMainSingle().subscribeBy(onSuccess = {
            busyState.postValue(false)
        }, onError = {
            Timber.e(it)
            busyState.postValue(false)
        })
        summaries.add(subscription)
        disposables.add(subscription)
    }

    /**
     * Posts ProvisionNotStarted, clears the selected base and empties the repository caches, so
     * the next run starts from nothing.
     */
    fun resetProvisioning() {
        provisionState.postValue(ProvisionNotStarted)
        cradleSelection.postValue(null)
        ProvisioningRepository.clearCaches()
    }

    fun resetRepository() {
        ProvisioningRepository.clearCaches()
    }

    /**
     * Returns fwVersion from the update state in provisioningData. An UpdateAvailable with a
     * version wins; otherwise an UpdateInProgress's version is returned, or else an
     * UpdateFailed's. An UpdateAvailable with a null version falls through both casts and yields
     * null.
     */
    fun getActiveThingName(): String? {
        val updateState = provisioningData
        val available = updateState.value as? UpdateAvailable
        if (available != null) {
            val thingName = available.fwVersion
            if (thingName != null) {
                return thingName
            }
        }
        val inProgress = updateState.value as? UpdateInProgress
        return if (inProgress != null) {
            inProgress.fwVersion
        } else {
            (updateState.value as? UpdateFailed)?.fwVersion
        }
    }

    /**
     * Null when no list has arrived or no entry is flagged selected; the first flagged entry wins.
     */
    fun getNetworkSelected(): PsWifiNetwork? {
        return wifiNetworks.value?.firstOrNull { it.wifiIsSelected }
    }

    fun getCradleIdentifier(): String? {
        return cradleSelection.value?.thingName
    }

    /**
     * False without a selected base. With ssid true, BleConnectionHolder is asked about the base's
     * MAC address; with ssid false, it is asked with a null address.
     */
    fun isPasswordValid(ssid: Boolean): Boolean {
        val cradle = cradleSelection.value
        return if (cradle != null) {
            val address = if (ssid) cradle.macAddress else null
            BleConnectionHolder.isDeviceConnected(address)
        } else {
            false
        }
    }

    /**
     * Runs only when ProvisioningTransport equals 1; otherwise it logs and returns, and no MQTT
     * wait starts.
     */
    fun fetchLteCradle(cradleThingName: String, type: PsProductType? = null) {
        if (ProvisioningTransport != 1) {
            Timber.i("MQTT Provisioning mode is not enabled")
            return
        }
        // Ends an earlier MQTT wait before monitorProvisioning starts a new one.
        provisioningDisposables.clear()
        val lteRepository = repository as PsGpsLteRepositoryImpl
        val cradle = lteRepository.api.getLteCradleByThingName(cradleThingName)
            .flatMap { response -> Single.just(response) }
        // A successful cradle fetch, after the retries that retryWithDelay(10, 5000L) allows,
        // leads to onBleOnboarded. The MQTT wait started below runs in parallel and can also lead
        // there.
        val subscription = cradle.retryWithDelay(10, 5000L).ioToMainSingle()
            .subscribe({
                onBleOnboarded(cradleThingName)
            }, {
                Timber.e(it)
            })
        scanDisposables.add(subscription)
        disposables.add(subscription)
        monitorProvisioning(cradleThingName, type)
    }

    /** Once MQTT is connected, the messages of the user's topic (as ProvisioningUseCase awaits them). */
    private fun provisioningMessages(): Observable<Any> =
        (provisioningRepo.mqttRepo.waitForConnection() as Observable<Any>)
            .flatMap { connected -> ProvisioningMessageMapper(1, provisioningRepo, null).apply(connected) as Observable<Any> }

    /**
     * Waits up to 180 s for an MQTT message about a matching LTE product, then calls
     * onBleOnboarded with the thing name from the message. Errors of the message streams are
     * logged and end those streams quietly. The error branch therefore hears the 180 s timeout,
     * and there it falls back to polling the base once activeCradleThingName is known.
     */
    fun monitorProvisioning(thingName: String, type: PsProductType?) {
        val timeout = Observable.timer(180000L, TimeUnit.MILLISECONDS)
            .flatMap { Observable.error<String>(TimeoutException("Provisioning of $thingName timed out")) }
        // Without a given type any LTE product's message counts.
        val productTypes = type?.let { listOf(it) }
            ?: listOf(PsProductType.GPSLTE, PsProductType.GPSLTE_2_BASE, PsProductType.GPSLTE_COLLAR, PsProductType.GPSLTE_2_COLLAR)
        val provisioned = provisioningMessages()
            .retryWhen { attempts ->
                attempts.flatMap {
                    // A TimeoutException while waiting for MQTT retries the wait after 500 ms; any
                    // other error passes on and is swallowed below.
                    if (it is TimeoutException) Observable.timer(500, TimeUnit.MILLISECONDS) else Observable.error<Long>(it)
                }
            }
            .flatMap { message -> Observable.just(message) }
            .flatMap { message -> ProductMessageMatcher(productTypes).apply(message) as Observable<Any> }
            .take(1L)
            .map { message -> (message as PsMqttResponseProduct).data.thingName }
        var messageReceived = false
        val listener = provisioningMessages()
            .flatMap { message ->
                messageReceived = true
                if (productTypes.isNotEmpty()) Observable.just(message) else Observable.empty()
            }
        // The second stream only takes part through its completion or error, since ignoreElements
        // drops its messages.
        val combined = provisioned.mergeWith(listener.ignoreElements())
        val resilient = combined.doOnError { Timber.e(it) }.onErrorResumeWith(Observable.empty())
        // The timer has no match to race with: it emits its TimeoutException after 180 s whatever
        // the other stream does.
        val merged = Observable.merge(timeout, resilient)
        val subscription = merged.ioToMainObservable()
            .subscribe({ name ->
                onBleOnboarded(name)
            }, { error ->
                Timber.e(error)
                // Without a remembered base thing name, the timeout is only logged.
                val cradleThingName = activeCradleThingName
                if (cradleThingName != null) {
                    startCradlePolling(cradleThingName, type)
                }
            })
        provisioningDisposables.add(subscription)
        disposables.add(subscription)
    }

    fun postEvent(error: OnboardingError) {
        eventChannel.value = ErrorState(error)
    }

    /**
     * Acts only on a selected base whose fwVersion is still null, so it runs at most until the
     * identity is applied once. It rebuilds the model with the session's version and a thing name
     * made from the session's MAC address.
     */
    fun saveCradleConfig() {
        val selection = cradleSelection
        val cradle = selection.value
        if (cradle != null) {
            if (cradle.fwVersion != null) {
                return
            }
            connectionTimer?.dispose()
            val identity = ProvisioningRepository.getSession()
            // For example, a session MAC of AA:BB:CC:DD:EE:FF gives the thing name AABBCCDDEEFF.
            val thingName = identity.macAddress.replace(":", "")
            val updated = PsGpsLteBleCradleModel(
                cradle.macAddress,
                cradle.bleDeviceName,
                cradle.bleRssi,
                identity.version,
                thingName,
                cradle.selected,
                cradle.productType
            )
            // analyticsData stays null if it was null; otherwise the attempt count is reset to 1
            // and, with a non-blank thing name, a copy carrying that name is made.
            analyticsData = analyticsData?.copy(networkAttempts = 1)
            val newThingName = updated.thingName
            if (newThingName != null && newThingName.isNotBlank()) {
                analyticsData = analyticsData?.copy(newThingName)
            }
            // Set before the save below, so getCradleIdentifier already returns the new thing name
            // when connectWifi goes on.
            selection.value = updated
            val savedIdentity = ProvisioningRepository.getSession()
            val save = Single.create<Any> { emitter ->
                emitter.onSuccess(savedIdentity)
            }
            // The Single only emits the session object again; its result is logged and not used.
            val subscription = save.observeOn(Schedulers.io())
                .subscribe({
                    Timber.d("Provisioning identity saved")
                }, {
                    Timber.e(it)
                })
            disposables.add(subscription)
        }
    }

    fun connectWifi(network: PsWifiNetwork?) {
        // Applies the identity to a selected cradle that has no token yet, so getCradleIdentifier
        // returns its thing name afterwards. The first search has no network picked yet (null).
        saveCradleConfig()
        // Emits once, either the network or Unit for null, then completes. The success branch
        // clears busyState and starts requestNetworks with the same, possibly null, network.
        val connection = Observable.create<Any> { emitter ->
            emitter.onNext(network ?: Unit)
            emitter.onComplete()
        }
        val subscription = connection.ioToMainObservable()
            .subscribe({
                busyState.postValue(false)
                requestNetworks(network)
            }, {
                busyState.postValue(false)
                Timber.e(it)
            })
        disposables.add(subscription)
    }

    /**
     * Fetches the remembered base's cradle record and posts it to lteStatus. Without a remembered
     * thing name, it posts ErrorState(MissingCradle) instead. Failed requests are retried every 5
     * s. If 120 s pass without success, the fallback emits the last stored response or fails with
     * TimeoutException, which is only logged.
     */
    fun retryCradleFetch() {
        cradleDisposables.clear()
        val thingName = activeCradleThingName
        if (thingName == null) {
            eventChannel.value = ErrorState(MissingCradle)
            return
        }
        // Stops the status poll so its answers don't mix with this fetch's.
        pollDisposables.clear()
        var lastCradle: Any? = null
        val lteRepository = repository as PsGpsLteRepositoryImpl
        val cradle = lteRepository.api.getLteCradleByThingName(thingName)
            .flatMap { response -> Single.just(response) }
            .retryWhen { errors -> errors.delay(5000L, TimeUnit.MILLISECONDS) }
            .map { response ->
                lastCradle = response
                response as Any
            }
            .timeout(120000L, TimeUnit.MILLISECONDS, Single.defer<Any> {
                lastCradle?.let { Single.just(it) } ?: Single.error(TimeoutException())
            })
        val subscription = cradle.ioToMainSingle()
            .subscribe({ response ->
                lteStatus.postValue(response)
            }, {
                Timber.e(it)
            })
        cradleDisposables.add(subscription)
        disposables.add(subscription)
    }

    /**
     * Re-flags the whole list so only entries equalsForList considers equal to network stay
     * selected. An unset list stays empty. The repository is told the choice by wifiName.
     */
    fun updateWifiSelection(network: PsWifiNetwork) {
        val networks = wifiNetworks
        val current = networks.value ?: emptyList()
        val updated = current.map { it.copy(wifiIsSelected = it.equalsForList(network)) }
        networks.postValue(updated.toList())
        val wifiName = network.wifiName
        ProvisioningRepository.selectNetwork(wifiName)
    }

    fun startTimeoutTimer() {
        // Only one timer runs at a time. It posts FailedToConnect.instance after 100 s unless a
        // submission's doFinally disposes it first.
        timeoutTimer?.dispose()
        val timer = Single.timer(100000L, TimeUnit.MILLISECONDS)
            .subscribe({
                // Single.timer fires on RxJava's computation scheduler, not the main thread, hence
                // postValue.
                eventChannel.postValue(ErrorState(FailedToConnect.instance))
            }, {
                Timber.e(it)
            })
        timeoutTimer = timer
        disposables.add(timer)
    }

    override fun onBack() {
        eventChannel.value = GoBack
    }

    override fun onNetworkSelected(password: String) {
        // Submitting.instance is posted first, and every failure path below replaces it with an ErrorState.
        eventChannel.value = Submitting.instance
        val data = (provisioningResult.value as? Right)?.value as? PsProvisioningData
        val failure = InvalidNetworkCredentials.instance
        if (data != null) {
            val network = getNetworkSelected()
            if (network == null) {
                postEvent(failure)
                return
            }
            val thingName = getCradleIdentifier()
            if (thingName == null) {
                postEvent(failure)
                return
            }
            // Disposes an earlier credential submission before the timer starts, so neither its
            // doFinally nor its result reaches this one.
            provisioningSuccess?.dispose()
            startTimeoutTimer()
            val secured = network.isSecured
            // Only an open network with an empty password uses the URL alone. A secured network is
            // sent with the password, even when it is empty.
            val credentialSubmission = if (!secured && password.isEmpty()) {
                ProvisioningRepository.fromUrl(data.url)
            } else {
                ProvisioningRepository.fromUrlAndValue(data.url, password)
            }
            val subscription = credentialSubmission.ioToMainSingle()
                .doFinally { timeoutTimer?.dispose() }
                .subscribe({
                    // Registers the network callback if needed and starts the delayed summary
                    // check for the base's thing name.
                    refreshProductSummaries(thingName)
                    // The password step moves on (WifiPasswordFragment reads Success) to the base's status step.
                    eventChannel.value = onboarding.state.Success(thingName)
                }, {
                    reportError(it, network.wifiName)
                })
            // Kept so the next submission can dispose this one before it starts.
            provisioningSuccess = subscription
            disposables.add(subscription)
            return
        }
        postEvent(failure)
    }

    /** The provisioning screens go back to their idle state after a result or a cancel prompt. */
    override fun onConfirmCancel() {
        eventChannel.value = DefaultState.instance
    }

    /** The charging base to provision, given at start or chosen from the scan. */
    fun selectCradle(cradle: PsGpsLteBleCradleModel) {
        cradleSelection.value = cradle
    }

    /** The selected base's thing name, once it has one. */
    val thingNameOrNull: String?
        get() = getCradleIdentifier()

    /** Turns Bluetooth on if needed; the scan step hears the outcome through bluetoothEnabledAlias. */
    fun checkBluetooth(context: Context) {
        enableBluetooth(context)
    }

    override fun onSearch() {
        eventChannel.value = Scanning.INSTANCE
    }

    fun onAddNetworkManually() {
        eventChannel.value = ManualNetwork
    }

    /**
     * Works like onNetworkSelected, but the network comes as a typed ssid: no list selection is
     * needed, and the password is always sent.
     */
    override fun onSubmitCredentials(ssid: String, password: String) {
        eventChannel.value = Submitting.instance
        val data = (provisioningResult.value as? Right)?.value as? PsProvisioningData
        val failure = InvalidNetworkCredentials.instance
        if (data != null) {
            val thingName = getCradleIdentifier()
            if (thingName == null) {
                postEvent(failure)
                return
            }
            provisioningSuccess?.dispose()
            startTimeoutTimer()
            val subscription = ProvisioningRepository.pollProvisioning(data.url, ssid, password)
                .ioToMainSingle()
                .doFinally { timeoutTimer?.dispose() }
                .subscribe({
                    refreshProductSummaries(thingName)
                    // The password step moves on (WifiPasswordFragment reads Success) to the base's status step.
                    eventChannel.value = onboarding.state.Success(thingName)
                }, {
                    reportError(it, ssid)
                })
            provisioningSuccess = subscription
            disposables.add(subscription)
            return
        }
        postEvent(failure)
    }

    /** Requests the provisioning URL for this set-up (ProvisioningCallback 0 keeps it, 1 keeps the error). */
    fun initProvisioning(isReprovisioning: Boolean) {
        // Without a selected base, the URL is requested for GPSLTE.
        val type = cradleSelection.value?.productType ?: PsProductType.GPSLTE
        Timber.d("Provisioning %s, again: %s", type, isReprovisioning)
        provisioningRepo.requestProvisioningUrl(type).ioToMainObservable()
            .subscribe(ProvisioningCallback(this, 0), ProvisioningCallback(this, 1))
            .addTo(disposables)
    }

    /** True while the base is connected over Bluetooth (with [withAddress], the selected base's address). */
    fun isConnected(withAddress: Boolean): Boolean = isPasswordValid(withAddress)

    /** Ends the Bluetooth connection to the base, so a new scan connects afresh. */
    fun cancelScan() {
        BleConnectionHolder.disconnectSignal.onNext(kotlin.Unit)
    }

    /**
     * Collects the networks the base reports over the open connection (ResultDispatcher kind 13
     * merges them into wifiNetworks, keeping [network] selected); ProvisioningHandler kind 2 fails
     * the search after 30 s without any.
     */
    fun requestNetworks(network: PsWifiNetwork?) {
        // Only one search runs: a new call disposes the previous search, including its 30 s timer.
        wifiScanDisposable?.dispose()
        val search = Observable.create<Any> { emitter ->
            val inner = CompositeDisposable()
            // Tying both inner subscriptions to the emitter lets disposing the outer subscription
            // stop the connection listener and the timer together.
            emitter.setDisposable(inner)
            // The list comes on the BLE thread; ResultDispatcher sets wifiNetworks on the main thread.
            (ProvisioningRepository.observeConnection() as Observable<Any>)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ ResultDispatcher(emitter, this, network, 13).accept(it) }, { emitter.tryOnError(it) })
                .addTo(inner)
            Observable.timer(30000L, TimeUnit.MILLISECONDS)
                .subscribe({ ProvisioningHandler(2, emitter, this).accept(it) }, { Timber.e(it) })
                .addTo(inner)
        }
        val subscription = search.ioToMainObservable()
            .subscribe(ProvisioningCallback(this, 12), ProvisioningCallback(this, 13))
        wifiScanDisposable = subscription
        disposables.add(subscription)
    }

    /** Marks [network] as the one the base joins (ResultDispatcher keeps the list's selection). */
    fun selectWiFiNetwork(network: PsWifiNetwork) {
        ProvisioningRepository.selectNetwork(network.wifiName)
    }

    fun selectedNetwork(): PsWifiNetwork? = getNetworkSelected()

    fun updatePassword(password: String) {
        networkPassword = password
    }

    /** Lets the network step continue again after a failed search. */
    fun buttonProceedEnable() {
        busyState.value = false
        needsRefresh.value = true
    }

    /**
     * Asks the scan step to check Bluetooth, location and their permissions and then scan for the
     * charging base (ScanCradleObserver kind 2 observes networkListView).
     */
    fun doAsyncCmds() {
        networkListState.value = kotlin.Unit
    }

    /** A charging base found by the scan becomes the selected one, which ScannedCradlesFragment shows. */
    fun onCradleScanned(result: Any) {
        // A result that is not a ScanResult, or that doesn't convert to a device, is ignored. A
        // device that is not a charging base changes nothing.
        val device = (result as? ScanResult)?.let { PsBleDeviceKt.toPsDevice(it) } ?: return
        if (PsBleDeviceKt.isChargingBase(device)) {
            selectCradle(PsBleDeviceKt.toCradleModel(device))
        }
    }

    /** Reads the user's charging bases; Loaded once they are known. */
    fun loadLteCradles() {
        val lteRepository = repository as PsGpsLteRepositoryImpl
        // The returned list itself is not used here; success only posts Loaded.
        lteRepository.api.getLteCradlesList().ioToMainSingle()
            .subscribe({
                lteStatus.value = Loaded.INSTANCE
            }, {
                Timber.e(it)
                // Any failure posts the same LteError ("UNKNOWN" for GPSLTE_COLLAR), whatever the
                // cause.
                lteStatus.value = LteError("UNKNOWN", PsProductType.GPSLTE_COLLAR)
            })
            .addTo(disposables)
    }

    /** Tells the server that each of the user's charging bases finished onboarding. */
    fun completeOnboarding() {
        // Posted before the request, so the screen shows progress while the bases are marked.
        lteStatus.value = CompletingOnboarding.INSTANCE
        val lteRepository = repository as PsGpsLteRepositoryImpl
        lteRepository.api.getLteCradlesList()
            .flatMap { list -> (ProvisioningMapper(this, 2).apply(list) as Completable).toSingleDefault(list) }
            .ioToMainSingle()
            .subscribe(ProvisioningCallback(this, 6), { Timber.e(it) })
            .addTo(disposables)
    }

    /**
     * Checks the charging base's firmware: the base and its version state go to
     * UpdateStateConsumer, which posts the update state on provisioningData (and polls while it
     * updates); a failed check posts UpdateFailed. Without [forceUpdate] a running check is kept.
     */
    fun getCradleCheck(thingName: String, bdid: String, macAddress: String, forceUpdate: Boolean, sendEvent: Boolean) {
        // deviceSyncStream starts disposed, so the first call always runs. Without forceUpdate, a
        // check still running makes later calls return at once.
        if (!forceUpdate && !deviceSyncStream.isDisposed) {
            return
        }
        // With forceUpdate, the running check is cancelled before the new one starts.
        deviceSyncStream.dispose()
        Timber.d("Cradle check %s (%s, %s)", thingName, bdid, macAddress)
        if (sendEvent) {
            // busyState goes true only with sendEvent, but doFinally below clears it in every
            // case.
            busyState.value = true
        }
        val lteRepository = repository as PsGpsLteRepositoryImpl
        val check = lteRepository.api.getLteCradleByThingName(thingName)
            .flatMap { response ->
                (ProductRequests.requestProduct(otaRepo, response.product.productType, thingName) as Single<Any>)
                    .map { state -> ValuePair(response.product, state) }
            }
        val subscription = check.ioToMainSingle()
            .doFinally { busyState.value = false }
            .subscribe(UpdateStateConsumer(this, thingName), CradleConsumer(this, thingName, 0))
        deviceSyncStream = subscription
        disposables.add(subscription)
    }

    /** The connection changes of the base (ProvisioningSubscriber kind 1). */
    fun observeChanges(): Observable<*> = ProvisioningRepository.observeConnection()

    /** Continues without the MQTT wait: the provisioning status is polled (onBleOnboarded). */
    fun resumeProvisioning() {
        // Ends the MQTT wait first so it can't call onBleOnboarded a second time. The thing name
        // comes from the thingName field or else the selected base. Without either, nothing
        // happens.
        provisioningDisposables.clear()
        val name = thingName ?: getCradleIdentifier() ?: return
        onBleOnboarded(name)
    }

    /** The status poll reported the base provisioned: polling stops and onboarding is completed. */
    fun completeProvisioning() {
        // The poll is cleared before completeOnboarding so no further status answers arrive.
        pollDisposables.clear()
        completeOnboarding()
    }

    override fun onCleared() {
        val connectivity = connectivityRepo
        // Unregistering only when registered avoids the IllegalArgumentException
        // ConnectivityManager throws for a callback it doesn't know.
        if (isNetworkConnected) {
            connectivity.connectivityManager.unregisterNetworkCallback(networkCallback)
            isNetworkConnected = false
        }
        super.onCleared()
    }
}
