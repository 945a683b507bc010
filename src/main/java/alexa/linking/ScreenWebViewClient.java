/*
 * Drives the WebViews of two Alexa screens, picking its behaviour by kind and casting target to
 * the matching activity in each callback. Page start and finish switch the target's loading state
 * on and off. On the discovery screen, navigation is posted back to the activity as a task. The
 * fallback screen checks each URL: the app's main URL finishes with success, access_denied
 * finishes with failure, and any other URL loads in place. A main-frame load error ends discovery
 * with a toast, or sends the fallback screen to the link status screen marked as failed.
 */
package alexa.linking;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.base2.BaseMqttActivity;
import strings.StringChecks;
import app.dispatch3.TaskRunnable;
import app.util3.ViewExtensions;

import java.util.LinkedHashMap;

import net.rensatix.platform.R;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkAccountStatus;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLwaFallback;

// kind 0 serves ActAlexaDeviceDiscovery, any other value serves ActAlexaLwaFallback.
public final class ScreenWebViewClient extends WebViewClient {
    /**
     * Must be the activity class that kind selects; a mismatch throws ClassCastException at the
     * first callback.
     */
    public final BaseMqttActivity target;

    public ScreenWebViewClient(BaseMqttActivity target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * Set only in the constructor, so one client serves one screen for its whole life.
     */
    public final int kind;

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                ActAlexaDeviceDiscovery actAlexaDeviceDiscovery = (ActAlexaDeviceDiscovery) this.target;
                actAlexaDeviceDiscovery.setLoading(true);
                break;
            default:
                super.onPageStarted(webView, str, bitmap);
                ActAlexaLwaFallback actAlexaLwaFallback = (ActAlexaLwaFallback) this.target;
                actAlexaLwaFallback.setLoading(true);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning true tells the WebView not to load the URL itself; each branch sets false only
        // for a null request, which leaves the load to the WebView.
        boolean z = true;
        switch (this.kind) {
            case 0:
                ActAlexaDeviceDiscovery actAlexaDeviceDiscovery = (ActAlexaDeviceDiscovery) this.target;
                if (webResourceRequest != null) {
                    String uri = webResourceRequest.getUrl().toString();
                    LinkedHashMap map = new LinkedHashMap<>();
                    // The URL and an empty map go to a task posted on the discovery WebView's
                    // queue, so that work runs after this callback returns.
                    actAlexaDeviceDiscovery.getBinding().webView.post(new TaskRunnable(actAlexaDeviceDiscovery, uri, map, 14));
                } else {
                    z = false;
                }
                break;
            default:
                ActAlexaLwaFallback actAlexaLwaFallback = (ActAlexaLwaFallback) this.target;
                WebView webView2 = actAlexaLwaFallback.getBinding().wvContent;
                // The WebView fades in on every navigation attempt, before the request is checked.
                ViewExtensions.fadeInWithDefaults(webView2, false, false, 2);
                if (webResourceRequest != null) {
                    String string = actAlexaLwaFallback.getString(R.string.nop_client_app_main_url);
                    String uri2 = webResourceRequest.getUrl().toString();
                    // A substring test, so a URL counts when the main URL string appears anywhere
                    // in it.
                    if (StringChecks.contains(uri2, string, false)) {
                        WebView webView3 = actAlexaLwaFallback.getBinding().wvContent;
                        ViewExtensions.fadeOutWithOptions$default(webView3, false, 0, 6);
                        ActAlexaLwaFallback.finishWithResult(actAlexaLwaFallback, true);
                        // The URL is still loaded after finishWithResult(true) has been called.
                        actAlexaLwaFallback.getBinding().wvContent.loadUrl(uri2);
                    } else if (StringChecks.contains(uri2, "access_denied", false)) {
                        WebView webView4 = actAlexaLwaFallback.getBinding().wvContent;
                        ViewExtensions.fadeOutWithOptions$default(webView4, false, 0, 6);
                        ActAlexaLwaFallback.finishWithResult(actAlexaLwaFallback, false);
                    } else {
                        // Other URLs are loaded here because returning true stops the WebView from
                        // loading them on its own.
                        actAlexaLwaFallback.getBinding().wvContent.loadUrl(uri2);
                    }
                } else {
                    z = false;
                }
                break;
        }
        return z;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // A failed image or favicon leaves the page as it is; only the page's own load counts.
        if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            return;
        }
        // Main-frame errors, and errors with a null request, are handled by the branch for kind.
        switch (this.kind) {
            case 0:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                ActAlexaDeviceDiscovery actAlexaDeviceDiscovery = (ActAlexaDeviceDiscovery) this.target;
                actAlexaDeviceDiscovery.setLoading(false);
                // A load error of the page ends this screen. Toast length 1 is Toast.LENGTH_LONG.
                Toast.makeText(actAlexaDeviceDiscovery, actAlexaDeviceDiscovery.getString(R.string.alexa_message_they_appear_to_have_something_wrong), 1).show();
                actAlexaDeviceDiscovery.finish();
                break;
            default:
                // With a null request, the fallback screen does nothing, not even calling super.
                if (webResourceRequest != null) {
                    ActAlexaLwaFallback actAlexaLwaFallback = (ActAlexaLwaFallback) this.target;
                    String string = actAlexaLwaFallback.getString(R.string.nop_client_app_main_url);
                    String uri = webResourceRequest.getUrl().toString();
                    // Errors on the two URLs that shouldOverrideUrlLoading turns into a
                    // finishWithResult call are ignored here.
                    if (!StringChecks.contains(uri, string, false) && !StringChecks.contains(uri, "access_denied", false)) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                        WebView webView2 = actAlexaLwaFallback.getBinding().wvContent;
                        ViewExtensions.fadeOutWithOptions$default(webView2, false, 0, 6);
                        WebView webView3 = actAlexaLwaFallback.getBinding().wvContent;
                        ViewExtensions.fadeOutInvisible(webView3);
                        actAlexaLwaFallback.finish();
                        // The status screen opens with no thing name or source and with isSuccess
                        // false.
                        actAlexaLwaFallback.startActivity(LinkAccountStatusIntent.createIntent(actAlexaLwaFallback, null, null, false));
                        break;
                    }
                }
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                super.onPageFinished(webView, str);
                ((ActAlexaDeviceDiscovery) this.target).setLoading(false);
                break;
            default:
                super.onPageFinished(webView, str);
                ((ActAlexaLwaFallback) this.target).setLoading(false);
                break;
        }
    }
}
