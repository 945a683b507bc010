/*
 * Mirrors WebView loading progress and the page title into the subscription screen's progress bar
 * and title text.
 */
package app.lte.subscription;

import net.rensatix.platform.databinding.FragLteSubscriptionWebviewBinding;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class SubscriptionWebChromeClient extends WebChromeClient {
    public final FragLteSubscriptionWebviewBinding binding;

    public SubscriptionWebChromeClient(final FragLteSubscriptionWebviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onProgressChanged(final WebView webView, final int n) {
        this.binding.loadingProgress.setProgress(n);
    }

    @Override
    public final void onReceivedTitle(final WebView webView, final String s) {
        // Reads the title from the WebView rather than from the passed string; a null WebView
        // clears the text.
        this.binding.titleText.setText((CharSequence) ((webView != null) ? webView.getTitle() : null));
    }
}
