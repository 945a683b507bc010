/*
 * Shows the splash screen with version text and sign-up and sign-in buttons, and sends users who
 * are already onboarded on to ActDashboard. onCreate builds the view, wires the buttons, resets
 * the GPS LTE preference and calls clearGuidedTourDismissal. onResume picks the route: a forwarded
 * intent from the CONST_INTENT_TO_LAUNCH extra comes first, then a single stored product summary,
 * and otherwise a delayed call to openNextScreen. The main-thread handler is shared between that
 * delayed call and the buttons, which clear its queue before leaving.
 */
package net.rensatix.platform.views

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import app.base2.BaseMqttActivity
import app.base2.InjectingActivity
import app.devices.ProductSummaryRepository
import app.prefs.AppPreferences
import app.schedule.ui.AppUtils
import app.ui.binding.InjectedSheetEntryPoint
import app.ui.collar.setOnClickAction
import app.util3.getPackageInfoCompat
import net.rensatix.platform.R
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel
import net.rensatix.platform.views.rensatix.ActDashboard

class ActSplash : InjectingActivity(0) {
    companion object {
        /**
         * Extra key written by ActDeepLink.launchSplashWith with the intent to forward and read
         * back by launchIntent.
         */
        const val CONST_INTENT_TO_LAUNCH = "CONST_INTENT_TO_LAUNCH"

        /**
         * Milliseconds before the delayed openNextScreen runs, i.e. 1.5 seconds.
         */
        private const val CONST_SPLASH_DELAY = 1500L
    }

    /**
     * Set once the delayed callback is posted and never cleared, so later onResume calls on the
     * same instance don't queue a second one.
     */
    private var splashScheduled = false

    private val productSummaryViewModel: PsProductSummaryViewModel by viewModels()
    val accountViewModel: PsAccountViewModel by viewModels()

    /**
     * Runs the delayed callback on the main thread; both button actions remove everything queued
     * on it.
     */
    private val handler2: Handler = Handler(Looper.getMainLooper())
    /**
     * Inflated on first access, in onCreate's setContentView; no locking is used since it is
     * touched only from main-thread callbacks here.
     */
    val binding: InjectedSheetEntryPoint by lazy(LazyThreadSafetyMode.NONE) {
        InjectedSheetEntryPoint.inflate(layoutInflater)
    }

    /**
     * With nextIntent, passes it to ActDashboard.createLaunchIntent and ignores summary. Otherwise
     * it opens ActDashboard with the summary, which may be null, and a migrated product built from
     * this activity's EXTRA_SDT_MIGRATE_DATA bundle when one is present. It finishes the activity
     * in both cases.
     */
    fun openNextScreen(summary: PsProductSummary? = null, nextIntent: Intent? = null) {
        var migratedProduct: PsSDTMigratedProduct? = null

        nextIntent?.let {
            startActivity(ActDashboard.createLaunchIntent(this, it))
        } ?: run {
            val migrateData = intent.getBundleExtra("EXTRA_SDT_MIGRATE_DATA")
            if (migrateData != null) {
                val thingName = migrateData.getString("EXTRA_SDT_COLLAR_THING_NAME", "")
                val macAddress = migrateData.getString("EXTRA_SDT_COLLAR_MAC_ADDRESS", "")
                val pin = migrateData.getString("EXTRA_SDT_COLLAR_PIN", "")

                // A migrated product is built only when both thing name and MAC address are
                // non-blank; the PIN may be empty.
                if (thingName.isNotBlank() && macAddress.isNotBlank()) {
                    val isOrientationLeft =
                        migrateData.getBoolean("EXTRA_SDT_COLLAR_SETTINGS_IS_ORIENTATION_LEFT", false)
                    // Missing bundle entries fall back to false for orientation and 1 for primary
                    // button and static level; the other constructor arguments are fixed.
                    val primaryButton = migrateData.getInt("EXTRA_SDT_COLLAR_SETTINGS_PRIMARY_BUTTON", 1)
                    val staticLevel = migrateData.getInt("EXTRA_SDT_COLLAR_SETTINGS_STATIC_LEVEL", 1)
                    val product = PsSDTProduct(
                        thingName, macAddress, 0, false, "", "", "", isOrientationLeft, true, true,
                        primaryButton, staticLevel, true
                    )
                    val localData = PsSDTProductLocalData(thingName, pin, false)
                    val migrated = PsSDTMigratedProduct(product, localData)
                    migratedProduct = migrated
                    Intent(this, ActDashboard::class.java).putExtra("EXTRA_SDT_MIGRATE_DATA", migrated)
                }
            }
            // migratedProduct is still null here when the bundle is absent or incomplete.
            startActivity(ActDashboard.createIntent(this, summary, migratedProduct))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Cancels the pending splash callback first so it can't open the dashboard after this
        // screen has moved on.
        binding.btnNotGetStarted.setOnClickAction {
            val targetIntent = Intent(this, ActSignUpDashboard::class.java)
            handler2.removeCallbacksAndMessages(null)
            startActivity(targetIntent)
            finish()
        }

        binding.btnLogin.setOnClickAction {
            val targetIntent = Intent(this, ActSignInPreDashboard::class.java)
            handler2.removeCallbacksAndMessages(null)
            startActivity(targetIntent)
            finish()
        }

        // app version name plus version code from package info
        val appVersionName = AppUtils.getAppVersionName(this)
        val packageInfo = getPackageInfoCompat(packageManager, packageName)
        // Shows name plus code, e.g. name 2.1.0 and code 57 give "2.1.0 (57)" inside
        // settings_version; longVersionCode is read from API 28 (P) on, versionCode before that.
        binding.versionText.text =
            getString(
                R.string.settings_version,
                appVersionName + " (" +
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                            packageInfo.longVersionCode.toString()
                        else
                            packageInfo.versionCode.toString()) + ")"
            )

        // reset GPS LTE product value
        AppPreferences.setPreferences {
            it.putBoolean("PREF_USER_USES_GPSLTE_PRODUCT", false)
        }

        // reset tour dismissed
        accountViewModel.clearGuidedTourDismissal()
    }

    /**
     * Routing happens only for onboarded users. A forwarded launch intent wins, then exactly one
     * product summary; zero or several summaries, or a user not yet onboarded, fall through to the
     * delayed path below.
     */
    override fun onResume() {
        super.onResume()

        logAnalyticsEvent("app_splash")

        if (AppPreferences.isOnboarded()) {
            val productSummaries =
                (productSummaryViewModel.psRepoProductSummary as ProductSummaryRepository).run {
                    loadSummaries()
                }
            productSummaryViewModel.refreshProductSummaries()

            if (launchIntent != null) {
                openNextScreen(nextIntent = launchIntent)
                finish()
                return
            }
            if (productSummaries.size == 1) {
                val dashboard = productSummaries[0] as PsProductSummary
                openNextScreen(summary = dashboard)

                finish()
                return
            }
        }

        // The delayed callback checks onboarding again when it fires and then calls openNextScreen
        // with neither summary nor intent; a user still not onboarded stays on the splash with the
        // buttons.
        if (!splashScheduled) {
            splashScheduled = true

            handler2.postDelayed({
                if (AppPreferences.isOnboarded()) {
                    openNextScreen()
                }
            }, CONST_SPLASH_DELAY)
        }
    }

    /**
     * Read from this activity's intent on first use; null when it was started without the extra.
     */
    private val launchIntent: Intent? by lazy {
        intent.getParcelableExtra<Intent>(CONST_INTENT_TO_LAUNCH)
    }
}
