package net.rensatix.platform.views.selretra.replenishment

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.base2.BaseMqttActivity
import app.ui.binding.RelativeWebBinding
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel
import extensions.fadeIn
import extensions.fadeOutInvisible
import app.util3.observeLiveData
import app.util3.showGenericError
import extensions.subscribeThrottledClicks
import java.util.Locale

/**
 * Shows the account's Alexa device-settings page in a WebView, with a progress bar until the page
 * has loaded.
 */
class ActAlexaDeviceDiscovery : BaseMqttActivity() {
    private val binding: RelativeWebBinding by lazy(LazyThreadSafetyMode.NONE) { RelativeWebBinding.inflate(layoutInflater) }
    private fun getBinding(): RelativeWebBinding = binding
    companion object

    private fun setLoading(loading: Boolean) {
        if (loading) {
            getBinding().wvContent.fadeOutInvisible()
            getBinding().pbContent.fadeIn()
        } else {
            getBinding().wvContent.fadeIn()
            getBinding().pbContent.fadeOutInvisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        // Back only closes this screen; it does not step back through the WebView's page history.
        onBackPressedDispatcher.addCallback(this) { finish() }
        showGenericError()
        getBinding().wvContent.settings.javaScriptEnabled = true
        getBinding().wvContent.settings.javaScriptCanOpenWindowsAutomatically = true
        getBinding().wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page load, including later navigations, so the spinner
                // stays hidden once the first page is shown.
                setLoading(false)
            }
        }
        // Registered before discoverDevices so that each URL the view model posts is loaded into
        // the WebView.
        observeLiveData(viewModel.discoveryUrl, false) { getBinding().wvContent.loadUrl(it) }
        getBinding().btnBack.subscribeThrottledClicks { finish() }
        // The key is always the US country code, whatever the device locale. If the extra is
        // absent, a default-constructed result is looked up and may have no entry, which closes
        // the screen.
        val url = alexaUrls.deviceSettingsUrls[Locale.US.country]
        if (url == null) {
            Toast.makeText(this, getString(strings.R.string.something_went_wrong), Toast.LENGTH_LONG).show();finish()
        } else {
            setLoading(true)
            viewModel.discoverDevices(url)
        }
    }

    override fun onResume() {
        super.onResume()
        Zc.c_2.a.a("thingName: $thingName")
    }
    private val viewModel: PsSmfDrsViewModel by viewModels()

    private val thingName: String by lazy { intent.getStringExtra("BUNDLE_KEY_THING_NAME") ?: "" }
    private val alexaUrls: PsAlexaUrlsResult by lazy {
        (intent.getSerializableExtra("BUNDLE_KEY_ALEXA_URLS") as? PsAlexaUrlsResult?) ?: PsAlexaUrlsResult()
    }
}
