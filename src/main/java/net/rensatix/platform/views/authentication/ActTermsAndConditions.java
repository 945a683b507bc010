/*
 * Displays a web page inside this activity. The URL, title and page kind come from the launching
 * intent's extras under "CONST_WEB_LINK", "CONST_WEB_TITLE" and "CONST_WEB_TYPE". onCreate does
 * all the work in one pass: it registers back handling, sets the content from the lazily built
 * binding, loads the URL if one is present, fills the title, records analytics for three known
 * page kinds, and wires the toolbar back button.
 */
package net.rensatix.platform.views.authentication;

import kotlin.LazyThreadSafetyMode;

import app.ui.binding.ActTermsBinding;

import strings.StringChecks;

import uiutils.CollarUiUtilsKt;

import app.collar.state.ScreenArgsResolver;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.ScreenBackCallback;

import app.di.AppServicesKt;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import app.base2.InjectingActivity;
import app.base2.BaseMqttActivity;
import app.base2.BindingFactory;
import app.authentication.TermsWebViewClient;
import kotlin.jvm.internal.Intrinsics;

public final class ActTermsAndConditions extends InjectingActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built on the first getBinding call. LazyThreadSafetyMode.NONE does no locking, so it must
     * only be read from one thread, here the UI thread that runs onCreate.
     */
    public final kotlin.Lazy binding = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 2));

    public ActTermsAndConditions() {
        super(2);
    }

    public final ActTermsBinding getBinding() {
        return (ActTermsBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ScreenBackCallback(2, this));
        setContentView(getBinding().root);
        String string = null;
        // Null when the intent has no extras or lacks this key.
        final String string2 = getIntent().getExtras() != null ? getIntent().getExtras().getString("CONST_WEB_LINK") : null;
        ActTermsBinding binding = getBinding();
        // A blank link counts as absent. For "   ", string stays null and the WebView block below
        // is skipped, leaving the page empty under the title.
        if (string2 != null && !StringChecks.isBlank(string2)) {
            string = string2;
        }
        if (string != null) {
            // JavaScript and DOM storage are switched on before loadUrl, so the first load already
            // runs with them.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            WebView webViewTncWebView = binding.webView;
            webViewTncWebView.getSettings().setDomStorageEnabled(true);
            webViewTncWebView.setWebViewClient(new TermsWebViewClient(this, string2));
            webViewTncWebView.loadUrl(string);
        }
        String string3 = getIntent().getExtras() != null ? getIntent().getExtras().getString("CONST_WEB_TITLE") : null;
        // A missing title shows as empty text.
        getBinding().titleView.setText(string3 == null ? "" : string3);
        String string4 = getIntent().getExtras() != null ? getIntent().getExtras().getString("CONST_WEB_TYPE") : null;
        if (string4 != null) {
            // The hash picks a case and equals confirms it, so another string with the same hash
            // records nothing. A missing or unknown type skips analytics entirely.
            switch (string4.hashCode()) {
                case 1248458298:
                    if (string4.equals("CONST_LEGAL_VULNERABILITY")) {
                        Bundle bundle2 = new Bundle();
                        // Each known type logs its event to PsApplication.analyticsRecorder when
                        // one is set, and always to AppServicesKt.getAnalytics(), both with one
                        // empty Bundle. It then calls logAnalyticsEvent with a separate name.
                        app.analytics.AnalyticsRecorder analyticsRecorder = PsApplication.analyticsRecorder;
                        // A null recorder only skips this call; the other two logs still run.
                        if (analyticsRecorder != null) {
                            analyticsRecorder.record("app_legal_vulnerability_disclosure_viewed", PsDataAnalyticType.EVENT, bundle2);
                        }
                        AppServicesKt.getAnalytics().logEvent("app_legal_vulnerability_disclosure_viewed", bundle2);
                        logAnalyticsEvent("app_vulnerability_disclosure");
                        break;
                    }
                    break;
                case 1479792965:
                    if (string4.equals("CONST_LEGAL_TERMS")) {
                        Bundle bundle3 = new Bundle();
                        app.analytics.AnalyticsRecorder analyticsRecorder2 = PsApplication.analyticsRecorder;
                        if (analyticsRecorder2 != null) {
                            analyticsRecorder2.record("app_legal_terms_conditions_viewed", PsDataAnalyticType.EVENT, bundle3);
                        }
                        AppServicesKt.getAnalytics().logEvent("app_legal_terms_conditions_viewed", bundle3);
                        logAnalyticsEvent("app_terms_and_conditions");
                        break;
                    }
                    break;
                case 1555937222:
                    if (string4.equals("CONST_LEGAL_PRIVACY")) {
                        Bundle bundle4 = new Bundle();
                        app.analytics.AnalyticsRecorder analyticsRecorder3 = PsApplication.analyticsRecorder;
                        if (analyticsRecorder3 != null) {
                            analyticsRecorder3.record("app_legal_privacy_policy_viewed", PsDataAnalyticType.EVENT, bundle4);
                        }
                        AppServicesKt.getAnalytics().logEvent("app_legal_privacy_policy_viewed", bundle4);
                        logAnalyticsEvent("app_privacy_policy");
                        break;
                    }
                    break;
            }
        }
        PsArrowBackButtonView psArrowBackButtonView = getBinding().backButton;
        Intrinsics.checkNotNullExpressionValue(psArrowBackButtonView, "ivToolbarBack");
        CollarUiUtilsKt.setOnClickAction(psArrowBackButtonView, (kotlin.jvm.functions.Function0) new ScreenArgsResolver(6, this));
    }
}
