package net.rensatix.platform.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.base2.BaseMqttActivity
import app.util3.joinFrom
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.PsDeepLinkViewModel
import net.rensatix.platform.viewmodels.PsDeepLinkViewModel.DeepLinkData
import net.rensatix.platform.viewmodels.PsDeepLinkViewModel.Navigation
import net.rensatix.platform.views.rensatix.ActDashboard
import java.util.Locale

/**
 * Turns an incoming VIEW intent into a Navigation value and then restarts the app through
 * ActSplash. If nothing resolves, it stays on Loading and launches nothing.
 */
class ActDeepLink : BaseMqttActivity() {
    companion object

    private val viewModel: PsDeepLinkViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is attached before the value is set below, so the first resolved value
        // reaches actOnNavigationChanged.
        viewModel.screenNameData.observe(this, ::actOnNavigationChanged)

        val deepLinkData = getDeepLinkDataFromIntent(intent)
        viewModel.screenNameLive.value = createScreenNameWithSaveState(deepLinkData)
    }

    private fun actOnNavigationChanged(screenName: Navigation){
        // Loading means no product could be resolved, so no screen is launched.
        if (screenName is Navigation.Loading) {
            return
        }

        // Idle, ScreenName and ProductDashboard all lead to the same dashboard launch, and the
        // Navigation value is not put on this intent.
        launchSplashWith(Intent(this, ActDashboard::class.java))
    }

    private fun launchSplashWith(intent: Intent){
        val newIntent = Intent(this, ActSplash::class.java)
        newIntent.putExtra(ActSplash.CONST_INTENT_TO_LAUNCH, intent)
        // Clearing the task makes the splash the root, so Back cannot return to the screens that
        // were open before the link.
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(newIntent)
    }

    private fun getDeepLinkDataFromIntent(intent: Intent?): DeepLinkData? {
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        // A null data gives the string "null", which parses to a Uri with no authority, so
        // redirectDrs ends up false.
        val uri: Uri = Uri.parse(data.toString())
        var result: DeepLinkData? = null
        val appLinkHost = PsApplication.appContext().getString(R.string.deeplinkHost)
        val customScheme = PsApplication.appContext().getString(R.string.deepLinkScheme)

        // App link form is host/product/thingName[/path...]. With fewer than two segments the
        // result stays null.
        if (Intent.ACTION_VIEW == action && data != null && data.authority == appLinkHost) {
            data.pathSegments
                ?.takeIf { it.size >= 2 }
                ?.let { segments ->
                    val productIdentifier = segments[0].lowercase(Locale.ROOT)
                    val productType = PsProductType.findByProductIdentifier(productIdentifier)
                    var deepLinkData = DeepLinkData(
                        productType = productType,
                        thingName = segments[1],
                    )

                    // Only segments after the thing name form the path. An unknown path leaves
                    // deepLinkPath null, and the link then opens the product dashboard.
                    if (segments.count() > 2) {
                        segments.joinFrom(indexFrom = 2)?.let { path ->
                            PsDeepLinkViewModel.findByPath(path)?.let {
                                deepLinkData = deepLinkData.copy(deepLinkPath = it)
                            }
                        }
                    }
                    result = deepLinkData
                }
        } else if (Intent.ACTION_VIEW == action && data != null && data.scheme == customScheme) {
            val productTypeString = data.authority ?: ""
            var deepLinkData = DeepLinkData(
                productType = PsProductType.findByProductIdentifier(productTypeString),
                thingName = null,
            )

            deepLinkData.productType?.let { productType ->
                val baseUrl = String.format("%s://%s", customScheme, productType.productIdentifier)
                val deepLinkUrl = uri.toString()
                var path = deepLinkUrl.replace(baseUrl, "")
                path = path.replace(Regex("^/"), "")
                PsDeepLinkViewModel.findByPath(path)?.let {
                    deepLinkData = deepLinkData.copy(deepLinkPath = it)
                } ?: run {
                    val segments: List<String> = path.split("/")
                    var updated = deepLinkData

                    // split always returns at least one element, so an empty remainder sets
                    // thingName to "".
                    if (segments.isNotEmpty()) {
                        updated = updated.copy(thingName = segments[0])
                    }
                    if (segments.count() > 1) {
                        segments.joinFrom(indexFrom = 1)?.let { embeddedPath ->
                            PsDeepLinkViewModel.findByPath(embeddedPath)?.let {
                                updated = updated.copy(deepLinkPath = it)
                            }
                        }
                    }
                    deepLinkData = updated
                }
                result = deepLinkData
            }
        } else {
            result = DeepLinkData(
                redirectDrs = uri.authority == PsApplication.appContext().getString(R.string.drsHost)
            )
        }

        return result
    }

    /**
     * redirectDrs gives Idle. A path plus a product gives ScreenName, and a product alone gives
     * ProductDashboard. A missing product or null data gives Loading. A missing thing name becomes
     * "".
     */
    private fun createScreenNameWithSaveState(deepLinkData: DeepLinkData?): Navigation {
        var screenNameWithSaveSate: Navigation

        if (deepLinkData?.redirectDrs == true) {
            screenNameWithSaveSate = Navigation.Idle
        } else {
            deepLinkData?.let { data ->
                data.deepLinkPath?.let { deepLinkPath ->
                    data.productType?.let { productType ->
                        screenNameWithSaveSate =
                            Navigation.ScreenName(deepLinkPath, productType, data.thingName ?: "")
                    } ?: run {
                        screenNameWithSaveSate = Navigation.Loading
                    }
                } ?: run {
                    data.productType?.let { productType ->
                        screenNameWithSaveSate = Navigation.ProductDashboard(data.thingName ?: "", productType )
                    } ?: run {
                        screenNameWithSaveSate = Navigation.Loading
                    }
                }
            } ?: run {
                screenNameWithSaveSate = Navigation.Loading
            }
        }

        return screenNameWithSaveSate
    }
}
