/*
 * Loads a fallback login page in a WebView after clearing stored cookies, and closes with a result
 * when the flow ends. The URL comes from a lazily computed URLs result. A custom web view client,
 * a back-press callback and a back button each lead to code that acts on this activity. setLoading
 * switches between the web view and a progress bar. finishWithResult shows the loading state, sets
 * the result and finishes.
 */
package net.rensatix.platform.views.selretra.replenishment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


import app.ui.binding.WebViewToolbarAltBinding;


import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.util3.PlatformUtils;
import app.util3.ViewExtensions;

import app.binding.ViewBindingFactory;

import alexa.linking.ScreenWebViewClient;
import alexa.AlexaLwaFallbackCompanion;
import alexa.linking.AlexaLwaFallbackAction;

import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import app.base2.BaseMqttActivity;

import belnelix.onboarding.BackPressCallback;

import checks.Checks;

public final class ActAlexaLwaFallback extends BaseMqttActivity {

    public static final AlexaLwaFallbackCompanion Companion = new AlexaLwaFallbackCompanion();

    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 23));

    /**
     * Computed on first access, which happens in onCreate when the URL is read.
     */
    public final Lazy alexaUrlsLazy;

    public ActAlexaLwaFallback() {
        AlexaLwaFallbackAction action = new AlexaLwaFallbackAction(this, 1);
        this.alexaUrlsLazy = LazyKt.lazy(action);
    }

    /**
     * -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; the empty intent carries no extras. The
     * progress bar is shown first so the page is hidden while the activity closes.
     */
    public static final void finishWithResult(ActAlexaLwaFallback fallback, boolean success) {
        fallback.setLoading(true);
        fallback.setResult(success ? -1 : 0, new Intent());
        fallback.finish();
    }

    public final WebViewToolbarAltBinding getBinding() {
        return (WebViewToolbarAltBinding) this.binding.getValue();
    }

    /**
     * true makes the web view invisible, keeping its layout space, and fades in the progress bar;
     * false does the reverse.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            WebView webView = getBinding().wvContent;
            Checks.checkNotNullExpressionValue(webView, "wvContent");
            ViewExtensions.fadeOutInvisible(webView);
            ProgressBar progressBar = getBinding().pbContent;
            Checks.checkNotNullExpressionValue(progressBar, "pbContent");
            ViewExtensions.fadeIn(progressBar);
            return;
        }
        WebView webView2 = getBinding().wvContent;
        Checks.checkNotNullExpressionValue(webView2, "wvContent");
        ViewExtensions.fadeIn(webView2);
        ProgressBar progressBar2 = getBinding().pbContent;
        Checks.checkNotNullExpressionValue(progressBar2, "pbContent");
        ViewExtensions.fadeOutInvisible(progressBar2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        String url;
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(17, this));
        PlatformUtils.showGenericError(this);
        WebView webView = getBinding().wvContent;
        Checks.checkNotNullExpressionValue(webView, "wvContent");
        Context context = webView.getContext();
        // Clear stored cookies so the login page starts without an earlier session.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager instance = CookieManager.getInstance();
            // A null callback means the removal runs without notice of completion; flush then
            // writes the cleared cookie state to storage.
            instance.removeAllCookies(null);
            instance.flush();
        } else if (context != null) {
            CookieSyncManager createInstance = CookieSyncManager.createInstance(context);
            createInstance.startSync();
            CookieManager instance2 = CookieManager.getInstance();
            Checks.checkNotNullExpressionValue(instance2, "getInstance(...)");
            instance2.removeAllCookie();
            createInstance.stopSync();
            createInstance.sync();
        }
        // The login page is allowed to run scripts and to open windows from them.
        getBinding().wvContent.getSettings().setJavaScriptEnabled(true);
        getBinding().wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page events go to a client that holds this activity.
        getBinding().wvContent.setWebViewClient(new ScreenWebViewClient(this, 1));
        PsArrowBackButtonView psArrowBackButtonView = getBinding().btnBack;
        Checks.checkNotNullExpressionValue(psArrowBackButtonView, "btnBack");
        ViewExtensions.subscribeThrottledClicks(psArrowBackButtonView, new AlexaLwaFallbackAction(this, 0));
        // The URL is read only after cookies are cleared and the web view is set up, so the page
        // loads with a fresh session and the settings above.
        url = ((PsAlexaUrlsResult) this.alexaUrlsLazy.getValue()).getLwaFallbackUrl();
        getBinding().wvContent.loadUrl(url);
    }
}
