package net.rensatix.platform.lte;

import net.rensatix.platform.testing.AndroidHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.lte.onboarding.LteCollarPetFragment;
import app.lte.onboarding.LteCollarSetupFragment;
import app.lte.onboarding.OverviewFragment;
import app.lte.onboarding.PlugInFragment;
import app.lte.onboarding.ScanCradleFragment;
import app.lte.subscription.LteSubscriptionAssignedFragment;
import app.lte.subscription.LteSubscriptionSetupFragment;
import app.lte.subscription.LteSubscriptionWebviewFragment;
import app.lte.subscription.SubscriptionIntents;
import app.onboarding2.AssignPetToCollarScreen;
import app.onboarding2.DefaultScreen;
import app.onboarding2.SetupCollarScreen;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.stubs.StandInKeys;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding;
import net.rensatix.platform.views.lte.subscription.ActLteSubscription;
import net.rensatix.platform.views.rensatix.ActDashboard;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M1 LTE onboarding steps and M2 subscription, opened with the extras their callers put. */
@RunWith(RobolectricTestRunner.class)
public class LteOnboardingSubscriptionTest {

    @Before
    public void androidHost() {
        AndroidHost.startProviders();
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void onboardingGoesFromOverviewThroughPlugInToTheCradleScan() {
        ActLteOnboarding onboarding = Robolectric.buildActivity(ActLteOnboarding.class,
                ActLteOnboarding.createIntent(context, DefaultScreen.INSTANCE, null)).setup().get();
        waitFor(() -> current(onboarding) instanceof OverviewFragment);

        current(onboarding).requireView().findViewById(R.id.btn1).performClick();
        waitFor(() -> current(onboarding) instanceof PlugInFragment);

        current(onboarding).requireView().findViewById(R.id.materialButton_00c0).performClick();
        waitFor(() -> current(onboarding) instanceof ScanCradleFragment);
    }

    @Test
    public void onboardingResumesAtTheCollarStepTheHomesCollarCardsAskFor() {
        // As the home's collar list opens it (ClickHandler kind 13: a new pet item, a collar still to set up).
        ActLteOnboarding setup = Robolectric.buildActivity(ActLteOnboarding.class, ActLteOnboarding.createIntent(context,
                new SetupCollarScreen("collar-1", PsProductType.GPSLTE_COLLAR), null)).setup().get();
        waitFor(() -> current(setup) instanceof LteCollarSetupFragment);
        ActLteOnboarding assign = Robolectric.buildActivity(ActLteOnboarding.class, ActLteOnboarding.createIntent(context,
                new AssignPetToCollarScreen("collar-1", PsProductType.GPSLTE_COLLAR, true), null)).setup().get();
        waitFor(() -> current(assign) instanceof LteCollarPetFragment);
    }

    @Test
    public void subscriptionCheckWithoutALicenceAsksForAPlanAndSkipHandsOffToTheHome() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("gpsbasicservice/lte/license/collar-1", "{\"data\":{\"hasLicense\":false}}");
        // As the onboarding's collar step opens it (CollarUpdateAction: dashboard on finish).
        Intent intent = SubscriptionIntents.createIntent(ActLteSubscription.Companion, context, collar(), false, 4);
        ActLteSubscription subscription = Robolectric.buildActivity(ActLteSubscription.class, intent).setup().get();

        String body = ApiStandIn.awaitRequest("POST", "gpsbasicservice/lte/register/url").body;
        assertTrue(body, body.contains("\"thingName\":\"collar-1\"") && body.contains("\"petId\":\"pet-1\""));
        LteSubscriptionSetupFragment setup = (LteSubscriptionSetupFragment) current(subscription);
        waitFor(() -> setup.getBinding().button1.isEnabled()); // the plan's checkout is offered

        setup.getBinding().button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(subscription).getNextStartedActivity();
        assertEquals(ActDashboard.class.getName(), started.getComponent().getClassName());
        Intent home = started.getParcelableExtra("CONST_INTENT_TO_LAUNCH");
        assertEquals(ActLteHome.class.getName(), home.getComponent().getClassName());
        assertTrue(subscription.isFinishing());
    }

    @Test
    public void collarWithALicenceSkipsThePlanAndItsLetsGoOpensTheHome() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("gpsbasicservice/lte/license/collar-1", "{\"data\":{\"hasLicense\":true}}");
        ActLteSubscription subscription = Robolectric.buildActivity(ActLteSubscription.class,
                SubscriptionIntents.createIntent(ActLteSubscription.Companion, context, collar(), false, 4)).setup().get();
        waitFor(() -> current(subscription) instanceof LteSubscriptionAssignedFragment);
        assertTrue(ApiStandIn.requests().stream().noneMatch(request -> request.path.endsWith("lte/register/url")));

        current(subscription).requireView().findViewById(R.id.buttonCenterLoader).performClick();
        waitFor(() -> shadowOf(subscription).peekNextStartedActivity() != null);
        Intent home = shadowOf(subscription).getNextStartedActivity().getParcelableExtra("CONST_INTENT_TO_LAUNCH");
        assertEquals(ActLteHome.class.getName(), home.getComponent().getClassName());
    }

    /** M2: the plan button opens the checkout the backend handed out for this collar; nothing is paid there, no licence is assigned. */
    @Test
    public void planButtonOpensTheCheckoutWhichStaysUnpaid() throws java.io.IOException {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ActLteSubscription subscription = Robolectric.buildActivity(ActLteSubscription.class,
                SubscriptionIntents.createIntent(ActLteSubscription.Companion, context, collar(), false, 4)).setup().get();
        waitFor(() -> current(subscription) instanceof LteSubscriptionSetupFragment
                && ((LteSubscriptionSetupFragment) current(subscription)).getBinding().button1.isEnabled());
        ((LteSubscriptionSetupFragment) current(subscription)).getBinding().button1.performClick();
        waitFor(() -> current(subscription) instanceof LteSubscriptionWebviewFragment);
        LteSubscriptionWebviewFragment page = (LteSubscriptionWebviewFragment) current(subscription);
        android.webkit.WebView web = page.requireBinding().webView;
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String checkout = shadowOf(web).getLastLoadedUrl();
        assertTrue(checkout, checkout.startsWith(StandInKeys.baseUrl() + "checkout/") && checkout.contains("collar-1"));
        // What the web view would show and record: the stand-in's page, which is no thank-you page.
        try (java.io.InputStream in = new java.net.URL(checkout).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Not paid"));
        }
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, checkout, false);
        assertEquals(false, page.getSubscriptionViewModel().collarStatus.getValue());
        assertEquals(null, ApiStandIn.held("gpsbasicservice/lte/license/collar-1"));
    }

    private static PsProvisionedCollarAssociatedWithPet collar() {
        PsModelPet pet = new PsModelPet();
        pet.setPetId("pet-1");
        return new PsProvisionedCollarAssociatedWithPet("collar-1", PsProductType.GPSLTE_COLLAR, pet, false);
    }

    private static Fragment current(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                shown = fragment;
            }
        }
        return shown;
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
