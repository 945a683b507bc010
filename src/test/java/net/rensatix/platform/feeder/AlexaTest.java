package net.rensatix.platform.feeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import alexa.linking.ScreenSource;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkAccountStatus;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLwaFallback;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Alexa account linking (I6) and Alexa device discovery (I7), as the feeder's Alexa settings open them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class AlexaTest {
    private static final String URLS = "{\"data\":{\"alexaAppUrl\":\"alexa://skill\",\"lwaFallbackUrl\":\"https://lwa.example/login\","
            + "\"deviceSettingsUrls\":{\"US\":\"https://alexa.example/devices/us\",\"DE\":\"https://alexa.example/devices/de\"}}}";
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("alexaservice/alexa/url", URLS);
    }

    @Test
    public void linkingRunsTheLoginPageAndReportsItsOutcome() {
        // As the Alexa settings' link button (AlexaClickAction) opens it for a feeder not linked yet.
        Intent linkIntent = ActAlexaLinkingAccount.createIntent(context, ScreenSource.SETTINGS, "feeder1", false);
        ActAlexaLinkingAccount linking = Robolectric.buildActivity(ActAlexaLinkingAccount.class, linkIntent).setup().get();
        click(linking.findViewById(R.id.firstButton_8));
        ApiStandIn.awaitRequest("GET", "alexaservice/alexa/url");
        ApiStandIn.await("the login page", () -> shadowOf(linking).peekNextStartedActivityForResult() != null);
        Intent loginIntent = shadowOf(linking).getNextStartedActivityForResult().intent;
        assertEquals(ActAlexaLwaFallback.class.getName(), loginIntent.getComponent().getClassName());

        ActAlexaLwaFallback login = Robolectric.buildActivity(ActAlexaLwaFallback.class, loginIntent).setup().get();
        WebView page = login.getBinding().wvContent;
        assertEquals("https://lwa.example/login", shadowOf(page).getLastLoadedUrl());
        navigate(page, context.getString(R.string.nop_client_app_main_url) + "?code=1");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Linked at the login page: the screen waits for the skill's confirmation, none comes within its minute.
        shadowOf(linking).receiveResult(loginIntent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Intent statusIntent = shadowOf(linking).getNextStartedActivity();
        ActAlexaLinkAccountStatus status = Robolectric.buildActivity(ActAlexaLinkAccountStatus.class, statusIntent).setup().get();
        assertEquals("Linking failed", status.getBinding().title.getText().toString());
        assertEquals("Try again", status.getBinding().button.getText().toString());
        assertTrue(linking.isFinishing());

        ActAlexaLwaFallback denied = Robolectric.buildActivity(ActAlexaLwaFallback.class, loginIntent).setup().get();
        navigate(denied.getBinding().wvContent, "https://lwa.example/login?error=access_denied");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).getResultCode());
    }

    @Test
    public void deviceDiscoveryLoadsTheUsSettingsPageAndClosesWithoutOne() {
        HashMap<String, String> pages = new HashMap<>();
        pages.put("US", "https://alexa.example/devices/us");
        pages.put("DE", "https://alexa.example/devices/de");
        ActAlexaDeviceDiscovery discovery = Robolectric.buildActivity(ActAlexaDeviceDiscovery.class,
                discoveryIntent(new PsAlexaUrlsResult("alexa://skill", "https://lwa.example/login", pages))).setup().get();
        assertEquals("https://alexa.example/devices/us", shadowOf(discovery.getBinding().webView).getLastLoadedUrl());
        assertTrue(!discovery.isFinishing());

        ActAlexaDeviceDiscovery none = Robolectric.buildActivity(ActAlexaDeviceDiscovery.class,
                discoveryIntent(new PsAlexaUrlsResult("alexa://skill", "https://lwa.example/login", new HashMap<>()))).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(context.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    /** The extras that the Alexa settings' reorders button (AlexaClickAction 1) puts for a linked feeder. */
    private Intent discoveryIntent(PsAlexaUrlsResult urls) {
        return new Intent(context, ActAlexaDeviceDiscovery.class).putExtra("CONST_THING_NAME", "feeder1").putExtra("alexa_url", urls);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The login page moving on to url, as the web view reports it to the screen's client. */
    private static void navigate(WebView page, String url) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
