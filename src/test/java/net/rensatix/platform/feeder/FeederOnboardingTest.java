package net.rensatix.platform.feeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.navigation.ServiceConfig;
import app.selretra.onboarding.AmazonDashFragment;
import app.selretra.onboarding.InstructionsFragment;
import app.selretra.onboarding.IntroFragment;
import app.selretra.onboarding.LaunchMode;
import app.selretra.onboarding.SmfOnboardingIntents;
import app.selretra.onboarding.WifiInstructionsFragment;
import app.selretra.setup.SelreTraLocationSetupStep;
import java.time.Duration;
import java.util.List;
import net.rensatix.platform.R;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs;
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding;
import net.rensatix.platform.views.selretra.settings.ActSmfSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Feeder onboarding (I1) and the Amazon DRS sign-up that ends it (I5). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class FeederOnboardingTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void wifiResetRestartsOnboardingUpToJoiningTheFeederNetwork() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("selretraservice/feeders", "[]");
        ActSmfSettings settings = Robolectric.buildActivity(ActSmfSettings.class,
                ActSmfSettings.createIntent(context, "feeder1", "CONST_SCREEN_SETTINGS_SELRETRA_WIFI")).setup().get();
        click(settings.findViewById(R.id.btn_wifi));
        click(settings.findViewById(R.id.btn_primary));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActSmfOnboarding.class.getName(), intent.getComponent().getClassName());
        assertEquals("feeder1", intent.getStringExtra("extra_thing_name"));

        ActSmfOnboarding onboarding = Robolectric.buildActivity(ActSmfOnboarding.class, intent).setup().get();
        assertTrue(shown(onboarding) instanceof IntroFragment);
        click(shown(onboarding).requireView().findViewById(R.id.view_0442));
        assertTrue(shown(onboarding) instanceof InstructionsFragment);
        click(shown(onboarding).requireView().findViewById(R.id.wifiButton));
        assertTrue(shown(onboarding) instanceof WifiInstructionsFragment);
        // Scanning for the feeder's network needs the location permission: its step is asked first.
        assertTrue(onboarding.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelreTraLocationSetupStep));
    }

    @Test
    public void amazonDashSignUpOpensTheDrsPageForThePetTypeAndDoneReportsOk() {
        ActSmfOnboarding onboarding = Robolectric.buildActivity(ActSmfOnboarding.class,
                SmfOnboardingIntents.newIntent(context, "feeder1", LaunchMode.AMAZON_DASH)).setup().get();
        assertTrue(shown(onboarding) instanceof AmazonDashFragment);
        click(shown(onboarding).requireView().findViewById(R.id.llBtnSmfDashGetStarted));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intent = shadowOf(onboarding).getNextStartedActivity();
        String link = ServiceConfig.awsDrsService + "feeder1/lwa_begin?friendType=rensatix-selretra-2-0-0-cat";
        assertEquals(link, intent.getStringExtra("CONST_WEB_LINK"));
        assertTrue(onboarding.isFinishing());

        ActSmfAwsDrs drs = Robolectric.buildActivity(ActSmfAwsDrs.class, intent).setup().get();
        WebView page = drs.getBinding().webView;
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, ServiceConfig.awsDrsService + "feeder1/lwa_complete?status=ok");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, drs.getBinding().scrollView.getVisibility());
        drs.getBinding().btnDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(drs).getResultCode());
        assertTrue(drs.isFinishing());
    }

    /** The step on top: the first is shown in the screen's container, later ones are added over it. */
    private static Fragment shown(FragmentActivity activity) {
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        return steps.stream().filter(f -> !(f instanceof DialogFragment)).reduce((a, b) -> b).orElse(null);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
