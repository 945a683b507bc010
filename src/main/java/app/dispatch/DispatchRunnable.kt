/*
 * Runs one of many unrelated UI, messaging, storage and Bluetooth actions from a single Runnable
 * type, choosing the action by the integer index and casting the untyped target to whatever that
 * action needs. Callers post or schedule an instance with a matching index and target, and run()
 * does the work on whatever thread executes it. A mismatched pair fails with a ClassCastException
 * at run time, not at compile time. Index 21 reposts a fresh instance of itself to poll the Wi-Fi
 * state, so that case keeps its retry count on the target activity rather than here.
 */
package app.dispatch

import android.app.ActivityOptions
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import android.view.animation.AnimationUtils
import app.accountsettings.AccountNotificationsFragment
import app.base2.BaseMqttActivity
import app.base2.SplashAnimationListener
import app.ble.BleDeviceRegistry
import app.ble.BleGattHolder
import app.dispatch3.PrefsWriter
import app.fence2.CreateOrEditFenceFragment
import app.lte.dashboard2.LteHomeFragment
import app.lte.dashboard2.LteSwitchFenceFragment
import app.messaging.IntentTaskHolder
import app.prefs.AppPreferences
import app.sdt.settings.RemoteDashboardFragment
import app.sdt.settings.SdtSettingsFragment
import app.selretra.onboarding.WifiStateHandler
import app.tasks.PairRunnable
import app.ui.binding.ActivityOptionsHolder
import app.ui.listeners.AnimationCallback
import app.ui.listeners.ClickableHolder
import app.ui.listeners.PermissionDialogHolder
import app.mqtt.AnalyticsUploader
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import app.util3.getSsid
import com.google.android.material.textfield.TextInputLayout
import net.rensatix.platform.R
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType
import app.ui.binding.TextInputFormBinding
import net.rensatix.platform.views.ActSplash
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding
import net.rensatix.platform.views.lte.dashboard.ActLteHome
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class DispatchRunnable(
    private val index: Int,
    private val target: Any?
) : Runnable {
    override fun run() {
        when (index) {
            0 -> (target as ToggleableHost).setActive(true)
            // Reads the dropdown's popup state once and passes that same value to both updateState
            // and isPopupOpen, so the two always agree for this run.
            1 -> (target as DropdownHolder).run {
                val isPopupShowing: Boolean = dropdown.isPopupShowing
                updateState(isPopupShowing)
                isPopupOpen = isPopupShowing
            }
            2 -> (target as TextInputLayout).indicatorArea.requestLayout()
            3 -> (target as PermissionDialogHolder).dismiss(false)
            4 -> (target as PrefsWriter).run {
                // The lock on pending keeps other writers from changing the list while it is
                // joined. commit() writes synchronously, so the value is stored before the lock is
                // released.
                synchronized(pending) {
                    prefs.edit().putString(key, StringBuilder().apply {
                        // Each item is followed by the separator, including the last: with items a
                        // and b and separator "," the stored value is "a,b,".
                        pending.forEach {
                            append(it)
                            append(separator)
                        }
                    }.toString()).commit()
                }
            }
            // Logs that processing timed out, then completes the waiting task with null;
            // trySetResult does nothing if the task has already been completed.
            5 -> (target as IntentTaskHolder).let {
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + it.intent.action + " finishing.")
                it.task.trySetResult(null)
            }
            6 -> (target as ClickableHolder).view.setOnClickListener(null)
            7 -> (target as AnalyticsUploader).uploadAnalytics()
            8 -> (target as AnalyticsUploader).uploadAnalytics()
            9 -> (target as ActSplash).let {
                // A logged-in user only gets the logo fade-in. Otherwise the session is logged out
                // first, and the fade-in listener is given a fade-out animation to chain.
                if (AppPreferences.isLoggedIn) {
                    val fadeIn = AnimationUtils.loadAnimation(it, R.anim.fade_in)
                    fadeIn.setAnimationListener(AnimationCallback(it, 1))
                    it.binding.logoView.startAnimation(fadeIn)
                } else {
                    it.accountViewModel.logout()
                    val fadeIn = AnimationUtils.loadAnimation(it, R.anim.fade_in)
                    val fadeOut = AnimationUtils.loadAnimation(it, R.anim.fade_out)
                    fadeIn.setAnimationListener(SplashAnimationListener(it, fadeOut, 0))
                    it.binding.logoView.startAnimation(fadeIn)
                }
            }
            10 -> (target as BaseMqttActivity).startMqttServiceSafely()
            // Scrolls so the bottom edge of bottomView, in the scroll content's coordinates,
            // becomes the target vertical position.
            11 -> (target as TextInputFormBinding).let {
                val bottomView = it.bottomView
                val bottom = bottomView.bottom
                it.scrollView.smoothScrollTo(0, bottom)
            }
            12 -> (target as ActGpsbOnboarding).let {
                // The boundary is committed and location permission is requested only when there
                // are pending changes; otherwise nothing happens.
                if (it.hasPendingChanges()) {
                    it.commitBoundary()
                    it.requestLocationPermissions()
                }
            }
            13 -> (target as CreateOrEditFenceFragment).let {
                val binding = it.binding
                // Posting to cardView defers index 20 of PairRunnable until the view's message
                // queue runs it, after the current pass.
                binding.cardView.post(PairRunnable(20, it, binding))
            }
            14 -> (target as LteSwitchFenceFragment).run {
                // Launches the fence setup screen with a bottom slide-in animation, then flags the
                // home activity for a tab reset if the listener's activity is an ActLteHome.
                val makeCustomAnimation = ActivityOptionsHolder(
                    ActivityOptions.makeCustomAnimation(
                        requireContext(),
                        R.anim.slide_in_bottom_option1,
                        R.anim.slide_out_top
                    )
                )
                activityLauncher.launch(
                    ActWelraLixSetup.buildIntent(requireContext()),
                    makeCustomAnimation
                )
                ((listener as LteHomeFragment).activity as? ActLteHome)?.let { home ->
                    home.needsTabReset = true
                }
            }
            15 -> (target as AccountNotificationsFragment).run {
                getBinding().switchAppNotifications.isEnabled = true
            }
            16 -> (target as Function0<*>).invoke()
            17 -> (target as ActSDTDashboard).showConnectingFragment()
            // A null binding means the view is gone, and nothing is enabled. Otherwise only the
            // first of the three buttons whose correction type is STATIC is enabled.
            18 -> (target as RemoteDashboardFragment).let { fragment ->
                fragment.binding?.let { binding ->
                    arrayOf(
                        binding.primaryCommandButton,
                        binding.secondaryCommandButton,
                        binding.tertiaryCommandButton
                    ).firstOrNull { view ->
                        fragment.getCorrectionTypeForView(view) == SDTCorrectionType.STATIC
                    }?.isEnabled = true
                }
            }
            19 -> (target as SdtSettingsFragment).view?.fadeInWithDefaults(true)
            20 -> (target as ActSmfDashboard).getBinding().fullScreenDialog.fadeOutGone()
            21 -> (target as ActSmfOnboarding).run {
                val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                // A missing ConnectivityManager counts as not connected. On API 23 and later the
                // active network must have a Wi-Fi transport; earlier versions query the Wi-Fi
                // network info.
                val isConnected = if (connectivityManager == null) {
                    false
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                } else {
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected ?: false
                }

                // Being offline, or still joined to a network whose SSID contains the given text,
                // counts as not ready.
                if (!isConnected || wifiManager.getSsid().contains("Acme Smart")) {
                    // Each failed check adds one to retryCount2 and runs this case again after
                    // 3000 ms. Once the count is 5 or more, scheduleRetry takes over instead.
                    if (retryCount2 < 5) {
                        retryCount2 = retryCount2 + 1
                        mainHandler.postDelayed(DispatchRunnable(index = 21, target = this), 3000)
                    } else {
                        scheduleRetry(WifiStateHandler(this, 2), true)
                    }
                } else {
                    connectHomeNetwork()
                }
            }
            // Logs the step, then starts service discovery on the connection's gatt; the return
            // value of discoverServices is not checked here.
            23 -> (target as BleGattHolder).connection.apply {
                logger.log(2, "Discovering services...")
                logger.log(3, "gatt.discoverServices()")
                gatt.discoverServices()
            }
            else -> target as BleDeviceRegistry
        }
    }
}
