/*
 * Drives the subscription web page's toolbar views and detects when the flow is done. Each history
 * update shows the URL's host and tests the full URL against the thank-you patterns, writing the
 * result to the view model's collarStatus. A match starts a two-second timer whose callback is
 * built from the view model. Page start and finish fade the progress bar in and out. Load errors
 * are logged and open the fragment's retry dialog with the failing URL or, when none is known, the
 * fragment's URL argument.
 */
package app.lte.subscription;

import app.actions.MultiCaseFunction1;
import net.rensatix.platform.databinding.FragLteSubscriptionWebviewBinding;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util3.ViewExtensions;
import app.logging.Forest;
import app.logging.TreeBroadcaster;
import app.schedule.ui.UrlPatterns;
import strings.UrlPattern;
import app.util3.CodeHelpers;
import app.util3.FlowExtensions;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.net.URI;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionViewModel;

/** @noinspection NullableProblems*/
public final class SubscriptionWebViewClient extends WebViewClient {
    
    public final FragLteSubscriptionWebviewBinding binding;

    public final LteSubscriptionWebviewFragment fragment;

    public SubscriptionWebViewClient(final FragLteSubscriptionWebviewBinding binding, final LteSubscriptionWebviewFragment fragment) {
        
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doUpdateVisitedHistory(final WebView webView, final String s, final boolean b) {
        
        if (s != null) {
            // Uri.parse accepts a malformed URL without throwing. A URL without a host yields null,
            // which clears the text.
            this.binding.urlText.setText((CharSequence)Uri.parse(s).getHost());
            final LteSubscriptionWebviewFragment.Companion companion = LteSubscriptionWebviewFragment.Companion;

            final PsLteSubscriptionViewModel value = this.fragment.getSubscriptionViewModel();
            boolean matched = false;

            @SuppressWarnings("unchecked")
            Iterable<UrlPattern> patterns = (Iterable<UrlPattern>) UrlPatterns.thankYouPatterns;
            // An empty pattern collection skips the loop, so matched stays false.
            if (!(patterns instanceof Collection) || !((Collection<?>)patterns).isEmpty()) {

                final Iterator<UrlPattern> iterator = ((Iterable<UrlPattern>)patterns).iterator();
                while (iterator.hasNext()) {

                    // matches() needs the whole URL to fit the pattern; a URL that only contains a
                    // thank-you path does not count.
                    if (((UrlPattern) iterator.next()).pattern.matcher(s).matches()) {
                        matched = true;
                        break;
                    }
                }
            }

            // Written on every history update, so moving away from a thank-you page sets it back
            // to false.
            value.collarStatus.setValue(matched);

            // Only a matching URL goes on to start the timer.
            if (!matched) return;

            // Disposes any timer still pending from an earlier match, so only the latest one
            // fires.
            value.timerDisposables.clear();

            final MultiCaseFunction1 timerCallback = new MultiCaseFunction1(29, value);
            // Fires once after 2000 ms and then calls the callback built from the view model.
            final Disposable addTo = FlowExtensions.subscribe(CodeHelpers.createTimerObservable(2000L, TimeUnit.MILLISECONDS, "timer(...)"), null, timerCallback, 1);
            
            // Kept in both containers: clearing timerDisposables cancels just this timer, and
            // clearing disposables cancels it along with the view model's other subscriptions.
            ViewExtensions.addTo(addTo, value.timerDisposables);
            ViewExtensions.addTo(addTo, value.disposables);

        }

    }

    @Override
    public final void onPageFinished(final WebView wv, final String s) {
        
        final ProgressBar loadingProgress = this.binding.loadingProgress;
        
        // Hides the bar when loading ends; onPageStarted shows it again.
        ViewExtensions.fadeOutInvisible(loadingProgress);
    }

    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        
        // Reset before fading in, so a new load does not briefly show the last page's progress.
        this.binding.loadingProgress.setProgress(0);
        final ProgressBar loadingProgress = this.binding.loadingProgress;
        
        ViewExtensions.fadeInWithDefaults$default(loadingProgress, false, false, 3);
        // Shows the host as soon as loading starts, before the history update arrives.
        if (s != null) {
            
            final String host = Uri.parse(s).getHost();
            
            this.binding.urlText.setText(host);
        }
    }

    @Override
    public final void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {

            final StringBuilder appendStrings = new StringBuilder( "onReceivedError-> error: ").append(webResourceError).append(" request:");
            Uri url = null;
            if (webResourceRequest != null) {
                url = webResourceRequest.getUrl();
            }
            TreeBroadcaster broadcaster = Forest.broadcaster;
            // A null request logs the word null in place of the URL.
            StringBuilder message = appendStrings.append(url);
            broadcaster.debug(message.toString());
        // Only failures of the main document open the retry dialog; failed sub-resources such as
        // images are only logged.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            
            String failingUrl;
			Uri uri = webResourceRequest.getUrl();
            LteSubscriptionWebviewFragment retryFragment = this.fragment;
            // Falls back to the fragment's URL argument when the request has no URL or it gives no
            // string.
            if (uri == null || (failingUrl = uri.toString()) == null) {
                
                LteSubscriptionWebviewFragment.Companion companion = LteSubscriptionWebviewFragment.Companion;
                failingUrl = (String)this.fragment.urlArgument.getValue();
            }

            LteSubscriptionWebviewFragment.showRetryDialog(retryFragment, failingUrl);
        }

    }

    @Override
    @Deprecated
    public final void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
    
        final TreeBroadcaster broadcaster = Forest.broadcaster;
        final StringBuilder appendStrings = new StringBuilder("onReceivedError-> errorcode: ").append(n).append(", description: ").append(s).append(", failingUrl: ").append(s2);
        broadcaster.debug(appendStrings.toString());
        // Unlike the request-based overload, this one opens the retry dialog for every error it
        // receives, not only main-frame ones.
        LteSubscriptionWebviewFragment retryFragment = this.fragment;
        String failingUrl = s2;
        // A null failing URL falls back to the fragment's URL argument, so the dialog has
        // something to retry.
        if (s2 == null) {
            
            final LteSubscriptionWebviewFragment.Companion companion = LteSubscriptionWebviewFragment.Companion;
            failingUrl = (String) this.fragment.urlArgument.getValue();
        }

        LteSubscriptionWebviewFragment.showRetryDialog(retryFragment, failingUrl);
    }

}
