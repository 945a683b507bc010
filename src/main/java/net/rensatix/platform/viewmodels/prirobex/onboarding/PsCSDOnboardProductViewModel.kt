package net.rensatix.platform.viewmodels.prirobex.onboarding

import kotlin.Pair

import app.activity.feed.BleDeviceModel

import app.door.error.ProductShadowMissingError
import app.door.error.ProductVariantMissingError

import app.navigation.PrisaNoProducts

import app.data.dao.CsdDoorActivityDao

import app.devices.OtaPendingMarker
import app.devices.UpgradeRepository
import app.devices.ProvisioningUseCase
import app.devices.ProductRepository2
import app.devices.DoorRepository

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.util3.AppUtilsKt
import app.util3.CodeHelpers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

import app.events.SingleLiveEvent

import app.ble.BleConnectionHolder

import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDDoorAnalyticsProvisioningData
import net.rensatix.platform.data.models.prirobex.PsCSDWifiNetwork
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel

import app.dispatch3.CallbackDispatcher

import onboarding3.ProvisioningConsumer
import onboarding3.ConnectionFailure as OnboardingConsumer
import onboarding3.ErrorLogger
import onboarding3.DisposeSubscriptionAction
import onboarding3.OnboardingSubscriber

import app.schedule.ui.ServiceSupplier

import app.permission.ActionLambda

import app.retry.RetryTransformer

import app.logging.Forest

import device2.ProvisioningState

import app.either.Left
import app.either.Right

import app.devices.RetryWithDelay
import com.polidea.rxandroidble3.scan.ScanResult
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import android.bluetooth.BluetoothManager
import android.content.Context
import device.DeviceModel

