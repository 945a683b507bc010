/*
 * WebView client for the terms screen that swaps a progress bar and the page as loads start and
 * end, and routes tapped links. onPageStarted clears the error flag, shows the bar and hides the
 * page; onReceivedError sets the flag, hides the bar and opens a dialog; onPageFinished reveals
 * the page only when no error arrived since the last start. shouldOverrideUrlLoading leaves the
 * start page to the WebView and sends dial links to a dial intent, mail links to composeEmail and
 * http or https links to openUrl; any other scheme is loaded with loadUrl.
 */
package app.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import strings.StringChecks;
import app.util3.CsdUtilsKt;
import app.util3.ViewExtensions;

import net.rensatix.platform.views.authentication.ActTermsAndConditions;

public final class TermsWebViewClient extends WebViewClient {
    public final ActTermsAndConditions activity;
    /**
     * Shared between callbacks: set by onReceivedError and reset at each page start, so
     * onPageFinished after a failed load leaves the page hidden.
     */
    public boolean hasError;
    /**
     * Compared after a trailing slash is added to both it and the tapped URL if missing, so "x"
     * and "x/" count as the same page.
     */
    public final String startUrl;

    public TermsWebViewClient(ActTermsAndConditions actTermsAndConditions, String url) {
        this.activity = actTermsAndConditions;
        this.startUrl = url;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (!this.hasError) {
            int i = ActTermsAndConditions.DEFAULT_FLAG;
            ActTermsAndConditions actTermsAndConditions = this.activity;
            ProgressBar progressBar = actTermsAndConditions.getBinding().pbContent;
            Intrinsics.checkNotNullExpressionValue(progressBar, "pbContent");
            ViewExtensions.fadeOutGone(progressBar);
            WebView webView2 = actTermsAndConditions.getBinding().webView;
            Intrinsics.checkNotNullExpressionValue(webView2, "webview");
            ViewExtensions.fadeIn(webView2);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Resetting here means an error from an earlier page does not keep this page hidden.
        this.hasError = false;
        int i = ActTermsAndConditions.DEFAULT_FLAG;
        ActTermsAndConditions actTermsAndConditions = this.activity;
        ProgressBar progressBar = actTermsAndConditions.getBinding().pbContent;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbContent");
        ViewExtensions.fadeIn(progressBar);
        WebView webView2 = actTermsAndConditions.getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView2, "webview");
        ViewExtensions.fadeOutGone(webView2);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        this.hasError = true;
        int i = ActTermsAndConditions.DEFAULT_FLAG;
        ActTermsAndConditions actTermsAndConditions = this.activity;
        ProgressBar progressBar = actTermsAndConditions.getBinding().pbContent;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbContent");
        ViewExtensions.fadeOutGone(progressBar);
        // The dialog is built with kind 0 here and kind 1 for a failed mail link below.
        actTermsAndConditions.showDialog(new TermsDialogLambda(actTermsAndConditions, 0), true);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        // Returning false lets the WebView load the request itself whenever the view, request or
        // URL is missing.
        if (webView == null || webResourceRequest == null || (url = webResourceRequest.getUrl()) == null) {
            return false;
        }
        String uri = url.toString();
        // The start page itself is loaded in place
        if (uri == null || Intrinsics.areEqual(StringChecks.appendIfMissing("/", this.startUrl), StringChecks.appendIfMissing("/", uri))) {
            return false;
        }
        // z stays true on every remaining branch, so the WebView never performs its own default
        // load for these URLs.
        boolean z = true;
        ActTermsAndConditions actTermsAndConditions = this.activity;
        // A "tel:" URI is passed unchanged to an ACTION_DIAL intent, which opens the dialler with
        // the number without placing the call.
        if (StringChecks.startsWith(uri, "tel:", false)) {
            Intrinsics.checkNotNullParameter(actTermsAndConditions, "<this>");
            actTermsAndConditions.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(uri)));
        } else if (StringChecks.hasPrefix(uri, "mailto:", false)) {
            int i = ActTermsAndConditions.DEFAULT_FLAG;
            actTermsAndConditions.getClass();
            // When composeEmail reports false, the progress bar is hidden and an error dialog
            // shows. True is still returned, so the WebView does not load the URL itself.
            if (!CsdUtilsKt.composeEmail(actTermsAndConditions, uri)) {
                ProgressBar progressBar = actTermsAndConditions.getBinding().pbContent;
                Intrinsics.checkNotNullExpressionValue(progressBar, "pbContent");
                ViewExtensions.fadeOutGone(progressBar);
                actTermsAndConditions.showDialog(new TermsDialogLambda(actTermsAndConditions, 1), true);
            }
        } else if (StringChecks.hasPrefix(uri, "http:", false) || StringChecks.hasPrefix(uri, "https:", false)) {
            CsdUtilsKt.openUrl(actTermsAndConditions, uri);
        } else {
            webView.loadUrl(uri);
        }
        return z;
    }
}
