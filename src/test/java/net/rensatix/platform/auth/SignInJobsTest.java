/*
 * Drives the sign-in jobs under Robolectric against ApiStandIn, with ShadowCognitoEndpoint
 * installed for every test. It covers the signed-in splash choosing the dashboard, the sign-up and
 * sign-in entries, the terms page and its mail link, sign-in by email and code with the consent
 * upload, a wrong code, sign-out and a session whose sign-in is too old. Each test builds
 * activities in order and lets work finish, either by moving the main looper on or by
 * ApiStandIn.await. It then checks the next started intent, the fragments, AppPreferences, the
 * database or the requests ApiStandIn recorded.
 */
package net.rensatix.platform.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.authentication.AuthCodeFragment;
import app.authentication.AuthEmailFragment;
import app.authentication.AuthNotificationsFragment;
import app.devices.ProductSummaryRepository;
import app.network.ApiDirectoryServiceFactory;
import app.prefs.AppPreferences;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.ActSignInPreDashboard;
import net.rensatix.platform.views.ActSignUpDashboard;
import net.rensatix.platform.views.ActSplash;
import net.rensatix.platform.views.authentication.ActAuthentication;
import net.rensatix.platform.views.authentication.ActTermsAndConditions;
import net.rensatix.platform.views.rensatix.ActDashboard;
import net.rensatix.platform.views.rensatix.settings.ActSettings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs A2 (signed-in splash) and B1-B5 (sign-up, sign-in, code authentication, terms, logout). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class SignInJobsTest {
    /**
     * Terms URL that the locale answer carries. The terms test expects the WebView to have loaded
     * exactly this value.
     */
    private static final String TERMS = "https://legal.example.test/terms.html";
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void standIn() {
        ApiStandIn.start();
        // Before each test, the locale answer gives consent version 7 with terms and privacy URLs.
        // The consent test looks for that version in the uploaded body, and the terms test looks
        // for the terms URL on the page.
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"pool\",\"region\":\"us-east-1\","
                + "\"iot_endpoint\":\"iot\",\"consent\":{\"version\":\"7\",\"urls\":{\"termsAndConditions\":\"" + TERMS
                + "\",\"privacyPolicy\":\"https://legal.example.test/privacy.html\"}}}}");
    }

    @Test
    public void signedInSplashOpensTheDashboardWithItsOnlyProduct() {
        // The splash treats the user as signed in, so the choice of next screen depends on the
        // stored product summaries.
        AppPreferences.setLoggedOut(false);
        PsProductSummary door = new PsProductSummary("door-1", "connected", null, null, "Back door", PsProductType.PRISANO, null, null);
        new ProductSummaryRepository(PsDatabaseCompanion.getInstance(context).gpsbDao(), ApiDirectoryServiceFactory.create())
                .saveSummaries(List.of(door));

        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();

        // The intent is read without moving the looper on. With exactly one product, the dashboard
        // is already started, with that product, by the time setup returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActDashboard.class.getName(), next.getComponent().getClassName());
        // The extra is compared by equals with the saved summary.
        assertEquals(door, next.getParcelableExtra("CONST_INTENT_KEY_PRODUCT_SUMMARY"));
        assertTrue(splash.isFinishing());

        // with a second product the splash waits, then opens the dashboard with no one product
        new ProductSummaryRepository(PsDatabaseCompanion.getInstance(context).gpsbDao(), ApiDirectoryServiceFactory.create())
                .saveSummaries(List.of(door, new PsProductSummary("feeder-1", "connected", null, null, "Feeder", PsProductType.SELRETRA, null, null)));
        ActSplash again = Robolectric.buildActivity(ActSplash.class).setup().get();
        // With two products, the dashboard is only started after looper time passes, so five
        // seconds is given before the intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(ActDashboard.class.getName(), home.getComponent().getClassName());
        assertNull(home.getParcelableExtra("CONST_INTENT_KEY_PRODUCT_SUMMARY"));
    }

    @Test
    public void signUpAndSignInEntriesOpenTheAuthentication() {
        ActSignUpDashboard signUp = Robolectric.buildActivity(ActSignUpDashboard.class).setup().get();
        Intent auth = shadowOf(signUp).getNextStartedActivity();
        assertEquals(ActAuthentication.class.getName(), auth.getComponent().getClassName());
        // The default passed to getBooleanExtra is the opposite of the value expected. A missing
        // extra therefore fails the assertion, both here (false expected true) and for sign-in
        // below (true expected false).
        assertTrue(auth.getBooleanExtra("ARG_SAVE_SIGNING_UP", false));
        assertTrue(signUp.isFinishing());

        ActSignInPreDashboard signIn = Robolectric.buildActivity(ActSignInPreDashboard.class).setup().get();
        auth = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ActAuthentication.class.getName(), auth.getComponent().getClassName());
        assertFalse(auth.getBooleanExtra("ARG_SAVE_SIGNING_UP", true));
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void termsLinkOfTheEmailStepShowsTheLocaleTermsPage() {
        ActAuthentication auth = Robolectric.buildActivity(ActAuthentication.class,
                new Intent(context, ActAuthentication.class).putExtra("ARG_SAVE_SIGNING_UP", true)).setup().get();
        AuthEmailFragment email = (AuthEmailFragment) auth.getSupportFragmentManager().findFragmentByTag(AuthEmailFragment.class.getName());
        // The terms checkbox becomes enabled once the locale answer has arrived, so the terms link
        // is clicked only after the URL is known.
        ApiStandIn.await("the locale", () -> email.getBinding().cbTermsAndConditions.isEnabled());

        email.getBinding().btnTermsAndConditions.performClick();
        Intent terms = shadowOf(auth).getNextStartedActivity();
        assertEquals(ActTermsAndConditions.class.getName(), terms.getComponent().getClassName());

        ActTermsAndConditions page = Robolectric.buildActivity(ActTermsAndConditions.class, terms).setup().get();
        // The WebView's last loaded URL is the terms URL from the locale answer, and the title is
        // the signup_agree_terms string.
        assertEquals(TERMS, shadowOf(page.getBinding().webView).getLastLoadedUrl());
        assertEquals(context.getString(net.rensatix.platform.R.string.signup_agree_terms), page.getBinding().titleView.getText().toString());
    }

    /** B4: a mail link of the terms page that no mail app can take shows the error once; the WebView is not left to load it (a second error). */
    @Test
    public void mailLinkOfTheTermsPageThatCannotBeMailedShowsTheErrorAndIsNotLoaded() {
        ActAuthentication auth = Robolectric.buildActivity(ActAuthentication.class,
                new Intent(context, ActAuthentication.class).putExtra("ARG_SAVE_SIGNING_UP", true)).setup().get();
        AuthEmailFragment email = (AuthEmailFragment) auth.getSupportFragmentManager().findFragmentByTag(AuthEmailFragment.class.getName());
        ApiStandIn.await("the locale", () -> email.getBinding().cbTermsAndConditions.isEnabled());
        email.getBinding().btnTermsAndConditions.performClick();
        ActTermsAndConditions page = Robolectric.buildActivity(ActTermsAndConditions.class, shadowOf(auth).getNextStartedActivity()).setup().get();

        // the user taps the page's mail link, as the WebView hands it to its client
        android.webkit.WebView web = page.getBinding().webView;
        android.net.Uri link = android.net.Uri.parse("mailto:legal@example.test?subject=Terms");
        // A WebResourceRequest is built by hand as a tap in the main frame: a gesture, a GET and
        // no redirect. This is what the page's WebViewClient receives when a link is tapped.
        android.webkit.WebResourceRequest tap = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // true from shouldOverrideUrlLoading means the WebView does not load the link itself.
        assertTrue("the mail link is kept from the WebView", shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap));
        // Runs the work that the client posted to the main looper, so the error dialog is showing
        // when it is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emailAndCodeSignInUploadsTheConsentAndAsksForNotifications() {
        ApiStandIn.holdUser("ann@example.test");
        // The address is typed with capitals, while the user and the code are looked up in lower
        // case. The test passes only if the case difference does not stop the sign-in.
        AuthCodeFragment code = codeStepFor("Ann@Example.test");
        type(code, ApiStandIn.codeSentTo("ann@example.test"));

        // Waits for a PATCH to the consent path. Its body must carry version 7 from the locale
        // answer.
        ApiStandIn.Request consent = ApiStandIn.awaitRequest("PATCH", "directoryservice/account/consent");
        assertTrue(consent.body, consent.body.contains("\"version\":\"7\""));
        ApiStandIn.await("the notifications step", () -> code.getParentFragmentManager().findFragmentByTag(AuthNotificationsFragment.class.getName()) != null);
        assertTrue(AppPreferences.isAuthenticated());
    }

    @Test
    public void wrongCodeIsRefusedAndClearedThenTheRightOneSignsIn() {
        ApiStandIn.holdUser("ann@example.test");
        AuthCodeFragment code = codeStepFor("ann@example.test");
        String sent = ApiStandIn.codeSentTo("ann@example.test");
        StringBuilder wrong = new StringBuilder();
        // Each digit is shifted by one, with 9 wrapping to 0, so every position is wrong and still
        // a digit. For example, "409" gives "510". This assumes the sent code holds only digits.
        sent.chars().forEach(digit -> wrong.append((char) ('0' + (digit - '0' + 1) % 10)));
        type(code, wrong.toString());

        ApiStandIn.await("the code error", () -> code.getBinding().tvEmailError.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(net.rensatix.platform.R.string.settings_callback_description), code.getBinding().tvEmailError.getText().toString());
        // The sixth code field is empty after the refusal, and the user is still not
        // authenticated.
        assertEquals("", code.getBinding().etCode6.getText().toString());
        assertFalse(AppPreferences.isAuthenticated());
        // The right code typed into the same fields still signs in, so a refused code does not end
        // the step.
        type(code, sent);
        ApiStandIn.await("the notifications step", () -> code.getParentFragmentManager().findFragmentByTag(AuthNotificationsFragment.class.getName()) != null);
    }

    /** Opens the sign-in as ActSignInPreDashboard does, types an address missing its ending (refused), agrees to the terms and sends the whole address: the code step. */
    private AuthCodeFragment codeStepFor(String typed) {
        // Gives the device a fixed ANDROID_ID before the authentication activity is built.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ActAuthentication auth = Robolectric.buildActivity(ActAuthentication.class,
                new Intent(context, ActAuthentication.class).putExtra("ARG_SAVE_SIGNING_UP", false)).setup().get();
        AuthEmailFragment email = (AuthEmailFragment) auth.getSupportFragmentManager().findFragmentByTag(AuthEmailFragment.class.getName());
        ApiStandIn.await("the locale", () -> email.getBinding().cbTermsAndConditions.isEnabled());
        email.getBinding().etEmail.setText(typed.replace(".test", "")); // the address's ending forgotten
        // Agreeing to the terms with the bad address shows the format error and leaves the send
        // button disabled. Only then is the full address typed and sent.
        email.getBinding().cbTermsAndConditions.performClick();
        ApiStandIn.await("the address's error", () -> email.getBinding().tvEmailError.isShown());
        assertEquals(context.getString(net.rensatix.platform.R.string.error_family_sharing_email_format_message), email.getBinding().tvEmailError.getText().toString());
        assertFalse(email.getBinding().btnNotGetStarted.isEnabled());
        email.getBinding().etEmail.setText(typed);
        email.getBinding().btnNotGetStarted.performClick();
        ApiStandIn.await("the code step", () -> auth.getSupportFragmentManager().findFragmentByTag(AuthCodeFragment.class.getName()) != null);
        return (AuthCodeFragment) auth.getSupportFragmentManager().findFragmentByTag(AuthCodeFragment.class.getName());
    }

    /**
     * Puts one character into each of the six code fields. digits must have at least six
     * characters, or substring throws StringIndexOutOfBoundsException.
     */
    private static void type(AuthCodeFragment code, String digits) {
        for (int i = 0; i < 6; i++) {
            code.getCodeFields()[i].setText(digits.substring(i, i + 1));
        }
    }

    @Test
    public void signOutClearsTheSessionAndTheStoredProductsAndReturnsToTheSplash() {
        ApiStandIn.signIn("ann@example.test");
        AppPreferences.setLoggedOut(false);
        ProductSummaryRepository summaries = new ProductSummaryRepository(PsDatabaseCompanion.getInstance(context).gpsbDao(), ApiDirectoryServiceFactory.create());
        summaries.saveSummaries(List.of(new PsProductSummary("door-1", "connected", null, null, "Back door", PsProductType.PRISANO, null, null)));

        // The redirect extra makes ActSettings sign out during setup. The checks that follow read
        // its result without any further input.
        ActSettings settings = Robolectric.buildActivity(ActSettings.class, new Intent(context, ActSettings.class)
                .putExtra("CONST_SCREEN_REDIRECT", ActSettings.CONST_SCREEN_SETTINGS_SIGN_OUT)).setup().get();

        assertEquals(ActSplash.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertFalse(AppPreferences.isAuthenticated());
        assertNull(PsApplication.cognitoManager().session);
        // Awaited rather than asserted at once, so the product tables may be cleared after setup
        // returns.
        ApiStandIn.await("the cleared tables", () -> summaries.loadSummaries().isEmpty());
    }

    @Test
    public void signInOlderThanTwoYearsIsNotSentAndAsksToSignInAgain() {
        ApiStandIn.signIn("ann@example.test");
        AppPreferences.setLoggedOut(false);
        ApiStandIn.hold("directoryservice/account", "{\"data\":{\"email\":\"ann@example.test\"}}");
        long now = System.currentTimeMillis() / 1000;
        // The payload's auth_time is three years back (3 × 365 × 24 × 3600 = 94,608,000 seconds),
        // while exp is an hour ahead. The token has not expired, but its sign-in is older than two
        // years.
        String token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"sub\":\"s\",\"auth_time\":" + (now - 3L * 365 * 24 * 3600) + ",\"exp\":" + (now + 3600) + "}").getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        PsApplication.cognitoManager().session = new CognitoUserSession(new CognitoIdToken(token), new CognitoAccessToken(token), new CognitoRefreshToken("r"));

        // Holds either the answer or the error, whichever arrives first, so the wait ends in both
        // cases.
        Object[] result = new Object[1];
        ApiDirectoryServiceFactory.create().getAccount().subscribeOn(Schedulers.io()).subscribe(answer -> result[0] = answer, error -> result[0] = error);
        ApiStandIn.await("the call's end", () -> result[0] != null);

        // No request to the account path was recorded, so the call was stopped before it was sent.
        assertTrue(ApiStandIn.requests().stream().noneMatch(request -> request.path.endsWith("/account")));
        Intent prompt = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(ActSettings.class.getName(), prompt.getComponent().getClassName());
        assertTrue(prompt.getBooleanExtra("CONST_INTENT_LOGOUT_REQUESTED", false));
    }

    /** A2: Login tapped while the signed-in splash waits opens the sign-in only; the dashboard does not follow over it. */
    @Test
    public void loginTappedWhileTheSplashWaitsOpensOnlyTheSignIn() {
        AppPreferences.setLoggedOut(false);
        new ProductSummaryRepository(PsDatabaseCompanion.getInstance(context).gpsbDao(), ApiDirectoryServiceFactory.create()).saveSummaries(List.of(
                new PsProductSummary("door-1", "connected", null, null, "Back door", PsProductType.PRISANO, null, null),
                new PsProductSummary("feeder-1", "connected", null, null, "Feeder", PsProductType.SELRETRA, null, null)));
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        // Login is clicked before any looper time passes, while the splash with two products is
        // still waiting.
        splash.getBinding().btnLogin.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(ActSignInPreDashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes intents in the order they were started. A second null read
        // means the dashboard was not started after the sign-in screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
