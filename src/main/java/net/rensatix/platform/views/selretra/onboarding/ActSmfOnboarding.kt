/*
 * Onboarding screen that walks the phone from the home Wi-Fi to the feeder's network and back,
 * then hands off to the DRS web flow. onCreate starts loading the provisioning URL, records the
 * current SSID, shows the first fragment and observes provisioning status. Each connect step is
 * gated by the location permission and, from Android O, by location services, through
 * PermissionOwner, the permission launcher or a bottom sheet. connectionState is read in onResume
 * to resume the matching step. networkCallback and connectivityManager are shared by
 * connectSelreTraNetwork and onDestroy, which unregisters the callback. openAwsDrs builds the DRS
 * link, starts ActSmfAwsDrs and finishes this screen.
 */
package net.rensatix.platform.views.selretra.onboarding

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.base2.BaseFragment
import app.base2.InjectingActivity
import app.navigation.ServiceConfig
import app.util3.addTo
import app.either.Left
import app.either.Right
import app.errors.PsErrorCode
import app.mqtt.WifiDisconnector
import app.selretra.onboarding.AmazonDashFragment
import app.selretra.onboarding.ConnectedFragment
import app.selretra.onboarding.IntroFragment
import app.selretra.onboarding.LaunchMode
import app.selretra.onboarding.OnboardingAction
import app.selretra.onboarding.LocationServicesStepListener
import app.selretra.onboarding.NetworkPasswordErrorFragment
import app.selretra.onboarding.OnboardingStepListener
import app.selretra.onboarding.SelretraConnectionState
import app.selretra.onboarding.WifiNetworkCallback
import app.selretra.setup.SelreTraLocationSetupStep
import app.binding.ViewBindingFactory
import app.ui.binding.FrameLayoutBinding
import app.ui.listeners2.PermissionOwner
import app.util3.getSsid
import app.util3.ioToMainObservable
import app.util3.isFineLocationGranted
import app.util3.isLocationEnabled
import app.util3.observeLiveData
import app.selretra.onboarding.WifiStateHandler
import app.util3.retryAfterFiveSeconds
import net.rensatix.platform.data.models.selretra.PsSelreTraProvisioningUrl
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs

class ActSmfOnboarding : InjectingActivity(13) {

    val viewModel: PsSelreTraViewModel by viewModels()
    /**
     * SSID captured in onCreate, before any network switch; connectToNetwork later matches saved
     * networks against it.
     */
    var ssid: String = ""
    /**
     * onResume reads this to decide which step to resume; connectSelreTraNetwork and
     * connectHomeNetwork reset it to NONE.
     */
    var connectionState: SelretraConnectionState = SelretraConnectionState.NONE

    /**
     * At most one callback stays registered: connectSelreTraNetwork unregisters the previous one
     * before requesting again, and onDestroy releases the last.
     */
    var networkCallback: WifiNetworkCallback? = null
    var connectivityManager: ConnectivityManager? = null

