/*
 * Walks the feeder set-up screens of ActSmfOnboarding under Robolectric. The phone joins the
 * feeder's own Wi-Fi, the app reads the feeder's configuration and visible networks from
 * FeederAccessPoint and sends it a home network and password. Then, with ApiStandIn, the test
 * follows the feeder's check-in before it is named, linked to pets and given a time zone. Other
 * tests start the set-up again from the feeder's Wi-Fi settings, follow the closing sign-up page
 * through ActSmfAwsDrs, and check that a 63-character password arrives intact. The phone's Wi-Fi
 * is set through Robolectric shadows of WifiManager and ConnectivityManager. Steps are found with
 * shown and tapped with click, which also runs the main looper; list rows are tapped through
 * clickable after the list is measured and laid out.
 */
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
import app.pelvetec.NotificationsSettingsFragment;
import app.selretra.onboarding.AmazonDashFragment;
import app.base2.DashboardIntentFactory;
import app.fragment.hilt.SelreTraFragment;
import app.selretra.onboarding.AddPetsFragment;
import app.selretra.onboarding.ConnectedFragment;
import app.selretra.onboarding.CustomNameFragment;
import app.selretra.onboarding.SelreTraTimeZoneFragment;
import app.selretra.onboarding.SelreTraWifiListFragment;
import app.selretra.onboarding.WifiPasswordFragment;
import app.selretra.onboarding.InstructionsFragment;
import app.selretra.onboarding.IntroFragment;
import app.selretra.onboarding.LaunchMode;
import app.selretra.onboarding.SmfOnboardingIntents;
import app.selretra.onboarding.WifiInstructionsFragment;
import app.selretra.setup.SelreTraLocationSetupStep;
import java.time.Duration;
import java.util.List;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.databinding.FragSmfSettingsNotificationsBinding;
import net.rensatix.platform.stubs.FeederAccessPoint;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard;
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
    /**
     * Application context, used for intents, the Wi-Fi and connectivity services and granting
     * permissions.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * I1 again from the feeder's Wi-Fi settings (Wi-Fi reset): the set-up restarts on the feeder, which
     * the user already has; put on another network, it checks in anew and stays the user's one feeder.
     */
    @Test
    public void wifiResetPutsTheFeederOnAnotherNetworkAndKeepsOneFeeder() throws Exception {
        // The class has no @Before, so each test that needs the service starts it and signs in
        // itself.
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // FeederAccessPoint gets the feeder's id and the two networks it reports; thingName, ssid,
        // homeNetwork and serviceUrls later give back what it was given and what the app sent to
        // it.
        FeederAccessPoint feeder = FeederAccessPoint.start("9e2f4a10-3b5c-4d6e-8f70-a1b2c3d4e5f6",
                new FeederAccessPoint.Network("Home", -48, 6, 4), new FeederAccessPoint.Network("Garden", -71, 11, 4));
        // The user already owns this feeder, online with status 2; the check after the set-up
        // expects its name Kitchen, child_lock true and notify_on_feed true to survive, plus
        // diagnostics alerting, which the test turns on next.
        ApiStandIn.hold("selretraservice/feeders", "[{\"thing_name\":\"" + feeder.thingName() + "\",\"connection_status\":2,"
                + "\"battery\":{\"lowBatteryAlerts\":true,\"lowBatteryLevelAlert\":false},\"connection\":{\"internetAlarm\":true},"
                + "\"diagnostics\":{\"alerting\":false},\"feeder\":{\"jamAlert\":true},\"settings\":{\"friendly_name\":\"Kitchen\","
                + "\"paused\":false,\"slow_feed\":false,\"child_lock\":true,\"notify_on_feed\":true,\"notify_on_connection_state_change\":true,"
                + "\"notify_on_low_food\":true,\"notify_on_empty_food\":true,\"notify_on_error\":true,\"timezone\":\"Europe/Berlin\"}}]");
        // Both location permissions are granted to the application before any screen opens, so the
        // screens find them already held.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The user has turned the feeder's diagnostics alerts on in its settings.
        ActSmfSettings alerts = Robolectric.buildActivity(ActSmfSettings.class,
                ActSmfSettings.createIntent(context, feeder.thingName(), "CONST_SCREEN_SETTINGS_SELRETRA_NOTIFICATIONS")).setup().get();
        // The settings fragment is found by the same tag that the intent passed as the screen to
        // show.
        FragSmfSettingsNotificationsBinding shown = ((NotificationsSettingsFragment) alerts.getSupportFragmentManager()
                .findFragmentByTag("CONST_SCREEN_SETTINGS_SELRETRA_NOTIFICATIONS")).getBinding();
        // Waiting until the battery switch shows checked makes the diagnostics tap come after the
        // held settings are drawn.
        ApiStandIn.await("the feeder's alerts", shown.btnBatteryStatus::isChecked);
        // The tap sends a PUT to the notifications path; the final check expects "alerting":true
        // in the held feeder list, so that PUT is awaited before going on.
        click(shown.btnDiagnostics);
        ApiStandIn.awaitRequest("PUT", "selretraservice/feeders/" + feeder.thingName() + "/settings/notifications");
        ActSmfSettings settings = Robolectric.buildActivity(ActSmfSettings.class,
                ActSmfSettings.createIntent(context, feeder.thingName(), "CONST_SCREEN_SETTINGS_SELRETRA_WIFI")).setup().get();
        // btn_wifi and then btn_primary start ActSmfOnboarding with the feeder's thing name in
        // extra_thing_name, which the next assertions check.
        click(settings.findViewById(R.id.btn_wifi));
        click(settings.findViewById(R.id.btn_primary));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActSmfOnboarding.class.getName(), intent.getComponent().getClassName());
        assertEquals(feeder.thingName(), intent.getStringExtra("extra_thing_name"));

        // The captured intent builds the set-up activity, which runs the same first steps as a new
        // set-up.
        ActSmfOnboarding onboarding = Robolectric.buildActivity(ActSmfOnboarding.class, intent).setup().get();
        assertTrue(shown(onboarding) instanceof IntroFragment);
        click(shown(onboarding).requireView().findViewById(R.id.view_0442));
        assertTrue(shown(onboarding) instanceof InstructionsFragment);
        click(shown(onboarding).requireView().findViewById(R.id.wifiButton));
        assertTrue(shown(onboarding) instanceof WifiInstructionsFragment);
        // The phone reports the feeder's own SSID as its joined network, so the Continue on the
        // next step finds it connected to the feeder.
        android.net.wifi.WifiInfo joined = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID(feeder.ssid());
        shadowOf(context.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(joined);
        click(shown(onboarding).requireView().findViewById(R.id.llBtnSmfObWifiListContinue));
        // localSelreTraName being set means the app has read the feeder's configuration.
        ApiStandIn.await("the feeder's configuration", () -> onboarding.getViewModel().localSelreTraName.getValue() != null);
        click(shown(onboarding).requireView().findViewById(R.id.view_0445));
        SelreTraWifiListFragment list = (SelreTraWifiListFragment) shown(onboarding);
        ApiStandIn.await("the networks the feeder sees", () -> list.getNetworks().size() == 2);
        // Laying the list out makes it create row views, so getChildAt returns a row.
        list.getBinding().rvWifiNetworks.measure(0, 0);
        list.getBinding().rvWifiNetworks.layout(0, 0, 1080, 1920);
        // Row 1 is the network the homeNetwork check below expects, Garden; clickable finds the
        // view inside the row that has the click listener.
        clickable(list.getBinding().rvWifiNetworks.getChildAt(1)).performClick();
        idle();
        click(list.getBinding().btnNext);
        WifiPasswordFragment password = (WifiPasswordFragment) shown(onboarding);
        password.getBinding().etWifiPassword.setText("hedge-row-9");
        click(password.getBinding().btnContinue);
        // A Right in connectionResult means the feeder accepted the network and password.
        ApiStandIn.await("the feeder's answer", () -> onboarding.getViewModel().connectionResult.getValue() instanceof app.either.Right);
        assertEquals("Garden", feeder.homeNetwork().get("ssid").getAsString());
        // api_url is one of the service addresses the app sent to the feeder during the set-up.
        String activation = feeder.serviceUrls().get("api_url").getAsString();
        // The phone joins Garden, the feeder's new network; the app's GET on the activation path
        // then shows it reached the service again, and the matching thing name shows the feeder
        // checked in.
        phoneJoins("Garden");
        // substring drops StandInKeys.baseUrl() from the front of the address, leaving the path
        // form that awaitRequest matches.
        ApiStandIn.awaitRequest("GET", activation.substring(net.rensatix.platform.stubs.StandInKeys.baseUrl().length()));
        ApiStandIn.await("the feeder's thing name", () -> feeder.thingName().equals(onboarding.getViewModel().thingName.getValue()));
        idle();
        // The backend keeps one feeder per thing name: the one the user had, with the user's settings, now as it checked in.
        String feeders = ApiStandIn.held("selretraservice/feeders");
        // Counts the thing name in the held list: split with limit -1 keeps trailing empty parts,
        // so n occurrences always give n + 1 parts, and one occurrence gives two.
        assertEquals(feeders, 1, feeders.split(feeder.thingName(), -1).length - 1);
        // The single feeder keeps the user's earlier settings and alerts and now also carries the
        // firmware version from its new check-in.
        assertTrue(feeders, feeders.contains("\"alerting\":true") && feeders.contains("\"friendly_name\":\"Kitchen\"")
                && feeders.contains("\"child_lock\":true") && feeders.contains("\"notify_on_feed\":true") && feeders.contains("\"firmware_version\":\"1.0.0\""));
        // After the check-in the reset goes on to the naming step.
        assertTrue(shown(onboarding) instanceof CustomNameFragment);
    }

    @Test
    public void onboardingJoinsTheFeedersNetworkAndListsTheNetworksItSees() throws Exception {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        FeederAccessPoint feeder = FeederAccessPoint.start("5f1c0de2-7a41-4b0e-9c3d-0a1b2c3d4e5f",
                new FeederAccessPoint.Network("Home", -48, 6, 4), new FeederAccessPoint.Network("Garden", -71, 11, 4));
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // A null thing name with LaunchMode.DEFAULT starts the set-up for a new feeder.
        ActSmfOnboarding onboarding = Robolectric.buildActivity(ActSmfOnboarding.class,
                SmfOnboardingIntents.newIntent(context, null, LaunchMode.DEFAULT)).setup().get();
        View first = shown(onboarding).requireView();
        click(first.findViewById(R.id.view_0442));
        // the second step is drawn over the first (the window's root draws by Z, then in order) and hides it
        View second = shown(onboarding).requireView(), box = (View) second.getParent();
        // box is the second step's container and root the first step's parent; the check passes
        // when the second step's background is opaque and its container sits above the first step
        // by Z, or at equal Z comes later among root's children.
        android.view.ViewGroup root = (android.view.ViewGroup) first.getParent();
        assertTrue("the second step hides the first one's texts", second.getBackground() != null && second.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                && (box.getZ() > first.getZ() || box.getZ() == first.getZ() && root.indexOfChild(box) > root.indexOfChild(first)));
        click(shown(onboarding).requireView().findViewById(R.id.wifiButton));
        assertTrue(shown(onboarding) instanceof WifiInstructionsFragment);
        // The phone has joined the feeder's network in the Wi-Fi settings.
        android.net.wifi.WifiInfo joined = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        // Same as in the reset test: the phone now reports the feeder's SSID as its joined
        // network.
        shadowOf(joined).setSSID(feeder.ssid());
        shadowOf(context.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(joined);
        click(shown(onboarding).requireView().findViewById(R.id.llBtnSmfObWifiListContinue));
        // On the feeder's network, Continue leads to ConnectedFragment.
        assertTrue(shown(onboarding) instanceof ConnectedFragment);
        ApiStandIn.await("the feeder's configuration", () -> onboarding.getViewModel().localSelreTraName.getValue() != null);
        // The name is upper-cased before the comparison, so the check holds whatever case the
        // configuration reports.
        assertEquals("M-0A1B2C3D4E5F", onboarding.getViewModel().localSelreTraName.getValue().toString().toUpperCase());
        click(shown(onboarding).requireView().findViewById(R.id.view_0445));
        SelreTraWifiListFragment list = (SelreTraWifiListFragment) shown(onboarding);
        ApiStandIn.await("the networks the feeder sees", () -> list.getNetworks().size() == 2);
        list.getBinding().rvWifiNetworks.measure(0, 0);
        list.getBinding().rvWifiNetworks.layout(0, 0, 1080, 1920);
        // Row 0 is the Home network, which the exact JSON check below expects.
        clickable(list.getBinding().rvWifiNetworks.getChildAt(0)).performClick();
        idle();
        click(list.getBinding().btnNext);
        WifiPasswordFragment password = (WifiPasswordFragment) shown(onboarding);
        // No password yet: Continue stays off.
        password.getBinding().etWifiPassword.setText("");
        // The field is cleared explicitly, so an empty password leaves Continue disabled.
        org.junit.Assert.assertFalse(password.getBinding().btnContinue.isEnabled());
        password.getBinding().etWifiPassword.setText("garden-hose-7");
        click(password.getBinding().btnContinue);
        ApiStandIn.await("the feeder's answer", () -> onboarding.getViewModel().connectionResult.getValue() instanceof app.either.Right);
        // The exact JSON the feeder received: the SSID and password as typed, security 4 and
        // channel 6 as the Home network was given, and ip 1; as a string comparison it also fixes
        // the field order.
        assertEquals("{\"ssid\":\"Home\",\"key\":\"garden-hose-7\",\"security\":4,\"channel\":6,\"ip\":1}", feeder.homeNetwork().toString());
        String activation = feeder.serviceUrls().get("api_url").getAsString();
        // The phone is back on the home network: the feeder, on it too, has checked in.
        phoneJoins("Home");
        // Same check-in as in the reset test, this time with the phone back on Home.
        ApiStandIn.awaitRequest("GET", activation.substring(net.rensatix.platform.stubs.StandInKeys.baseUrl().length()));
        ApiStandIn.await("the feeder's thing name", () -> feeder.thingName().equals(onboarding.getViewModel().thingName.getValue()));
        idle();
        // The feeder is named, given the user's two cats, its time zone picked: the set-up ends.
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Tom\",\"petType\":\"CAT\",\"breed\":[]}},"
                + "{\"petId\":\"pet-2\",\"profile\":{\"name\":\"Mia\",\"petType\":\"CAT\",\"breed\":[]}}]}");
        // The pets are held only now, just before the pets step asks for them.
        CustomNameFragment naming = (CustomNameFragment) shown(onboarding);
        // The spaces around the name are gone in the PUT body, so the name is trimmed before it is
        // sent.
        naming.getBinding().editText.setText(" Kitchen ");
        click(naming.getBinding().button);
        String thing = "selretraservice/feeders/" + feeder.thingName();
        // Naming sends a PUT to settings/friendly_name with the name as its value.
        assertTrue(ApiStandIn.awaitRequest("PUT", thing + "/settings/friendly_name").body.contains("\"value\":\"Kitchen\""));
        ApiStandIn.await("the pets step", () -> shown(onboarding) instanceof AddPetsFragment);
        AddPetsFragment pets = (AddPetsFragment) shown(onboarding);
        // Both held pets appear as rows; tapping each selects it, and the PUT to
        // directoryservice/petProduct must list both pet ids and the feeder's thing name.
        ApiStandIn.await("the user's pets", () -> pets.getBinding().rvPets.getAdapter().getItemCount() == 2);
        pets.getBinding().rvPets.measure(0, 0);
        pets.getBinding().rvPets.layout(0, 0, 1080, 1920);
        click(clickable(pets.getBinding().rvPets.getChildAt(0)));
        click(clickable(pets.getBinding().rvPets.getChildAt(1)));
        click(pets.getBinding().btnSmfNext);
        String relations = ApiStandIn.awaitRequest("PUT", "directoryservice/petProduct").body;
        assertTrue(relations, relations.contains("pet-1") && relations.contains("pet-2") && relations.contains(feeder.thingName()));
        ApiStandIn.await("the time zone step", () -> shown(onboarding) instanceof SelreTraTimeZoneFragment);
        SelreTraTimeZoneFragment zone = (SelreTraTimeZoneFragment) shown(onboarding);
        // Every non-dialog fragment still held by the manager has an opaque root background, so
        // each step covers those below it.
        assertTrue("each step hides the ones under it", onboarding.getSupportFragmentManager().getFragments().stream().filter(f -> !(f instanceof DialogFragment))
                .allMatch(f -> f.requireView().getBackground() != null && f.requireView().getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE));
        // Save stays disabled until a time zone is chosen.
        org.junit.Assert.assertFalse(zone.getBinding().btnSave.isEnabled());
        // setQuery with submit false only filters the list; its first row afterwards is the zone
        // the PUT body shows, Europe/Berlin.
        zone.getBinding().svTimezone.setQuery("Berlin", false);
        idle();
        zone.getBinding().rvTimeZoneList.measure(0, 0);
        zone.getBinding().rvTimeZoneList.layout(0, 0, 1080, 1920);
        click(clickable(zone.getBinding().rvTimeZoneList.getChildAt(0)));
        click(zone.getBinding().btnSave);
        assertTrue(ApiStandIn.awaitRequest("PUT", thing + "/settings/timezone").body.contains("\"value\":\"Europe/Berlin\""));
        // Saving the time zone ends the set-up and finishes the activity.
        ApiStandIn.await("the set-up closing", onboarding::isFinishing);

        // The feeder's dashboard: online, under its name.
        ActSmfDashboard dashboard = Robolectric.buildActivity(ActSmfDashboard.class, DashboardIntentFactory.createLaunchIntent(
                new DashboardIntentFactory(), context, PsProductType.SELRETRA, feeder.thingName())).setup().get();
        // A dashboard built after the set-up shows the trimmed name and hides the offline label
        // entirely.
        SelreTraFragment feed = (SelreTraFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.containerViewId);
        ApiStandIn.await("the feeder's name", () -> feed.getBinding().tvFeederName.getText().toString().equals("Kitchen"));
        assertEquals(View.GONE, feed.getBinding().tvOfflineStatus.getVisibility());
    }

    @Test
    public void amazonDashSignUpOpensTheDrsPageForThePetTypeAndDoneReportsOk() throws Exception {
        // No sign-in here; the test checks an intent, a dialog and the pages reached from the
        // link.
        ApiStandIn.start();
        // Thing name feeder1 with LaunchMode.AMAZON_DASH opens the set-up straight on
        // AmazonDashFragment.
        ActSmfOnboarding onboarding = Robolectric.buildActivity(ActSmfOnboarding.class,
                SmfOnboardingIntents.newIntent(context, "feeder1", LaunchMode.AMAZON_DASH)).setup().get();
        assertTrue(shown(onboarding) instanceof AmazonDashFragment);
        click(shown(onboarding).requireView().findViewById(R.id.llBtnSmfDashGetStarted));
        // getLatestDialog returns the last dialog shown; its positive button confirms the sign-up.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intent = shadowOf(onboarding).getNextStartedActivity();
        // The expected link joins ServiceConfig.awsDrsService, the thing name, lwa_begin and a
        // friendType; the intent carries it in CONST_WEB_LINK, and the set-up finishes once it has
        // started the page.
        String link = ServiceConfig.awsDrsService + "feeder1/lwa_begin?friendType=rensatix-selretra-2-0-0-cat";
        assertEquals(link, intent.getStringExtra("CONST_WEB_LINK"));
        assertTrue(onboarding.isFinishing());

        // ActSmfAwsDrs loads the link into its WebView; Robolectric's WebView records the last URL
        // it was given.
        ActSmfAwsDrs drs = Robolectric.buildActivity(ActSmfAwsDrs.class, intent).setup().get();
        WebView page = drs.getBinding().webView;
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        // The web view's part: it loads the sign-in page, which signs in and sends it on to the completion page.
        java.net.HttpURLConnection load = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
        // The test fetches the link itself: HttpURLConnection follows redirects by default, so
        // after the read getURL gives the final page, lwa_complete with status ok.
        load.getInputStream().readAllBytes();
        assertEquals(ServiceConfig.awsDrsService + "feeder1/lwa_complete?status=ok", load.getURL().toString());
        // The activity's own WebViewClient is told the completion URL has finished loading; after
        // a second of looper time the activity shows scrollView.
        shadowOf(page).getWebViewClient().onPageFinished(page, load.getURL().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, drs.getBinding().scrollView.getVisibility());
        // Done sets RESULT_OK and finishes the activity.
        drs.getBinding().btnDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(drs).getResultCode());
        assertTrue(drs.isFinishing());
    }

    /** I1: a Wi-Fi password of 63 characters, the longest a WPA2 network takes, reaches the feeder whole. */
    @Test
    public void aWifiPasswordOfSixtyThreeCharactersReachesTheFeederWhole() throws Exception {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // One network, Home, so the list step waits for exactly one row.
        FeederAccessPoint feeder = FeederAccessPoint.start("3c7e9a20-4d1b-4f2a-8e61-c0d1e2f3a4b5",
                new FeederAccessPoint.Network("Home", -48, 6, 4));
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ActSmfOnboarding onboarding = Robolectric.buildActivity(ActSmfOnboarding.class,
                SmfOnboardingIntents.newIntent(context, null, LaunchMode.DEFAULT)).setup().get();
        click(shown(onboarding).requireView().findViewById(R.id.view_0442));
        click(shown(onboarding).requireView().findViewById(R.id.wifiButton));
        android.net.wifi.WifiInfo joined = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID(feeder.ssid());
        shadowOf(context.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(joined);
        click(shown(onboarding).requireView().findViewById(R.id.llBtnSmfObWifiListContinue));
        ApiStandIn.await("the feeder's configuration", () -> onboarding.getViewModel().localSelreTraName.getValue() != null);
        click(shown(onboarding).requireView().findViewById(R.id.view_0445));
        SelreTraWifiListFragment list = (SelreTraWifiListFragment) shown(onboarding);
        ApiStandIn.await("the networks the feeder sees", () -> list.getNetworks().size() == 1);
        list.getBinding().rvWifiNetworks.measure(0, 0);
        list.getBinding().rvWifiNetworks.layout(0, 0, 1080, 1920);
        clickable(list.getBinding().rvWifiNetworks.getChildAt(0)).performClick();
        idle();
        click(list.getBinding().btnNext);
        WifiPasswordFragment password = (WifiPasswordFragment) shown(onboarding);
        // Each "correct-horse-battery-staple-" is 29 characters: 29 × 2 = 58, plus "01234" gives
        // 63.
        String key = "correct-horse-battery-staple-".repeat(2) + "01234"; // 63 characters
        password.getBinding().etWifiPassword.setText(key);
        // Confirms the field keeps all 63 characters before Continue, so a shorter key at the
        // feeder cannot come from the field.
        assertEquals(key, password.getBinding().etWifiPassword.getText().toString());
        click(password.getBinding().btnContinue);
        ApiStandIn.await("the feeder's answer", () -> onboarding.getViewModel().connectionResult.getValue() instanceof app.either.Right);
        // The key the feeder stored for its home network must equal the typed one.
        assertEquals(key, feeder.homeNetwork().get("key").getAsString());
    }

    /** The step on top: the first is shown in the screen's container, later ones are added over it. */
    /** The phone is on the Wi-Fi network ssid, as Android reports it once joined. */
    private void phoneJoins(String ssid) {
        // Sets both what WifiManager reports as the joined SSID and TRANSPORT_WIFI on the active
        // network's capabilities, so code reading either service sees the phone on Wi-Fi.
        android.net.wifi.WifiInfo joined = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID(ssid);
        shadowOf(context.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(joined);
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // Four seconds of main-looper time, four times what idle() runs, so work posted with a
        // delay up to that runs before the caller waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static Fragment shown(FragmentActivity activity) {
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        // getFragments lists the manager's fragments; dialogs are skipped and reduce keeps the
        // last one left, and the result is null when none remain.
        return steps.stream().filter(f -> !(f instanceof DialogFragment)).reduce((a, b) -> b).orElse(null);
    }

    /** The view of a row that takes its taps. */
    private static View clickable(View view) {
        // Depth-first: the view itself first, then each child in order; returns the first view
        // with a click listener, or null if the row has none.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Moves the main looper one second ahead and runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(View view) {
        // Each tap is followed by a second of looper time, so the step it opens is in place before
        // shown is called again.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