class PsCSDOnboardProductViewModel(
    activityDao: CsdDoorActivityDao,
    csdRepository: DoorRepository,
    otaRepository: OtaPendingMarker,
    psProvisioningRepo: ProvisioningUseCase
) : PsCSDProductViewModel(activityDao, otaRepository, csdRepository) {

    @JvmField
    val provisioningRepository = psProvisioningRepo
    val disposables3 = CompositeDisposable()
    val productDisposables = CompositeDisposable()
    val scanDisposables = CompositeDisposable()
    /** Set while the scan screen leaves for a prompt, so returning to it does not cancel the scan. */
    val skipCancelOnReturn = java.util.concurrent.atomic.AtomicBoolean(false)

    @JvmField
    val provisioningDataLive = MutableLiveData<Any>()
    val provisioningDataState: LiveData<Any> = provisioningDataLive

    val onboardingStepLive = SingleLiveEvent<ArrayList<Any>>()
    val onboardingStepState: LiveData<ArrayList<Any>> = onboardingStepLive

    /** Set to true when the no-products screen sends the user back to scan again. */
    val deviceLive = SingleLiveEvent<Boolean>()

    val wifiSelectionLive = SingleLiveEvent<List<PsCSDWifiNetwork>>()
    val wifiSelectionState: LiveData<List<PsCSDWifiNetwork>> = wifiSelectionLive

    @JvmField
    val onboardingStatusLive = SingleLiveEvent<Pair<ProvisioningState, Boolean>>()
    @JvmField
    val onboardingStatusState: LiveData<Pair<ProvisioningState, Boolean>> = onboardingStatusLive

    @JvmField
    val selectedDeviceLive = SingleLiveEvent<BleDeviceModel>()
    val selectedDeviceState: LiveData<BleDeviceModel> = selectedDeviceLive

    @JvmField
    val wifiNetworksLive = SingleLiveEvent<List<PsCSDWifiNetwork>>()
    val wifiNetworksState: LiveData<List<PsCSDWifiNetwork>> = wifiNetworksLive

    /** Set while the door is being onboarded to the broker; the Wi-Fi list starts a fresh scan when it is true. */
    val mqttStatusLive = SingleLiveEvent<Boolean>()
    var statusSubscription: Disposable? = null
    var wifiListSubscription: Disposable? = null

    val retryCountLive = SingleLiveEvent<Long>()
    val retryCountState: LiveData<Long> = retryCountLive

    @JvmField
    val connectAttemptsLive = MutableLiveData<Int?>()
    val connectAttemptsState: LiveData<Int?> = connectAttemptsLive

    var productShadowSubscription: Disposable? = null
    @JvmField
    var connectTimeoutSubscription: Disposable? = null
    @JvmField
    var wifiConnectSubscription: Disposable? = null
    var discoverySubscription: Disposable? = null
    @JvmField
    var provisioningStatusSubscription: Disposable? = null
    var timerSubscription: Disposable? = null
    var retrySubscription: Disposable? = null
    @JvmField
    var pendingSubscription: Disposable? = null

    @JvmField
    var currentProduct: PsCSDProduct? = null
    val productErrorLive = SingleLiveEvent<Any>()
    val productErrorState: LiveData<Any> = productErrorLive

    val provisionErrorLive = SingleLiveEvent<Any>()
    val provisionErrorState: LiveData<Any> = provisionErrorLive

    @JvmField
    var bleOnboardingDone = false

    /** The version state (Either) of provisionErrorLive, under the name its consumers use (kinds 2, 3). */
    @JvmField
    val versionStateLive: MutableLiveData<Any> = provisionErrorLive
    /** The upgrade result (Either) of productErrorLive, under the name its consumers use (kinds 4, 5). */
    @JvmField
    val productUpdateLive: MutableLiveData<Any> = productErrorLive
    @JvmField
    val errorLive = MutableLiveData<Boolean>()
    @JvmField
    val timeoutEventLive = SingleLiveEvent<Any>()
    @JvmField
    val scanResultsLive = MutableLiveData<ArrayList<ScanResult>>()

    @JvmField
    var bleTimeoutSubscription: Disposable? = null
    @JvmField
    var mqttSubscription: Disposable? = null
    @JvmField
    var mqttTimeoutSubscription: Disposable? = null
    @JvmField
    var readyTimeoutSubscription: Disposable? = null

    val scanResults: LiveData<ArrayList<ScanResult>> = scanResultsLive
    val scanDelayFinished = SingleLiveEvent<Boolean>()
    val scanFailed = SingleLiveEvent<Boolean>()
    /** Set when a Bluetooth check fails, so the scan screen leaves once it is shown again. */
    val exitScan = java.util.concurrent.atomic.AtomicBoolean(false)

    val bluetoothEnabledLive = SingleLiveEvent<Boolean>()
    val bluetoothEnabledAlias: LiveData<Boolean> = bluetoothEnabledLive

    /** Reads the exit flag and sets it to [next]. */
    fun shouldExitScan(next: Boolean): Boolean = exitScan.getAndSet(next)

    /** Posts whether the phone's Bluetooth adapter is on. */
    fun checkBluetooth(context: Context) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        bluetoothEnabledLive.postValue(manager?.adapter?.isEnabled == true)
    }

    fun showBluetoothError() {
        exitScan.set(true)
        bluetoothEnabledLive.postValue(false)
    }

    /** Waits 2 s before the scan screen may start scanning. */
    fun startScanDelay() {
        CodeHelpers.createTimerObservable(2000L, TimeUnit.MILLISECONDS, "timer(...)")
            .subscribe(io.reactivex.rxjava3.functions.Consumer<Any> { scanDelayFinished.postValue(true) }, ErrorLogger.LOGGER_7)
            .addTo(scanDisposables)
    }

    /**
     * Scans 10 s for smart doors. Each found device is added by kind 25 of the onboarding
     * consumer; a failed scan, or one that ends with nothing found, posts scanFailed.
     */
    fun doScan(context: Context) {
        scanDisposables.clear()
        // Emptied in place, like the other lists, so observers get no empty value.
        scanResultsLive.value?.clear()
        val scan = ProvisioningUseCase.queryWithTimeout(context, listOf(DeviceModel.PRISANO), 10000L)
        AppUtilsKt.ioToMainObservable(scan)
            .doOnComplete { if (scanResultsLive.value.isNullOrEmpty()) scanFailed.postValue(true) }
            .subscribe(OnboardingConsumer(this, 25), io.reactivex.rxjava3.functions.Consumer<Throwable> {
                Forest.broadcaster.error(it)
                scanFailed.postValue(true)
            })
            .addTo(scanDisposables)
    }

    fun stopScan() {
        scanDisposables.clear()
    }

    /** Asks the door again for the networks it sees, keeping [selectedNetwork] selected. */
    fun retryWifiNetworks(selectedNetwork: PsCSDWifiNetwork?) {
        wifiListSubscription?.dispose()
        val request = Observable.create(CallbackDispatcher(27, this, selectedNetwork))
        wifiListSubscription = AppUtilsKt.ioToMainObservable(request)
            .subscribe(OnboardingConsumer(this, 16), OnboardingConsumer(this, 17))
        wifiListSubscription!!.addTo(disposables)
    }

    fun unSubscribeProductShadow() {
        productShadowSubscription?.dispose()
    }

    /**
     * The 40 s BLE connection timeout (bleTimeoutSubscription, set by OnboardingSubscriber kind 1)
     * under the name ProvisioningConsumer2 disposes it by once the door is connected.
     */
    var onboardingSubscription: Disposable?
        get() = bleTimeoutSubscription
        set(value) { bleTimeoutSubscription = value }

    /** The BLE onboarding stream of connectDoor (OnboardingSubscriber kind 1). */
    var bleOnboardingSubscription: Disposable? = null

    /** The set-up analytics record of the base view model, under the name the consumers use. */
    var analyticsData: PsCSDDoorAnalyticsProvisioningData?
        get() = analyticsProvisioningData
        set(value) {
            analyticsProvisioningData = value
        }

    /** Set when a screen leaves the onboarding flow on purpose, so its back press is let through. */
    @JvmField
    var exitingFlow = false

    fun setExitingFlow(exiting: Boolean) {
        exitingFlow = exiting
    }

    fun isBrokerConnected(): Boolean = provisioningRepository.mqttRepo.isConnected()

    /** The door being onboarded: the found product, else the selected BLE device. */
    fun currentProductId(): String? = currentProduct?.thingName ?: getSelectedDeviceId()

    /** Emits true once the MQTT broker is connected; waitForProduct relays it (kind 18). */
    fun observeChanges(): Single<Boolean> =
        (provisioningRepository.mqttRepo.waitForConnection() as Observable<Any>).map { it == true }.first(false)

    /** The broker's provisioning-complete messages, parsed by kind 10. */
    fun observeMqttMessages(): Observable<*> =
        provisioningRepository.mqttRepo.observeMessages(PsMqttMessageType.PROVISIONING_COMPLETE)

    /**
     * Asks the OTA service for the door's version state; the result or error reaches
     * versionStateLive. Up to [retries] failed checks are retried.
     */
    fun fetchVersionState(product: PsCSDProduct, retries: Int?) {
        val variant = product.shadow?.productVariant
        if (variant == null) {
            versionStateLive.postValue(Left(ProductVariantMissingError.INSTANCE))
            return
        }
        productDisposables.clear()
        val check = (otaRepository as UpgradeRepository).checkUpgrades(PsProductType.PRISANO, variant, product.thingName)
            .toObservable().retryWhen(RetryWithDelay(Ref.IntRef(), retries, 1))
        val disposable = AppUtilsKt.ioToMainObservable(check)
            .subscribe(OnboardingConsumer(this, 2), OnboardingConsumer(this, 3))
        disposable.addTo(productDisposables)
        disposable.addTo(disposables)
    }

    fun startOnboardingTimer() {
        CodeHelpers.createTimerObservable(1L, TimeUnit.SECONDS, "timer(...)")
            .subscribe(OnboardingConsumer(this, 13), ErrorLogger.LOGGER_2)
            .addTo(disposables)
    }

    fun markBleOnboarded() {
        bleOnboardingDone = true
        // Sets 2 only while a pending subscription is live. Otherwise the count is left as is, and
        // a null count makes retryProvisioningCheck finish at once.
        if (pendingSubscription != null && !pendingSubscription!!.isDisposed) {
            connectAttemptsLive.value = 2
        }
        onboardingStatusLive.postValue(Pair(ProvisioningState.BLE_ONBOARDED, true))
        waitForProduct()
    }

    /**
     * Connects to the selected door over BLE and provisions it (OnboardingSubscriber kind 1). The
     * end of the run marks BLE onboarding done (kind 6); an invalid password or any other failure
     * is posted by kind 7.
     */
    fun connectDoor() {
        bleOnboardingSubscription?.dispose()
        bleOnboardingSubscription = AppUtilsKt.ioToMainSingle(Single.create(OnboardingSubscriber(this, 1)).map { Unit })
            .subscribe(OnboardingConsumer(this, 6), OnboardingConsumer(this, 7))
        bleOnboardingSubscription!!.addTo(disposables)
    }

    /**
     * The provisioning screen's start (ProvisioningLoaderFragment, once the door is BLE-onboarded
     * or ready): waits for the door to report to the cloud after it took the network, or goes on
     * at once when the product is already known (waitForProduct).
     */
    fun startProvisioning() {
        waitForProduct()
    }

    // Bit 1 forces a status request even when the product is already known,
    // bit 2 is handed on to the status callbacks.
    fun pollProvisioningStatus(flags: Int) {
        val forceRefresh = (flags and 1) != 0
        val retryPending = (flags and 2) != 0
        // A value that is not a Right, or a missing id, throws here rather than posting an error.
        val provisioningData = (provisioningDataLive.value as? Right)?.value as PsProvisioningData?
        val id = provisioningData?.id ?: throw Throwable("The provisioning data is not available")
        // When a product is already known, no request is sent unless bit 1 is set. For example,
        // flags 3 forces the request and passes the retry flag on.
        if (currentProduct == null || forceRefresh) {
            provisioningStatusSubscription = AppUtilsKt.ioToMainObservable(
                provisioningRepository.provisioningApi.getProvisioningStatus(id)
            ).subscribe(ProvisioningConsumer(this, retryPending), ProvisioningConsumer(retryPending, this, 1))
            // The field keeps a handle so that waitForProduct, pollThingStatus and
            // disposeSubscriptions can cancel this request.
            val disposable = provisioningStatusSubscription!!
            disposable.addTo(disposables)
        }
    }

    fun retryProvisioningCheck() {
        disposeSubscriptions()
        val connectAttempts = connectAttemptsLive.value
        if (connectAttempts == null) {
            finishOnboarding()
        } else {
            // A second pass runs only while fewer than 5 attempts are recorded and the pending
            // subscription is still live. Posting 5 closes it: a value of 2 from markBleOnboarded
            // schedules one 2-second retry, and the next call, once 5 is applied, goes to
            // finishOnboarding.
            val retryPendingWorkflow = connectAttempts < 5 && pendingSubscription != null && !pendingSubscription!!.isDisposed
            if (retryPendingWorkflow) {
                connectAttemptsLive.postValue(5)
                CodeHelpers.createTimerObservable(2000L, TimeUnit.MILLISECONDS, "timer(...)")
                    .subscribe(OnboardingConsumer(this, 12), ErrorLogger.LOGGER_1)
                    .addTo(disposables)
            } else {
                finishOnboarding()
            }
        }
        // This runs after the branch above in every path, so the liveness check must read
        // pendingSubscription before this line.
        pendingSubscription?.dispose()
    }

    fun finishOnboarding() {
        // Falls back to the product held by the base view model. A null product is only logged,
        // and READY_TO_USE is still posted.
        val product = currentProduct ?: (getProductLiveData().value as PsCSDProduct?)
        if (product == null) {
            Forest.broadcaster.log("clearMqttConnectionStatus => The product is null, skipping cleat mqtt connection status")
        } else {
            (repoSingleton as ProductRepository2).setConnectionStatus(product.thingName, null)
        }
        onboardingStatusLive.postValue(Pair(ProvisioningState.READY_TO_USE, true))
    }

    fun showOnboardingError() {
        onboardingStatusLive.postValue(Pair(ProvisioningState.BLE_ERROR_ONBOARDING, true))
    }

    fun loadProductShadow(product: PsCSDProduct) {
        val shadow = product.shadow
        // Both the shadow and its variant are needed for the upgrade check. Either one missing
        // posts a Left error, and no check starts.
        if (shadow == null) {
            productErrorLive.postValue(Left(ProductShadowMissingError.INSTANCE))
            return
        }
        val variant = shadow.productVariant
        if (variant == null) {
            productErrorLive.postValue(Left(ProductVariantMissingError.INSTANCE))
            return
        }
        // Drops any earlier upgrade check so that only one runs for the current product.
        productDisposables.clear()
        val productUpgradeDisposable = AppUtilsKt.ioToMainSingle(
            (otaRepository as UpgradeRepository).checkUpgradesAndAct(PsProductType.PRISANO, variant, product.thingName)
        ).subscribe(OnboardingConsumer(this, 4), OnboardingConsumer(this, 5))
        productUpgradeDisposable.addTo(productDisposables)
        productUpgradeDisposable.addTo(disposables)
    }

    fun connectWifi(password: String) {
        val data = (provisioningDataState.value as? Right)?.value as PsProvisioningData?
        if (data == null) {
            showOnboardingError()
            return
        }
        val selectedWifiNetwork = getSelectedWifiNetwork()
        if (selectedWifiNetwork == null) {
            showOnboardingError()
        } else {
            // The timeout starts before the request is built, so it also covers the request's own
            // time.
            startConnectTimeout()
            // The door is given the chosen network with its password (ProvisionSource), as LTE's set-up does.
            ProvisioningUseCase.selectNetwork(selectedWifiNetwork.wifiName)
            var repo = provisioningRepository
            // Only an unsecured network with an empty password uses the URL-only request. A
            // secured network with an empty password still sends the empty value.
            val requester = if (!selectedWifiNetwork.isSecured() && password.length == 0) {
                ProvisioningUseCase.fromUrl(data.url)
            } else {
                ProvisioningUseCase.fromUrlAndValue(data.url, password)
            }
            // Only one connect request is kept in flight, so a repeated call replaces the earlier
            // one.
            if (wifiConnectSubscription != null) {
                wifiConnectSubscription!!.dispose()
            }
            wifiConnectSubscription = AppUtilsKt.ioToMainSingle(requester)
                .doFinally(DisposeSubscriptionAction(this, 3))
                .subscribe(OnboardingConsumer(this, 8), OnboardingConsumer(this, 9))
            wifiConnectSubscription!!.addTo(disposables)
        }
    }

    fun startConnectTimeout() {
        if (connectTimeoutSubscription != null) {
            connectTimeoutSubscription!!.dispose()
        }
        // 100000 ms is 100 seconds. Each call restarts the full countdown.
        connectTimeoutSubscription = CodeHelpers.createTimerObservable(100000L, TimeUnit.MILLISECONDS, "timer(...)")
            .subscribe(OnboardingConsumer(this, 22), ErrorLogger.LOGGER_6)
        connectTimeoutSubscription!!.addTo(disposables)
    }

    fun saveWifiNetwork(head: PsCSDWifiNetwork) {
        val maybeFlowable = Observable.create(CallbackDispatcher(27, this, head))
        AppUtilsKt.ioToMainObservable(maybeFlowable)
            .subscribe(OnboardingConsumer(this, 16), OnboardingConsumer(this, 17))
            .addTo(disposables)
    }

    fun loadProvisioningForType() {
        val singlePostBtUrl = provisioningRepository.requestProvisioningUrl(PrisaNoProducts.prisaNoProductType)
        AppUtilsKt.ioToMainObservable(singlePostBtUrl)
            .subscribe(OnboardingConsumer(this, 0), OnboardingConsumer(this, 1))
            .addTo(disposables)
    }

    fun waitForProduct() {
        // Once the product is known, discovery is skipped and the flow goes straight to the
        // retry-or-finish decision.
        if (currentProduct != null) {
            retryProvisioningCheck()
            return
        }
        // Discovery and status polling are stopped before the new wait starts, so their results
        // cannot overlap with it.
        if (discoverySubscription != null) {
            discoverySubscription!!.dispose()
        }
        if (provisioningStatusSubscription != null) {
            provisioningStatusSubscription!!.dispose()
        }
        AppUtilsKt.ioToMainSingle(Single.create(OnboardingSubscriber(this, 0)))
            .subscribe(OnboardingConsumer(this, 18), OnboardingConsumer(this, 19))
            .addTo(disposables)
    }

    fun pollThingStatus() {
        // Polling stops once a product is known. Without a selected device thingName, this throws.
        if (currentProduct != null) return
        val thingName = selectedDeviceState.value?.thingName
            ?: throw Throwable("The thingName must no be null")
        if (provisioningStatusSubscription != null) {
            provisioningStatusSubscription!!.dispose()
        }

        val supplier = ActionLambda(7, this, thingName)
        val retryTransformer = RetryTransformer(5, 3000L, 2)
        // Single.defer builds a fresh request on each subscription, so every resubscription from
        // retryWhen sends a new call instead of replaying the first result.
        val maybeMap = Single.defer(ServiceSupplier(1, supplier) as io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.SingleSource<Any>>)
            .retryWhen(retryTransformer as io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Flowable<Throwable>, org.reactivestreams.Publisher<*>>)
        val disposable: Disposable = AppUtilsKt.ioToMainSingle(maybeMap)
            .subscribe(OnboardingConsumer(this, 20), OnboardingConsumer(this, 21))
        provisioningStatusSubscription = disposable
        provisioningStatusSubscription!!.addTo(disposables)
    }

    fun disposeSubscriptions() {
        provisioningStatusSubscription?.dispose()
        timerSubscription?.dispose()
        retrySubscription?.dispose()
        retrySubscription?.dispose()
    }

    fun releaseRepository() {
        ProvisioningUseCase.clearCaches()
    }

    /** Marks [network] (by its name) as the one chosen in the door's network list; the others are unmarked. */
    fun selectNetwork(network: PsCSDWifiNetwork) {
        val networks = wifiNetworksLive.value ?: return
        wifiNetworksLive.value = networks.map { it.copy(wifiIsSelected = it.wifiName == network.wifiName) }
    }

    fun getSelectedWifiNetwork(): PsCSDWifiNetwork? {
        // Returns null when no list has been posted or no entry is marked selected.
        return wifiNetworksLive.value?.firstOrNull { it.wifiIsSelected }
    }

    fun getSelectedDeviceId(): String? {
        return selectedDeviceLive.value?.thingName
    }

    fun getThingNameSuffix(): String {
        val name = selectedDeviceLive.value?.bleDeviceName
            ?: throw Throwable(
                "The _ldSelectedDevice must not be null at this level. " +
                        "The method \"getThingNameMask\" should be called only when " +
                        "the _ldSelectedDevice has posted a value"
            )
        // Names shorter than 3 characters throw. For example, "DOOR123" yields "123".
        if (name.length < 3) {
            throw Throwable("The length of the thingName is less than the allowed")
        }
        return name.substring(name.length - 3)
    }

    fun isWifiPasswordValid(includeMacAddress: Boolean): Boolean {
        val deviceData = selectedDeviceState.value
        // With no selected device, this returns false without asking the connection holder.
        return if (deviceData != null) {
            BleConnectionHolder.isDeviceConnected(if (includeMacAddress) deviceData.macAddress else null)
        } else {
            false
        }
    }

    fun updateWifiSelection(selectedNetwork: PsCSDWifiNetwork) {
        // Every entry is copied and re-marked, so the earlier selection is cleared. A null list
        // gives an empty list.
        val list = wifiNetworksLive.value.orEmpty().map {
            it.copy(wifiIsSelected = it.equalsForList(selectedNetwork))
        }
        // setValue must be called on the main thread, unlike the postValue calls elsewhere.
        wifiNetworksLive.value = list.toList()
        ProvisioningUseCase.selectNetwork(selectedNetwork.wifiName)
    }

    override fun onCleared() {
        // Repository caches are released before the base class clears its own state.
        disposables3.clear()
        scanDisposables.clear()
        releaseRepository()
        super.onCleared()
    }

}