    val locationPermission = PermissionOwner(this, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Incremented on each denied permission result and on PermissionOwner's third callback.
     */
    var retryCount = 0
    /**
     * Step deferred until the system permission prompt grants access; cleared after one run.
     */
    var config: (() -> Unit)? = null

    /**
     * This may be null. openAwsDrs falls back to the view model's thingName.
     */
    val thingName: String? by lazy { OnboardingAction(this, 7).invoke() as String? }

    /**
     * From the "extra_launch_mode" number that SmfOnboardingIntents puts; DEFAULT when it is absent.
     */
    val deviceType: LaunchMode by lazy { OnboardingAction(this, 6).invoke() as LaunchMode }
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 8).invoke() as FrameLayoutBinding }

    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // On grant the pending step runs half a second later and config is cleared, so it
                // runs once. A denial leaves config set, so a later grant still runs it.
                mainHandler.postDelayed(
                    {
                        config?.invoke()
                        config = null
                    },
                    500L
                )
            } else {
                retryCount++
            }
        }

    fun registerPermissionCallbacks() {
        // The second callback stores ensureWifiPermission as config before launching the prompt,
        // so a grant in permissionLauncher resumes the home-network path.
        locationPermission.request(
            { ensureWifiPermission() },
            {
                config = { ensureWifiPermission() }
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            },
            { retryCount++ },
        )
    }

    fun requestPermissions() {
        // Same pattern as registerPermissionCallbacks, but a grant resumes
        // ensureLocationPermission and the feeder-network path.
        locationPermission.request(
            { ensureLocationPermission() },
            {
                config = { ensureLocationPermission() }
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            },
            { retryCount++ },
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Started at once; connectHomeNetwork reads the result from viewModel.provisioningUrl and
        // posts MISSING_ACTIVATION_URL if it is not a Right with an activationUrl.
        loadProvisioningUrl()
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        ssid = wifiManager.getSsid()

        // Only AMAZON_DASH starts with AmazonDashFragment; every other mode, DEFAULT included,
        // starts with IntroFragment.
        val fragment: BaseFragment = when (deviceType) {
            LaunchMode.AMAZON_DASH -> AmazonDashFragment.newInstance()
            else -> IntroFragment.newInstance()
        }
        // add = false, so this goes through commitFragmentWithDefaultAnimations with
        // addToBackStack = true.
        showFragment(fragment, fragment.javaClass.name, false)
        // The feeder's check-in on the home network: success names the feeder, failure asks to rejoin.
        observeLiveData(this, viewModel.provisioningStatus, false, WifiStateHandler(this, 0))
    }

    /** The phone could not reach the feeder through the home network: offers the Wi-Fi settings (WifiStateHandler kind 1). */
    fun handleConnectionFailure() {
        showDialog(WifiStateHandler(this, 2), true)
    }

    fun showFragment(fragment: Fragment, tag: String, add: Boolean) {
        // add = true replaces the container content via replaceFragmentInContainer; add = false
        // commits with default animations onto the back stack.
        if (add) {
            replaceFragmentInContainer(fragment, tag)
        } else {
            commitFragmentWithDefaultAnimations(
                fragment = fragment,
                tag = tag,
                addToBackStack = true,
                containerId = 2131363195
            )
        }

    }

    /**
     * Behaves like checkPermissions({ connectToNetwork(ssid) }, true): from O with location
     * services off, a bottom sheet carries the action; otherwise runWithLocationPermission gates
     * it. Below O, services are not checked.
     */
    fun ensureWifiPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLocationEnabled()) {
                runWithLocationPermission {
                    connectToNetwork(ssid)
                }
            } else {
                val action: () -> Unit = {
                    connectToNetwork(ssid)
                }
                SelreTraLocationSetupStep.newInstance().apply {
                    listener = LocationServicesStepListener(this@ActSmfOnboarding, action)
                    showBottomSheet(this)
                }
            }
        } else {
            runWithLocationPermission {
                connectToNetwork(ssid)
            }
        }
    }

    /**
     * Same gating as ensureWifiPermission, but it ends in connectSelreTraNetwork.
     */
    fun ensureLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLocationEnabled()) {
                runWithLocationPermission {
                    connectSelreTraNetwork()
                }
            } else {
                val action: () -> Unit = {
                    connectSelreTraNetwork()
                }
                SelreTraLocationSetupStep.newInstance().apply {
                    listener = LocationServicesStepListener(this@ActSmfOnboarding, action)
                    showBottomSheet(this)
                }
            }
        } else {
            runWithLocationPermission {
                connectSelreTraNetwork()
            }
        }
    }

    // Before Android 10 an already saved network can be enabled directly
    @Suppress("DEPRECATION")
    fun connectToNetwork(networkName: String) {
        // From Android 10 the saved-network loop is skipped and false is always posted. Before
        // that, the first saved SSID containing networkName wins: a saved "\"Home\"" matches ssid
        // Home.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            for (configuration in wifiManager.configuredNetworks) {
                val configuredSsid = configuration.SSID
                if (configuredSsid != null && configuredSsid.contains(networkName)) {
                    wifiManager.enableNetwork(configuration.networkId, true)
                    wifiManager.reconnect()
                    // Observers of wifiReconnected get true only after a saved network was
                    // enabled; every other path posts false below.
                    viewModel.wifiReconnected.postValue(true)
                    return
                }
            }
        }

        viewModel.wifiReconnected.postValue(false)
    }

    fun connectSelreTraNetwork() {
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        connectionState = SelretraConnectionState.NONE

        // Without the marker in the current SSID, the user is sent to the system Wi-Fi settings.
        // When they return, onResume calls checkSelreTraConnection, which only acts in
        // CONNECTING_SELRETRA.
        if (!wifiManager.getSsid().contains("Acme Smart")) {
            val scanResultIntent = IntentFilter()
            scanResultIntent.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } else {
            val selreTraSsid = wifiManager.getSsid()
            val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager = manager
            val previousCallback = networkCallback
            // Unregistering an already released callback throws, so the exception is ignored and
            // the field is still cleared in finally.
            if (previousCallback != null) {
                try {
                    manager.unregisterNetworkCallback(previousCallback)
                } catch (ignore: Exception) {
                } finally {
                    networkCallback = null
                }
            }

            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            // Requests any Wi-Fi transport network; the callback is given the feeder SSID read
            // just above.
            val callback = WifiNetworkCallback(this, selreTraSsid)
            networkCallback = callback
            connectivityManager?.requestNetwork(request, callback)

            // add = true, so ConnectedFragment replaces the container content.
            showFragment(
                fragment = ConnectedFragment.newInstance(),
                tag = ConnectedFragment::class.java.name,
                add = true
            )
        }

    }

    fun checkSelreTraConnection() {
        // With permission or location services missing, ensureLocationPermission rechecks both and
        // ends in connectSelreTraNetwork; otherwise it connects directly.
        if (connectionState == SelretraConnectionState.CONNECTING_SELRETRA) {
            if (!isFineLocationGranted()) {
                ensureLocationPermission()
            } else if (!isLocationEnabled()) {
                ensureLocationPermission()
            } else {
                connectSelreTraNetwork()
            }
        }
    }

    fun showSetupFragment() {
        showFragment(
            fragment = NetworkPasswordErrorFragment.newInstance(),
            tag = NetworkPasswordErrorFragment::class.java.name,
            add = true
        )
    }

    fun loadProvisioningUrl() {
        // The subscription is added to viewModel.disposables, so it is tied to the view model's
        // lifetime; results go to the view model's handlers.
        viewModel
            .selreTraRepository
            .apiService
            .getSelreTraProvisioningUrl()
            .ioToMainObservable()
            .subscribe(
                viewModel::handleProvisioningUrlSuccess,
                viewModel::handleProvisioningUrlError
            )
            .addTo(viewModel.disposables)
    }

    /**
     * Runs [action] once the location permission that a Wi-Fi scan needs is granted; with
     * [checkLocationServices] (from Android O), location services must be on as well.
     */
    fun checkPermissions(action: () -> Unit, checkLocationServices: Boolean) {
        // Example: checkLocationServices true on API 26 with location off shows the services
        // sheet. The same call with location on, or below O, goes to the permission check only.
        if (checkLocationServices && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isLocationEnabled()) {
            SelreTraLocationSetupStep.newInstance().apply {
                listener = LocationServicesStepListener(this@ActSmfOnboarding, action)
                showBottomSheet(this)
            }
        } else {
            runWithLocationPermission(action)
        }
    }

    fun runWithLocationPermission(action: () -> Unit) {
        // Without fine location, the bottom sheet's OnboardingStepListener holds the action; with
        // it, the action runs at once.
        if (!isFineLocationGranted()) {
            SelreTraLocationSetupStep.newInstance().apply {
                listener = OnboardingStepListener(action, this@ActSmfOnboarding)
                showBottomSheet(this)
            }
        } else {
            action()
        }
    }

    fun openAwsDrs(friendType: String) {
        // Prefers the lazy intent value, then the view model's thingName, and throws if both are
        // null.
        val name = thingName
            ?: viewModel.thingName.value
            ?: throw Throwable("thingName is not initialized")
        // Example: name F1 and friendType X give awsDrsService followed by
        // F1/lwa_begin?friendType=X.
        val link = String.format("%s%s%s%s", ServiceConfig.awsDrsService, name, "/lwa_begin?friendType=", friendType)
        val drsIntent = Intent(this, ActSmfAwsDrs::class.java)
        drsIntent.putExtras(bundleOf("CONST_WEB_LINK" to link, "CONST_THING_NAME" to name))
        startActivity(drsIntent)
        // Finishing means closing the DRS screen does not return here.
        finish()
    }


    override fun onDestroy() {
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager

        // Leaves the feeder network if the phone is still on it when the screen goes away.
        if (wifiManager.getSsid().contains("Acme Smart"))
            WifiDisconnector.disconnect2(applicationContext)

        // Releases the network request so the system no longer holds this screen.
        val activeCallback = networkCallback
        if (activeCallback != null) {
            try {
                connectivityManager?.unregisterNetworkCallback(activeCallback)
            } catch (ignore: Exception) {
            } finally {
                networkCallback = null
            }
        }

        super.onDestroy()
        // Drops any pending delayed permission step so it cannot run after destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun connectHomeNetwork() {
        connectionState = SelretraConnectionState.NONE
        viewModel.apply {
            // Clearing first cancels an earlier poll, so only one status poll runs at a time.
            provisioningDisposables.clear()
            // Null when the URL has not loaded, loading failed with a Left, or activationUrl is
            // absent.
            val url = ((provisioningUrl.value as? Right)?.value as PsSelreTraProvisioningUrl?)
                ?.activationUrl
            if (url == null) {
                provisioningStatus.postValue(Left(PsErrorCode.MISSING_ACTIVATION_URL))
            } else {
                // Status responses pass through isDeviceProvisioned and retryAfterFiveSeconds. The
                // disposable goes into both sets, so either connectHomeNetwork's clear or the view
                // model's disposables can cancel it.
                selreTraRepository
                    .apiService
                    .getProvisioningStatus(url)
                    .flatMap { isDeviceProvisioned(it) }
                    .retryAfterFiveSeconds()
                    .ioToMainObservable()
                    .subscribe(
                        viewModel::handleProvisioningSuccess,
                        viewModel::handleProvisioningError
                    )
                    .addTo(provisioningDisposables)
                    .addTo(disposables)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes whichever step was pending when the user left, for example after returning from
        // the Wi-Fi settings.
        when (connectionState) {
            SelretraConnectionState.NONE -> Unit
            SelretraConnectionState.CONNECTING_HOME_NETWORK -> this.connectHomeNetwork()
            SelretraConnectionState.CONNECTING_SELRETRA -> this.checkSelreTraConnection()
        }
    }

    companion object
}
