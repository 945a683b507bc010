/*
 * Reads a VIEW intent's URI into a DeepLinkData holding a product type, thing name, screen path
 * and DRS redirect flag. The URI is either an app link whose authority is the configured deep link
 * host or a link in the app's own scheme. It then maps that data to a Screen and stores it in the
 * ScreenViewModel. onCreate attaches the handler first, then parses the intent, then publishes the
 * result, so parsing happens once per activity creation. launchSplashWith passes a follow-up
 * intent to ActSplash in a fresh task under CONST_INTENT_TO_LAUNCH, and ActSplash reads it back as
 * its launch intent.
 */
package net.rensatix.platform.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.base2.BaseMqttActivity
import app.util3.joinFrom
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import app.base2.DashboardIntentFactory
import app.base2.DeepLinkActionHandler
import app.lambdas.DeepLinkData
import app.lambdas.ProductDashboard
import app.lambdas.Screen
import app.lambdas.ScreenName
import app.lambdas.ScreenViewModel
import app.lambdas.SimpleViewState
import java.util.Locale

/**
 * Turns an incoming VIEW intent into a Screen value, which DeepLinkActionHandler turns into the
 * screen to open, restarting the app through ActSplash.
 */
class ActDeepLink : BaseMqttActivity() {
    companion object {
        /** The dashboard of one product; DashboardIntentFactory holds the mapping. */
        @JvmStatic
        fun createLaunchIntent(context: Context, productType: PsProductType, thingName: String): Intent? =
            DashboardIntentFactory.createLaunchIntent(DashboardIntentFactory(), context, productType, thingName)
    }

    internal val viewModel: ScreenViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is attached before the value is set below, so the first resolved value
        // reaches the handler.
        val handler = DeepLinkActionHandler(this)
        viewModel.screenNameData.observe(this) { handler(it as Screen) }

        val deepLinkData = getDeepLinkDataFromIntent(intent)
        viewModel.screenNameLive.value = createScreenNameWithSaveState(deepLinkData)
    }

    /**
     * Starts ActSplash in a new, cleared task, carrying the given intent (possibly null) as the
     * CONST_INTENT_TO_LAUNCH extra, so the activities of the old task, this one included, are
     * removed.
     */
    internal fun launchSplashWith(intent: Intent?){
        val newIntent = Intent(this, ActSplash::class.java)
        newIntent.putExtra(ActSplash.CONST_INTENT_TO_LAUNCH, intent)
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(newIntent)
    }

    /**
     * Returns null when a host-matching app link has fewer than two path segments or a
     * custom-scheme link names no known product; any other intent, including non-VIEW ones, ends
     * in the else branch with only redirectDrs possibly set.
     */
    private fun getDeepLinkDataFromIntent(intent: Intent?): DeepLinkData? {
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        // When the intent has no data, data.toString() is the text "null", so the parsed uri has
        // no authority and the else branch yields redirectDrs false.
        val uri: Uri = Uri.parse(data.toString())
        var result: DeepLinkData? = null
        val appLinkHost = PsApplication.appContext().getString(R.string.deeplinkHost)
        val customScheme = PsApplication.appContext().getString(R.string.deepLinkScheme)

        if (Intent.ACTION_VIEW == action && data != null && data.authority == appLinkHost) {
            // For a host-matching link with segments Collar, abc123, x, y, the product identifier
            // is "collar", lower-cased with Locale.ROOT so the device locale can't change it, and
            // the thing name is "abc123". The segments from index 2 go through joinFrom and
            // findByPath, and an unmatched path keeps the two-argument DeepLinkData.
            data.pathSegments
                ?.takeIf { it.size >= 2 }
                ?.let { segments ->
                    val productIdentifier = segments[0].lowercase(Locale.ROOT)
                    val productType = PsProductType.findByProductIdentifier(productIdentifier)
                    var deepLinkData = DeepLinkData(productType, segments[1])

                    if (segments.count() > 2) {
                        segments.joinFrom(indexFrom = 2)?.let { path ->
                            ScreenViewModel.findByPath(path)?.let {
                                // Only the screen path changes; product type, thing name and
                                // redirect flag are copied from the value built above.
                                deepLinkData = DeepLinkData(deepLinkData.productType, deepLinkData.thingName, it, deepLinkData.redirectDrs)
                            }
                        }
                    }
                    result = deepLinkData
                }
        } else if (Intent.ACTION_VIEW == action && data != null && data.scheme == customScheme) {
            val productTypeString = data.authority ?: ""
            var deepLinkData = DeepLinkData(PsProductType.findByProductIdentifier(productTypeString), null)

            deepLinkData.productType?.let { productType ->
                val baseUrl = String.format("%s://%s", customScheme, productType.productIdentifier)
                val deepLinkUrl = uri.toString()
                var path = deepLinkUrl.replace(baseUrl, "")
                path = path.replace(Regex("^/"), "")
                // A path that is itself a known screen leaves thingName null; otherwise the first
                // segment becomes the thing name and the rest is looked up as a screen.
                ScreenViewModel.findByPath(path)?.let {
                    deepLinkData = DeepLinkData(deepLinkData.productType, deepLinkData.thingName, it, deepLinkData.redirectDrs)
                } ?: run {
                    val segments: List<String> = path.split("/")
                    var updated = deepLinkData

                    // split always returns at least one element, so this holds even for an empty
                    // path, which sets the thing name to an empty string.
                    if (segments.isNotEmpty()) {
                        updated = DeepLinkData(updated.productType, segments[0], updated.deepLinkPath, updated.redirectDrs)
                    }
                    if (segments.count() > 1) {
                        segments.joinFrom(indexFrom = 1)?.let { embeddedPath ->
                            ScreenViewModel.findByPath(embeddedPath)?.let {
                                updated = DeepLinkData(updated.productType, updated.thingName, it, updated.redirectDrs)
                            }
                        }
                    }
                    deepLinkData = updated
                }
                result = deepLinkData
            }
        } else {
            // The redirect flag is set only when the parsed URI's authority equals the configured
            // DRS host; product, thing name and path stay null.
            result = DeepLinkData(null, null, null,
                uri.authority == PsApplication.appContext().getString(R.string.drsHost))
        }

        return result
    }

    /**
     * If redirectDrs is true the result is Idle, whatever the other fields hold. A path with a
     * product gives ScreenName, and a product without a path gives ProductDashboard; a missing
     * product, or null input, gives Loading. A missing thing name becomes "" in both product
     * cases, e.g. collar with a path and no thing gives ScreenName(path, collar, "").
     */
    private fun createScreenNameWithSaveState(deepLinkData: DeepLinkData?): Screen {
        var screenNameWithSaveSate: Screen

        if (deepLinkData?.redirectDrs == true) {
            screenNameWithSaveSate = SimpleViewState.Idle
        } else {
            deepLinkData?.let { data ->
                data.deepLinkPath?.let { deepLinkPath ->
                    data.productType?.let { productType ->
                        screenNameWithSaveSate =
                            ScreenName(deepLinkPath, productType, data.thingName ?: "")
                    } ?: run {
                        screenNameWithSaveSate = SimpleViewState.Loading
                    }
                } ?: run {
                    data.productType?.let { productType ->
                        screenNameWithSaveSate = ProductDashboard(data.thingName ?: "", productType )
                    } ?: run {
                        screenNameWithSaveSate = SimpleViewState.Loading
                    }
                }
            } ?: run {
                screenNameWithSaveSate = SimpleViewState.Loading
            }
        }

        return screenNameWithSaveSate
    }
}
