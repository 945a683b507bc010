/*
 * Drives the loading UI around the WebView of ActSmfAwsDrs. Each page start shows the progress bar
 * and hides the WebView, and each finish reverses that unless the page failed. A main-frame error
 * hides the progress bar and shows an error dialog. The shared flag state carries the failure from
 * onReceivedError to onPageFinished.
 */
package drs.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import extensions.fadeIn
import extensions.fadeOutGone
import kotlin.jvm.internal.Ref
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs

// state.element is set while the current page failed to load
class AwsDrsWebViewClient(val state: Ref.BooleanRef, val activity: ActSmfAwsDrs) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A URL containing lwa_complete? also reveals the scroll view, even when the page failed.
        if(url.toString().contains("lwa_complete?")) {
            activity.binding.scrollView.fadeIn()
        }
        if(!state.element) {
            activity.binding.progressBar.fadeOutGone()
            activity.binding.webView.fadeIn()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.element = false
        activity.binding.progressBar.fadeIn()
        activity.binding.webView.fadeOutGone()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Errors for subresources such as images are ignored, and a null request is handled the
        // same way.
        if (request?.isForMainFrame != true) return
        state.element = true
        activity.binding.progressBar.fadeOutGone()
        activity.showErrorDialog(activity)
    }
}
