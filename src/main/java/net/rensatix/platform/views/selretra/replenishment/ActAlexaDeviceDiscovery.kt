/*
 * Shows a web page for finding Alexa devices. In onCreate the screen picks the device-settings URL
 * from the Alexa URL result, shows the spinner and passes the URL to the view model's
 * discoverDevices. When the view model's discoveryUrl live data emits, that string is loaded into
 * a JavaScript-enabled web view, and the web view client switches between spinner and page. When
 * there is no URL, a toast is shown and the screen closes before anything loads.
 */
package net.rensatix.platform.views.selretra.replenishment

import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import alexa.linking.AlexaDiscoveryAction
import alexa.linking.ScreenWebViewClient
import app.base2.BaseMqttActivity
import app.binding.ViewBindingFactory
import app.logging.Forest
import app.ui.binding.RelativeWebBinding
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel
import extensions.fadeIn
import extensions.fadeOutInvisible
import app.util3.observeLiveData
import app.util3.showGenericError
import extensions.subscribeThrottledClicks
import java.util.Locale

class ActAlexaDeviceDiscovery : BaseMqttActivity() {
    @get:JvmName("bindingValue") // so that the explicit getBinding() keeps the plain getter name
    val binding: RelativeWebBinding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 20).invoke() as RelativeWebBinding }
    fun getBinding(): RelativeWebBinding = binding
    companion object

    /**
     * Swaps the page and the spinner with fades: true hides the web view and shows the progress
     * view, and false does the reverse.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            getBinding().webView.fadeOutInvisible()
            getBinding().progress.fadeIn()
        } else {
            getBinding().webView.fadeIn()
            getBinding().progress.fadeOutInvisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        onBackPressedDispatcher.addCallback(this) { finish() }
        showGenericError(this)
        getBinding().webView.settings.javaScriptEnabled = true
        getBinding().webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Page starts show the spinner, finished pages hide it, and a load error closes the screen.
        getBinding().webView.webViewClient = ScreenWebViewClient(this, 0)
        // The page that loads is the one the view model emits, not the URL read below, and each
        // emission is cast to String.
        observeLiveData(viewModel.discoveryUrl, false) { getBinding().webView.loadUrl(it as String) }
        getBinding().backButton.subscribeThrottledClicks { AlexaDiscoveryAction(this, 0).invoke() }
        // The key is always the US country code, whatever the device locale. A result with no
        // entry for it closes the screen.
        val url = alexaUrls.deviceSettingsUrls[Locale.US.country]
        if (url == null) {
            Toast.makeText(this, getString(net.rensatix.platform.R.string.something_went_wrong), Toast.LENGTH_LONG).show();finish()
        } else {
            // The spinner goes up before the request, so the page stays hidden until the web view
            // client reports a finished load.
            setLoading(true)
            viewModel.discoverDevices(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading thingName here resolves its lazy value on the first resume.
        Forest.broadcaster.debug("thingName: $thingName")
    }
    private val viewModel: PsSmfDrsViewModel by viewModels()

    /**
     * Both lazies run once, on first read; alexaUrls is first read in onCreate, so its cast has to
     * succeed there.
     */
    private val thingName: String by lazy { AlexaDiscoveryAction(this, 2).invoke() as String }
    private val alexaUrls: PsAlexaUrlsResult by lazy { AlexaDiscoveryAction(this, 1).invoke() as PsAlexaUrlsResult }
}
