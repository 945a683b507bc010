package app.sdt.onboarding2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Web client of the troubleshooting page: a link the page opens goes to the phone's browser. */
class TroubleshootingWebViewClient(private val fragment: TroubleshootingFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val context = fragment.context ?: return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
