/*
 * Robolectric tests for the feeder's Alexa screens: the settings cards, account linking through a
 * login web page, and device discovery. Each test runs against ApiStandIn, which the setup starts,
 * signs in to and loads with the Alexa URL payload. Robolectric records started activities instead
 * of launching them, so each test takes the recorded intent, builds the next screen from it and
 * hands results back with receiveResult. The click and navigate helpers idle the main looper
 * afterwards, so posted work and the screens' handlers run before the assertions.
 */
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
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import alexa.linking.ScreenSource;
import app.pelvetec.AlexaReplenishmentFragment;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult;
import net.rensatix.platform.databinding.FragSmfSettingsAlexaReplenishmentBinding;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkAccountStatus;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLwaFallback;
import net.rensatix.platform.views.selretra.settings.ActSmfSettings;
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
    /**
     * Alexa URL payload: app URL, fallback login URL and a per-country map of device settings
     * pages with US and DE entries. The linking tests use the fallback URL, and the last test
     * swaps it out with replace.
     */
    private static final String URLS = "{\"data\":{\"alexaAppUrl\":\"alexa://skill\",\"lwaFallbackUrl\":\"https://lwa.example/login\","
            + "\"deviceSettingsUrls\":{\"US\":\"https://alexa.example/devices/us\",\"DE\":\"https://alexa.example/devices/de\"}}}";
    /**
     * Used to build intents and read string resources such as the app's main URL.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Runs before each test, so every test starts signed in, with URLS held as the answer for the
     * Alexa URL path.
     */
    @Before
    public void signIn() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("alexaservice/alexa/url", URLS);
    }

    @Test
    public void alexaSettingsCardsShowTheirTitlesAndTheAccountCardOpensLinking() {
        // The screen constant both selects the settings page and is the tag used below to find its
        // fragment.
        Intent intent = ActSmfSettings.createIntent(context, "feeder1", "CONST_SCREEN_SETTINGS_SELRETRA_REPLENISHMENT");
        ActSmfSettings host = Robolectric.buildActivity(ActSmfSettings.class, intent).setup().get();
        FragSmfSettingsAlexaReplenishmentBinding shown = ((AlexaReplenishmentFragment) host.getSupportFragmentManager()
                .findFragmentByTag("CONST_SCREEN_SETTINGS_SELRETRA_REPLENISHMENT")).getBinding();
        // The link button turns enabled only once the Alexa status has loaded, so the texts are
        // checked after that.
        ApiStandIn.await("the Alexa status", shown.alexaLinkButton::isEnabled);
        // words ends every text with a space, so "Alexa account " matches the title followed by
        // any status text; the message shows the actual words if this fails.
        assertTrue(words(shown.alexaLinkButton), words(shown.alexaLinkButton).startsWith("Alexa account "));
        // Exactly the title plus its trailing space: the reorders card shows no other text.
        assertEquals("Alexa reorders ", words(shown.alexaReordersButton));
        click(shown.alexaLinkButton);
        assertEquals(ActAlexaLinkingAccount.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The words a view shows: its texts, in order. */
    private static String words(View view) {
        // A TextView (a Button included) gives its text and one space, so a card whose only text
        // is "Alexa reorders" yields "Alexa reorders ".
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        // The instanceof check sits in the loop condition, so a view that is neither a TextView
        // nor a group adds nothing; children are walked depth first, in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(words(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void linkingRunsTheLoginPageAndReportsItsOutcome() {
        // As the Alexa settings' link button (AlexaClickAction) opens it for a feeder not linked yet.
        Intent linkIntent = ActAlexaLinkingAccount.createIntent(context, ScreenSource.SETTINGS, "feeder1", false);
        ActAlexaLinkingAccount linking = Robolectric.buildActivity(ActAlexaLinkingAccount.class, linkIntent).setup().get();
        // Starts linking; the screen first fetches the Alexa URLs, which the next line waits for.
        click(linking.findViewById(R.id.firstButton_8));
        ApiStandIn.awaitRequest("GET", "alexaservice/alexa/url");
        // peek waits without consuming the intent; the get on the next line then takes it.
        ApiStandIn.await("the login page", () -> shadowOf(linking).peekNextStartedActivityForResult() != null);
        Intent loginIntent = shadowOf(linking).getNextStartedActivityForResult().intent;
        assertEquals(ActAlexaLwaFallback.class.getName(), loginIntent.getComponent().getClassName());

        // The login screen is built by hand from the recorded intent and loads the payload's
        // fallback URL.
        ActAlexaLwaFallback login = Robolectric.buildActivity(ActAlexaLwaFallback.class, loginIntent).setup().get();
        WebView page = login.getBinding().wvContent;
        assertEquals("https://lwa.example/login", shadowOf(page).getLastLoadedUrl());
        // A redirect to the app's main URL with a code parameter counts as a successful login: the
        // screen finishes with RESULT_OK.
        navigate(page, context.getString(R.string.nop_client_app_main_url) + "?code=1");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Linked at the login page: the screen waits for the skill's confirmation, none comes within its minute.
        shadowOf(linking).receiveResult(loginIntent, Activity.RESULT_OK, null);
        // 61 seconds is just past that minute, so the timeout path runs and the failure status
        // screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Intent statusIntent = shadowOf(linking).getNextStartedActivity();
        ActAlexaLinkAccountStatus status = Robolectric.buildActivity(ActAlexaLinkAccountStatus.class, statusIntent).setup().get();
        assertEquals("Linking failed", status.getBinding().title.getText().toString());
        assertEquals("Try again", status.getBinding().button.getText().toString());
        assertTrue(linking.isFinishing());

        // A fresh login screen from the same intent; an access_denied error in the redirect makes
        // it finish with RESULT_CANCELED instead.
        ActAlexaLwaFallback denied = Robolectric.buildActivity(ActAlexaLwaFallback.class, loginIntent).setup().get();
        navigate(denied.getBinding().wvContent, "https://lwa.example/login?error=access_denied");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).getResultCode());
    }

    /**
     * I6 at the Alexa login page (the REST stand-in serves it): refused, the page sends the app back with access_denied
     * and nothing is linked; signed in, the skill is enabled and the backend's alexa-skill-enabled reaches the user's
     * live channel, so the status screen says the account is linked.
     */
    @Test
    public void signingInAtTheLoginPageEnablesTheSkillAndTheAccountIsLinked() throws Exception {
        android.app.Application application = ApplicationProvider.getApplicationContext();
        String login = net.rensatix.platform.stubs.StandInKeys.baseUrl() + "alexaservice/alexa/signin?state=DE&redirect_uri="
                + Uri.encode(context.getString(R.string.nop_client_app_main_url));
        ApiStandIn.hold("alexaservice/alexa/url", URLS.replace("https://lwa.example/login", login));
        // The live channel, bound as the app binds it: the backend names its endpoint and the group Ann owns.
        android.provider.Settings.Secure.putString(application.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "phone-2");
        app.prefs.AppPreferences.setLoggedOut(false);
        app.prefs.AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "phone-2").commit();
        // The locale answer supplies the identity pool, region and IoT endpoint the live channel
        // connects to.
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"eu-west-1:pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"live.iot.eu-west-1.stand-in\",\"region\":\"eu-west-1\"}}");
        // One accepted sharing entry, giving the owner whose group the channel subscribes to.
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[{\"email\":\"ann@example.com\","
                + "\"ownerId\":\"owner-2\",\"userId\":\"owner-2\",\"nickname\":null,\"status\":\"ACCEPTED\"}]}");
        // The service is created directly and its binder registered, so the app's bindService to
        // PsMqttService receives it.
        net.rensatix.platform.service.PsMqttService service = Robolectric.buildService(net.rensatix.platform.service.PsMqttService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, net.rensatix.platform.service.PsMqttService.class), service.onBind(null));

        Intent linkIntent = ActAlexaLinkingAccount.createIntent(context, ScreenSource.SETTINGS, "feeder2", false);
        ActAlexaLinkingAccount linking = Robolectric.buildActivity(ActAlexaLinkingAccount.class, linkIntent).setup().get();
        // Waits for a subscription before linking starts, so the skill-enabled message has a
        // listener to reach.
        ApiStandIn.await("the live channel", () -> !net.rensatix.platform.stubs.IotStandIn.subscriptions().isEmpty());
        click(linking.findViewById(R.id.firstButton_8));
        ApiStandIn.await("the login page", () -> shadowOf(linking).peekNextStartedActivityForResult() != null);
        Intent loginIntent = shadowOf(linking).getNextStartedActivityForResult().intent;
        // Cleared so the peek after the refusal sees only activities started from then on.
        shadowOf(linking).clearNextStartedActivities();
        ActAlexaLwaFallback refused = Robolectric.buildActivity(ActAlexaLwaFallback.class, loginIntent).setup().get();
        assertEquals(login, shadowOf(refused.getBinding().wvContent).getLastLoadedUrl());
        navigate(refused.getBinding().wvContent, submit(login, "no"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        // Two seconds pass with no status screen: a refused login starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, shadowOf(linking).peekNextStartedActivity());

        // Signed in on the page instead: the skill is enabled.
        ActAlexaLwaFallback signedIn = Robolectric.buildActivity(ActAlexaLwaFallback.class, loginIntent).setup().get();
        navigate(signedIn.getBinding().wvContent, submit(login, "yes"));
        assertEquals(Activity.RESULT_OK, shadowOf(signedIn).getResultCode());
        // The login result is handed back by hand, as Robolectric does not deliver it.
        shadowOf(linking).receiveResult(loginIntent, Activity.RESULT_OK, null);
        // The confirmation comes in asynchronously over the live channel, so the status screen is
        // awaited rather than read at once.
        ApiStandIn.await("the skill enabled", () -> shadowOf(linking).peekNextStartedActivity() != null);
        ActAlexaLinkAccountStatus status = Robolectric.buildActivity(ActAlexaLinkAccountStatus.class, shadowOf(linking).getNextStartedActivity()).setup().get();
        assertEquals("Account linked", status.getBinding().title.getText().toString());
    }

    /** The login page's answer (allow yes or no) as its form sends it: where the page sends the web view next. */
    private static String submit(String page, String allow) throws java.io.IOException {
        java.net.HttpURLConnection form = (java.net.HttpURLConnection) new java.net.URL(page + "&allow=" + allow).openConnection();
        form.setInstanceFollowRedirects(false);
        assertEquals(302, form.getResponseCode());
        return form.getHeaderField("Location");
    }

    @Test
    public void deviceDiscoveryLoadsTheUsSettingsPageAndClosesWithoutOne() {
        // Both countries are present; the screen is expected to pick the US page.
        HashMap<String, String> pages = new HashMap<>();
        pages.put("US", "https://alexa.example/devices/us");
        pages.put("DE", "https://alexa.example/devices/de");
        ActAlexaDeviceDiscovery discovery = Robolectric.buildActivity(ActAlexaDeviceDiscovery.class,
                discoveryIntent(new PsAlexaUrlsResult("alexa://skill", "https://lwa.example/login", pages))).setup().get();
        assertEquals("https://alexa.example/devices/us", shadowOf(discovery.getBinding().webView).getLastLoadedUrl());
        assertTrue(!discovery.isFinishing());

        // With an empty map there is no page to load, so the screen finishes at once and shows the
        // something_went_wrong toast.
        ActAlexaDeviceDiscovery none = Robolectric.buildActivity(ActAlexaDeviceDiscovery.class,
                discoveryIntent(new PsAlexaUrlsResult("alexa://skill", "https://lwa.example/login", new HashMap<>()))).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(context.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    /** The extras that the Alexa settings' reorders button (AlexaClickAction 1) puts for a linked feeder. */
    private Intent discoveryIntent(PsAlexaUrlsResult urls) {
        // The thing name and the URL result under the keys the discovery screen reads.
        return new Intent(context, ActAlexaDeviceDiscovery.class).putExtra("CONST_THING_NAME", "feeder1").putExtra("alexa_url", urls);
    }

    private static void click(View view) {
        view.performClick();
        // One second of idling lets posted work from the click run, for example the linking
        // screen's request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The login page moving on to url, as the web view reports it to the screen's client. */
    private static void navigate(WebView page, String url) {
        // Calls the screen's WebViewClient directly with a main-frame GET redirect, which is how
        // the tests drive the login and result handling; the return value is not used.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        // Lets anything the client posted, such as finishing the screen, run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
