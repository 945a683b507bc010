/*
 * Robolectric tests that drive the LTE onboarding activity and the LTE subscription activity
 * screen by screen, using the same intents their callers build. Each test finds the step on screen
 * with current(), which returns the resumed fragment. It then taps that step's views and uses
 * waitFor to run the main looper and real time until the next step appears. Tests that reach the
 * backend call ApiStandIn.start and signIn first, hold canned responses at paths, and then read
 * the requests the app sent. Bluetooth tests set permissions, location and adapter state first and
 * register devices with NearbyDevices before they build the activity, so the screens see that
 * state from their first frame.
 */
package net.rensatix.platform.lte;

import net.rensatix.platform.testing.AndroidHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.lte.onboarding.ProductNotFoundFragment;
import app.bluetooth.dialog.EnableBluetoothDialog;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.lte.onboarding.LteCollarPetFragment;
import app.lte.onboarding.LteCollarSetupFragment;
import app.lte.onboarding.LteWifiSelectFragment;
import app.lte.onboarding.ScannedCradlesFragment;
import setup.NetworkEntryFragment;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import net.rensatix.platform.stubs.devices.WifiProvisioningDevice;
import net.rensatix.platform.stubs.devices.LteCollarStandIn;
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

/** M1 LTE onboarding steps (a cradle stand-in near the phone) and M2 subscription, opened with the extras their callers put. */
@RunWith(RobolectricTestRunner.class)
public class LteOnboardingSubscriptionTest {

    /**
     * Runs before each test body. The context field below is already set by then, because field
     * initialisers run when JUnit constructs the test instance.
     */
    @Before
    public void androidHost() {
        AndroidHost.startProviders();
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void onboardingGoesFromOverviewThroughPlugInToTheCradleScan() {
        // DefaultScreen with a null extra opens onboarding at its first step. Robolectric's
        // setup() takes the activity through create, start and resume, so fragments can attach.
        ActLteOnboarding onboarding = Robolectric.buildActivity(ActLteOnboarding.class,
                ActLteOnboarding.createIntent(context, DefaultScreen.INSTANCE, null)).setup().get();
        // Fragment transactions are committed through the main looper, so the overview exists only
        // after waitFor has let the looper run.
        waitFor(() -> current(onboarding) instanceof OverviewFragment);

        // On the overview, btn1 leads to the plug-in step, and that step's materialButton_00c0
        // starts the cradle scan.
        current(onboarding).requireView().findViewById(R.id.btn1).performClick();
        waitFor(() -> current(onboarding) instanceof PlugInFragment);

        current(onboarding).requireView().findViewById(R.id.materialButton_00c0).performClick();
        waitFor(() -> current(onboarding) instanceof ScanCradleFragment);
    }

    @Test
    public void collarIntroContinueShowsTheBaseIntroNext() {
        ActLteOnboarding onboarding = Robolectric.buildActivity(ActLteOnboarding.class,
                ActLteOnboarding.createIntent(context, DefaultScreen.INSTANCE, null)).setup().get();
        waitFor(() -> current(onboarding) instanceof OverviewFragment);
        // Swiping left on the overview's gesture area pages forward to the collar intro instead of
        // tapping a button.
        swipeLeft(current(onboarding).requireView().findViewById(R.id.gestureLayout));
        waitFor(() -> current(onboarding) instanceof app.lte.onboarding.LteCollarIntroFragment);

        // Each Skip is followed by a single idle and a plain assert, not waitFor, so each intro
        // must replace the previous one within that one looper pass.
        current(onboarding).requireView().findViewById(R.id.btnSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(onboarding) instanceof app.lte.onboarding.BaseIntroFragment);
        current(onboarding).requireView().findViewById(R.id.btnSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(onboarding) instanceof app.lte.onboarding.SubscriptionIntroFragment);
    }

    /** A finger moving fast to the left over the area. */
    static void swipeLeft(View area) {
        // Four samples 20 ms apart move from x 300 to x 50 at a fixed y of 100: 250 px in 60 ms,
        // fast enough to read as a fling rather than a drag.
        float[] xs = {300f, 200f, 100f, 50f};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            // Every event shares down time 0 and takes event time i * 20 ms, so the gesture's
            // velocity comes from these stamps and not from the wall clock.
            area.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 20L, actions[i], xs[i], 100f, 0));
        }
        // Runs anything the gesture posted, such as a page change, before the caller looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cradleScanWithNoCradleNearbyEndsOnTheNotFoundStep() {
        // Same setup as nearbyBluetooth(true), done inline: the scan permissions, location on and
        // an enabled adapter. The scan needs all of these before it starts searching.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        ActLteOnboarding onboarding = Robolectric.buildActivity(ActLteOnboarding.class,
                ActLteOnboarding.createIntent(context, DefaultScreen.INSTANCE, null)).setup().get();
        waitFor(() -> current(onboarding) instanceof OverviewFragment);
        current(onboarding).requireView().findViewById(R.id.btn1).performClick();
        waitFor(() -> current(onboarding) instanceof PlugInFragment);
        current(onboarding).requireView().findViewById(R.id.materialButton_00c0).performClick();
        waitFor(() -> current(onboarding) instanceof ScanCradleFragment);
        View scan = current(onboarding).requireView();
        // The scan step shows its own title and a Cancel label, resolved from resources so the
        // check follows the app's strings.
        assertEquals(context.getString(R.string.provisioning_fragment_string),
                ((TextView) scan.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(context.getString(R.string.cancel), ((TextView) scan.findViewById(R.id.btnCancel)).getText().toString());

        BluetoothManager bluetooth = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        // A scan callback registered with the shadow LE scanner shows that the scan has really
        // started. Only after that is it worth waiting for the scan to time out.
        ApiStandIn.await("a BLE scan for cradles", () ->
                !shadowOf(bluetooth.getAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // Nothing advertises: the scan's 10 s discovery window ends without a result.
        waitFor(() -> current(onboarding) instanceof ProductNotFoundFragment);
    }

    /** M1: the cradle the scan found is chosen; the Wi-Fi step connects, reads its firmware information, lists the networks it sees; Home's password (after a try with none) reaches it. */
    @Test
    public void chosenCradleListsItsNetworksAndJoinsTheOnePickedWithItsPassword() {
        // Bluetooth and backend are prepared before any device is registered or the activity is
        // built, so the first scan sees the cradle.
        nearbyBluetooth(true);
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The anonymous subclass sets cloudDelayMillis in an instance initialiser before network()
        // adds Home and then Guest, with their passwords and a third number each. Home comes
        // first, and the later list check expects that order.
        WifiProvisioningDevice cradle = new WifiProvisioningDevice("08CRADLE0001", "08:C0:00:00:00:01", "3.0.1") {
            {
                cloudDelayMillis = 3000; // on Home, the base reaches the cloud a few seconds later, as a real one does
            }
        }.network("Home", "home-password", -50).network("Guest", "guest-pass", -70);
        LteCollarStandIn collar = new LteCollarStandIn("09LTE-0001", "AA:BB:CC:DD:EE:01", "2.1.0");
        // Docking the collar lets the base report it later, when the collar step asks the backend
        // which collar sits on that base.
        cradle.docked = collar; // the collar is put on the base before it is set up
        NearbyDevices.put(cradle, collar);
        // The backend's record of the collar, with the firmware it reported (installed, nothing newer offered).
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars/AABBCCDDEE01", "{\"data\":" + LteHomeSettingsTest.collarJson("AABBCCDDEE01", "AA:BB:CC:DD:EE:01")
                .replaceFirst("\\}$", ",\"firmwareVersion\":{\"version\":\"lte-" + collar.firmware + "_7\",\"ready\":true,\"status\":\"INSTALLED\"}}") + "}");
        // Two pets in this order: Rex (pet-1) is adapter position 0 and Bella (pet-2) is position
        // 1, which the pet step picks later.
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Rex\",\"petType\":\"DOG\",\"breed\":[]}},"
                + "{\"petId\":\"pet-2\",\"profile\":{\"name\":\"Bella\",\"petType\":\"DOG\",\"breed\":[]}}]}");
        ActLteOnboarding onboarding = Robolectric.buildActivity(ActLteOnboarding.class,
                ActLteOnboarding.createIntent(context, DefaultScreen.INSTANCE, null)).setup().get();
        waitFor(() -> current(onboarding) instanceof OverviewFragment);
        current(onboarding).requireView().findViewById(R.id.btn1).performClick();
        waitFor(() -> current(onboarding) instanceof PlugInFragment);
        current(onboarding).requireView().findViewById(R.id.materialButton_00c0).performClick();
        // With a cradle advertising, the scan stops on the list of found cradles instead of the
        // not-found step seen in the test without one.
        waitFor(() -> current(onboarding) instanceof ScannedCradlesFragment);
        // The found base, a first-generation one, is shown as found.
        TextView foundTitle = current(onboarding).requireView().findViewById(R.id.tvTitle);
        // The title is filled in after the fragment resumes, so its text is waited for before it
        // is compared.
        waitFor(() -> foundTitle.getText().length() > 0);
        assertEquals("Your base station was found", foundTitle.getText().toString());
        assertEquals("Your base station is nearby and ready to set up.",
                ((TextView) current(onboarding).requireView().findViewById(R.id.tvDescription)).getText().toString());

        current(onboarding).requireView().findViewById(R.id.btnChoose).performClick();
        waitFor(() -> current(onboarding) instanceof LteWifiSelectFragment);
        // Waits for a message to the cradle whose "h" entry equals Long 15. Long.valueOf is needed
        // because equals does not match a boxed Integer 15 with a Long.
        waitFor(() -> cradle.messages().stream().anyMatch(message -> Long.valueOf(15).equals(message.get("h"))));
        assertTrue(cradle.reads().contains(WifiProvisioningDevice.CONFIG));
        // The base's identity from its firmware information: its MAC without colons, its firmware.
        assertEquals("08C000000001", onboarding.getViewModel().getCradleIdentifier());
        LteWifiSelectFragment wifi = (LteWifiSelectFragment) current(onboarding);
        // "3.0.1" is the firmware given to the cradle's constructor, read back through its
        // firmware information.
        assertEquals("3.0.1", wifi.getBinding().tvFirmwareVersion.getText().toString());
        // The networks the cradle sees are listed, both secured.
        waitFor(() -> wifi.getBinding().rvGpsBasicWifiList.getAdapter().getItemCount() == 2);
        // A delta of 0 demands an alpha of exactly 1. A list still faded out after the search
        // would fail here.
        assertEquals("the networks are drawn after the search", 1f, wifi.getBinding().rvGpsBasicWifiList.getAlpha(), 0f);
        // A height above zero means layout gave the button space beside the list and did not
        // squeeze it out.
        assertTrue("Continue has room", wifi.getBinding().btnContinue.getHeight() > 0);
        assertEquals(java.util.Arrays.asList("Home", "Guest"), onboarding.getViewModel().wifiNetworks.getValue().stream()
                .map(network -> network.getWifiName()).collect(java.util.stream.Collectors.toList()));
        assertTrue(onboarding.getViewModel().wifiNetworks.getValue().stream().allMatch(network -> network.isSecured()));

        // Home is picked; its password is asked. Connect with no password sends nothing.
        wifi.onWifiSelected(onboarding.getViewModel().wifiNetworks.getValue().get(0));
        waitFor(() -> wifi.getBinding().btnContinue.isEnabled());
        wifi.getBinding().btnContinue.performClick();
        waitFor(() -> current(onboarding) instanceof NetworkEntryFragment);
        NetworkEntryFragment entry = (NetworkEntryFragment) current(onboarding);
        // A tap with the password field still empty is checked first.
        entry.getBinding().btnConnect.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s of looper time the cradle still holds exactly one message, the one awaited
        // earlier. So the empty tap sent no credentials.
        assertEquals(1, cradle.messages().size());
        // Real time has to pass here, because looper time alone does not lift the throttle on the
        // Connect button.
        sleep(1500); // past the button's click throttle
        entry.getBinding().etWifiPassword.setText("home-password");
        entry.getBinding().btnConnect.performClick();
        // The cradle gets the provisioning url and the credentials, joins Home and calls the url.
        waitFor(() -> cradle.provisioningAnswer == 200);
        assertEquals("Home", cradle.joinedNetwork);
        // The URL is also the failure message, so a wrong base shows in the report.
        assertTrue(cradle.provisioningUrl, cradle.provisioningUrl.startsWith(StandInKeys.baseUrl()));
        // The password step moves on to the base's status step, which asks the backend for the base.
        waitFor(() -> current(onboarding) instanceof app.lte.onboarding.ChargingBaseUpdateFragment);
        // The status step gets the cradle identifier under "thingName". The collar step later
        // takes the same value under CONST_THING_NAME.
        assertEquals("08C000000001", current(onboarding).requireArguments().getString("thingName"));
        // awaitRequest blocks until the app has sent this GET, which proves the step asks the
        // backend about the base it just set up.
        ApiStandIn.awaitRequest("GET", "gpsbasicservice/gpslte/product/cradles/08C000000001");
        // The step's buttons and its firmware card read as what they do.
        View base = current(onboarding).requireView();
        assertEquals("Done", ((TextView) base.findViewById(R.id.btnDone)).getText().toString());
        assertEquals("Try again", ((TextView) base.findViewById(R.id.btnTryAgain)).getText().toString());
        assertEquals("Help center", ((TextView) base.findViewById(R.id.btnHelpCenter)).getText().toString());
        // The firmware card's first child is a group. Its child 0 is the heading and its child 1
        // the body text checked below.
        android.view.ViewGroup card = (android.view.ViewGroup) ((android.view.ViewGroup) base.findViewById(R.id.mcvFirmwareUpdate)).getChildAt(0);
        assertEquals("Base station firmware", ((TextView) card.getChildAt(0)).getText().toString());
        assertEquals("Update the app to give your base station its newest firmware.", ((TextView) card.getChildAt(1)).getText().toString());
        // The step asked before the base reached the cloud (its fetch retries); the base has called in since, and
        // Done, tapped at once, checks its firmware. Nothing the step started may post into the collar step's states
        // afterwards, nor may the collar step's own provisioning status poll.
        current(onboarding).requireView().findViewById(R.id.btnDone).performClick();
        // The base is up to date: the set-up goes on to the collar on that base.
        waitFor(() -> current(onboarding) instanceof LteCollarSetupFragment);
        // The collar step is opened for the base, not for a collar, because no collar identifier
        // is known yet.
        assertEquals("08C000000001", current(onboarding).requireArguments().getString("CONST_THING_NAME"));
        ((LteCollarSetupFragment) current(onboarding)).getBinding().btnCollarConnected.performClick();
        // The base names the collar on it; the collar is looked up at its own path, then a pet is chosen for it.
        ApiStandIn.awaitRequest("GET", "gpsbasicservice/gpslte/product/collars/AABBCCDDEE01");
        waitFor(() -> current(onboarding) instanceof LteCollarPetFragment);
        assertEquals("AABBCCDDEE01", current(onboarding).requireArguments().getString("CONST_THING_NAME"));
        LteCollarPetFragment pets = (LteCollarPetFragment) current(onboarding);
        RecyclerView list = pets.getBinding().fenceSelectCollarsRv;
        // measure with 0, 0 (an unspecified spec) followed by a 1080 x 1920 layout makes the
        // RecyclerView bind its rows. Without a layout, findViewHolderForAdapterPosition returns
        // null even when the adapter has items.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertTrue("Next has room", pets.getBinding().btnNext.getHeight() > 0);
        ((app.dratavel.PetCardViewHolder) list.findViewHolderForAdapterPosition(1)).card.performClick();
        waitFor(() -> pets.getBinding().btnNext.isEnabled());
        pets.getBinding().btnNext.performClick();
        // The link request's body must name the collar and pet-2 and leave out pet-1, so only the
        // tapped card is linked.
        String body = ApiStandIn.awaitRequest("PUT", "directoryservice/petProduct").body;
        assertTrue(body, body.contains("AABBCCDDEE01") && body.contains("pet-2") && !body.contains("pet-1"));
        // Linked: the collar's update step follows, for Bella's collar.
        waitFor(() -> current(onboarding) instanceof app.lte.onboarding.CollarUpdateFragment);
        // The update step receives the collar and its pet as one parcelable under
        // CONST_NEW_COLLAR.
        PsProvisionedCollarAssociatedWithPet linked = current(onboarding).requireArguments().getParcelable("CONST_NEW_COLLAR");
        assertEquals("AABBCCDDEE01", linked.getThingName());
        assertEquals("pet-2", linked.getPet().getPetId());
        // The update step checks the collar's firmware and finds it up to date (well within its one-minute fallback).
        app.lte.onboarding.CollarUpdateFragment update = (app.lte.onboarding.CollarUpdateFragment) current(onboarding);
        // nanoTime measures real time. 45_000_000_000 ns is 45 s, which stays under the one-minute
        // fallback, so Done must come from the version check and not from the fallback.
        long checking = System.nanoTime();
        waitFor(() -> update.getBinding().btnDone.getVisibility() == View.VISIBLE);
        assertTrue(System.nanoTime() - checking < 45_000_000_000L);
        // The collar's firmware version is requested from the OTA service under its product type
        // and thing name.
        ApiStandIn.awaitRequest("GET", "otaservice/wirelessfence_1_gpsltecollar/AABBCCDDEE01/version");
        assertEquals(context.getString(R.string.ps_collar_update_up_to_date, "Bella"), update.getBinding().tvUpdateStatus.getText().toString());
        // The shown version is "v" followed by the collar's firmware "2.1.0".
        assertEquals("v2.1.0", update.getBinding().versionView.getText().toString());
        // The firmware card that takes the tap holds its action's words.
        android.view.ViewGroup firmware = (android.view.ViewGroup) update.getBinding().mcvFirmwareUpdate.getChildAt(0);
        assertTrue(((android.widget.TextView) firmware.getChildAt(0)).getText().length() > 0);
        // Done hands the collar on to its subscription step and ends the set-up.
        update.getBinding().btnDone.performClick();
        // Done finishes the onboarding activity. The method reference is polled until isFinishing
        // turns true.
        waitFor(onboarding::isFinishing);
        // getNextStartedActivity removes the intent from the shadow's queue while returning it.
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(ActLteSubscription.class.getName(), next.getComponent().getClassName());
        onboarding.getViewModel().cancelScan(); // the link ends with the test, as with the app's process
        // The test waits here until the cradle reports the link closed, so no connection is still
        // open when the next test starts.
        waitFor(() -> !cradle.isConnected());
    }

    @Test
    public void collarConnectedFindsTheCollarAtItsOwnPathAndGoesOnToThePetStep() {
        nearbyBluetooth(true);
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // As the home's fence dashboard opens it for a base with no collar set up (SetupCollar: the base's thing name).
        ApiStandIn.hold("gpsbasicservice/gpslte/product/cradles/base-1", "{\"data\":{\"thingName\":\"base-1\",\"productType\":\"wirelessfence_1_gpsltecradle\","
                + "\"rssi\":0,\"connectedCollar\":{\"thingName\":\"collar-2\",\"bleMacAddress\":\"AA:BB:CC:DD:EE:02\"}}}");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars/collar-2",
                "{\"data\":" + LteHomeSettingsTest.collarJson("collar-2", "AA:BB:CC:DD:EE:02") + "}");
        // SetupCollarScreen with the base's thing name and GPSLTE opens onboarding straight at the
        // collar step, with no overview or scan.
        ActLteOnboarding setup = Robolectric.buildActivity(ActLteOnboarding.class, ActLteOnboarding.createIntent(context,
                new SetupCollarScreen("base-1", PsProductType.GPSLTE), null)).setup().get();
        waitFor(() -> current(setup) instanceof LteCollarSetupFragment);

        ((LteCollarSetupFragment) current(setup)).getBinding().btnCollarConnected.performClick();
        ApiStandIn.awaitRequest("GET", "gpsbasicservice/gpslte/product/collars/collar-2");
        waitFor(() -> current(setup) instanceof LteCollarPetFragment);
        assertEquals("collar-2", current(setup).requireArguments().getString("CONST_THING_NAME"));
    }

    @Test
    public void cancellingTheCollarSearchEndsItSoTheSetupStaysOnItsStep() {
        nearbyBluetooth(true);
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The base reports no collar on it yet: the search asks again every 5 s.
        ApiStandIn.hold("gpsbasicservice/gpslte/product/cradles/base-1", "{\"data\":{\"thingName\":\"base-1\",\"productType\":\"wirelessfence_1_gpsltecradle\",\"rssi\":0}}");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars/collar-2",
                "{\"data\":" + LteHomeSettingsTest.collarJson("collar-2", "AA:BB:CC:DD:EE:02") + "}");
        ActLteOnboarding setup = Robolectric.buildActivity(ActLteOnboarding.class, ActLteOnboarding.createIntent(context,
                new SetupCollarScreen("base-1", PsProductType.GPSLTE), null)).setup().get();
        waitFor(() -> current(setup) instanceof LteCollarSetupFragment);
        LteCollarSetupFragment step = (LteCollarSetupFragment) current(setup);
        step.getBinding().btnCollarConnected.performClick();
        ApiStandIn.awaitRequest("GET", "gpsbasicservice/gpslte/product/cradles/base-1");
        // The searching dialog lives in the step's child fragment manager under its simple class
        // name. current() only sees top-level fragments, so it would not find it.
        waitFor(() -> step.getChildFragmentManager().findFragmentByTag(app.lte.onboarding.SearchingDialogFragment.class.getSimpleName()) != null);

        // The user cancels the search; only then does the collar show up on the base.
        step.getChildFragmentManager().findFragmentByTag(app.lte.onboarding.SearchingDialogFragment.class.getSimpleName())
                .requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The base now reports collar-2. If the search were still asking, its next request would
        // fetch that collar and move on.
        ApiStandIn.hold("gpsbasicservice/gpslte/product/cradles/base-1", "{\"data\":{\"thingName\":\"base-1\",\"productType\":\"wirelessfence_1_gpsltecradle\","
                + "\"rssi\":0,\"connectedCollar\":{\"thingName\":\"collar-2\",\"bleMacAddress\":\"AA:BB:CC:DD:EE:02\"}}}");
        // 80 rounds give 16 s of looper time (80 x 200 ms) and 8 s of real sleep (80 x 100 ms).
        // Both are past the search's 5 s interval.
        for (int i = 0; i < 80; i++) { // past the search's next ask (5 s)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(100);
        }
        assertTrue(current(setup) instanceof LteCollarSetupFragment);
        // No request reached collar-2's path, so the cancelled search asked nothing more.
        assertTrue(ApiStandIn.requests().stream().noneMatch(request -> request.path.endsWith("product/collars/collar-2")));
    }

    @Test
    public void collarConnectedWithBluetoothOffAsksToEnableIt() {
        // Permissions and location are still granted here, so only the off adapter stands between
        // the step and a search.
        nearbyBluetooth(false);
        ActLteOnboarding setup = Robolectric.buildActivity(ActLteOnboarding.class, ActLteOnboarding.createIntent(context,
                new SetupCollarScreen("collar-2", PsProductType.GPSLTE_COLLAR), null)).setup().get();
        waitFor(() -> current(setup) instanceof LteCollarSetupFragment);
        LteCollarSetupFragment step = (LteCollarSetupFragment) current(setup);

        step.getBinding().btnCollarConnected.performClick();
        // The step asks for Bluetooth through a dialog in its own child fragment manager, found by
        // the dialog's simple class name.
        waitFor(() -> step.getChildFragmentManager().findFragmentByTag(EnableBluetoothDialog.class.getSimpleName()) != null);
        assertTrue(step.getChildFragmentManager().findFragmentByTag(EnableBluetoothDialog.class.getSimpleName()).isAdded());
    }

    /**
     * Grants the four permissions a BLE scan needs, turns location on and sets the adapter on or
     * off. Tests call it before they build an activity, so the steps read this state on their
     * first check.
     */
    private void nearbyBluetooth(boolean on) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        if (on) {
            ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        } else {
            ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().disable();
        }
    }

    @Test
    public void assigningTheSecondOfTwoPetsLinksItToTheCollar() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Rex\",\"petType\":\"DOG\",\"breed\":[]}},"
                + "{\"petId\":\"pet-2\",\"profile\":{\"name\":\"Bella\",\"petType\":\"DOG\",\"breed\":[]}}]}");
        // AssignPetToCollarScreen opens onboarding directly at the pet step for collar-1, skipping
        // every cradle and collar step.
        ActLteOnboarding assign = Robolectric.buildActivity(ActLteOnboarding.class, ActLteOnboarding.createIntent(context,
                new AssignPetToCollarScreen("collar-1", PsProductType.GPSLTE_COLLAR, true), null)).setup().get();
        waitFor(() -> current(assign) instanceof LteCollarPetFragment);
        LteCollarPetFragment pets = (LteCollarPetFragment) current(assign);
        RecyclerView list = pets.getBinding().fenceSelectCollarsRv;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((app.dratavel.PetCardViewHolder) list.findViewHolderForAdapterPosition(1)).card.performClick();
        waitFor(() -> pets.getBinding().btnNext.isEnabled());

        pets.getBinding().btnNext.performClick();
        String body = ApiStandIn.awaitRequest("PUT", "directoryservice/petProduct").body;
        // The PUT body must carry the collar-1 given to the screen and the second pet's id, and
        // must not carry the first pet's id.
        assertTrue(body, body.contains("collar-1") && body.contains("pet-2") && !body.contains("pet-1"));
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
        // hasLicense false makes the subscription check ask for a plan.
        ApiStandIn.hold("gpsbasicservice/lte/license/collar-1", "{\"data\":{\"hasLicense\":false}}");
        // As the onboarding's collar step opens it (CollarUpdateAction: dashboard on finish).
        Intent intent = SubscriptionIntents.createIntent(ActLteSubscription.Companion, context, collar(), false, 4);
        ActLteSubscription subscription = Robolectric.buildActivity(ActLteSubscription.class, intent).setup().get();

        // Without a licence the app asks for a checkout URL. The body carries the thing name and
        // pet id that collar() gives.
        String body = ApiStandIn.awaitRequest("POST", "gpsbasicservice/lte/register/url").body;
        assertTrue(body, body.contains("\"thingName\":\"collar-1\"") && body.contains("\"petId\":\"pet-1\""));
        // No waitFor is needed for the first step, since the register request was already seen.
        // The cast fails if another screen is showing.
        LteSubscriptionSetupFragment setup = (LteSubscriptionSetupFragment) current(subscription);
        waitFor(() -> setup.getBinding().button1.isEnabled()); // the plan's checkout is offered

        // button2 skips the plan. The activity then starts the dashboard and finishes itself.
        setup.getBinding().button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(subscription).getNextStartedActivity();
        assertEquals(ActDashboard.class.getName(), started.getComponent().getClassName());
        // The dashboard intent carries the home intent as a parcelable extra under
        // CONST_INTENT_TO_LAUNCH, to be opened after the dashboard.
        Intent home = started.getParcelableExtra("CONST_INTENT_TO_LAUNCH");
        assertEquals(ActLteHome.class.getName(), home.getComponent().getClassName());
        assertTrue(subscription.isFinishing());
    }

    @Test
    public void collarWithALicenceSkipsThePlanAndItsLetsGoOpensTheHome() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // With hasLicense true the plan screen is skipped and the assigned screen appears.
        ApiStandIn.hold("gpsbasicservice/lte/license/collar-1", "{\"data\":{\"hasLicense\":true}}");
        ActLteSubscription subscription = Robolectric.buildActivity(ActLteSubscription.class,
                SubscriptionIntents.createIntent(ActLteSubscription.Companion, context, collar(), false, 4)).setup().get();
        waitFor(() -> current(subscription) instanceof LteSubscriptionAssignedFragment);
        // No request ends with lte/register/url, so no checkout was asked for once the licence was
        // found.
        assertTrue(ApiStandIn.requests().stream().noneMatch(request -> request.path.endsWith("lte/register/url")));

        current(subscription).requireView().findViewById(R.id.buttonCenterLoader).performClick();
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(subscription).peekNextStartedActivity() != null);
        Intent home = shadowOf(subscription).getNextStartedActivity().getParcelableExtra("CONST_INTENT_TO_LAUNCH");
        assertEquals(ActLteHome.class.getName(), home.getComponent().getClassName());
    }

    /** M2: the plan button opens the checkout the backend handed out for this collar; nothing is paid there, no licence is assigned. */
    @Test
    public void planButtonOpensTheCheckoutWhichStaysUnpaid() throws java.io.IOException {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // No licence response is held in this test. The last check reads that path and expects it
        // still empty after the checkout page.
        ActLteSubscription subscription = Robolectric.buildActivity(ActLteSubscription.class,
                SubscriptionIntents.createIntent(ActLteSubscription.Companion, context, collar(), false, 4)).setup().get();
        // The plan button is enabled only after the checkout URL has arrived, so clicking it
        // earlier would open nothing.
        waitFor(() -> current(subscription) instanceof LteSubscriptionSetupFragment
                && ((LteSubscriptionSetupFragment) current(subscription)).getBinding().button1.isEnabled());
        ((LteSubscriptionSetupFragment) current(subscription)).getBinding().button1.performClick();
        waitFor(() -> current(subscription) instanceof LteSubscriptionWebviewFragment);
        LteSubscriptionWebviewFragment page = (LteSubscriptionWebviewFragment) current(subscription);
        android.webkit.WebView web = page.requireBinding().webView;
        // A drawable on the close button means the page's toolbar was bound.
        assertTrue(page.requireBinding().imgCloseButton.getDrawable() != null);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String checkout = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must be on ApiStandIn's base URL under checkout/ and must name collar-1,
        // so it belongs to this collar.
        assertTrue(checkout, checkout.startsWith(StandInKeys.baseUrl() + "checkout/") && checkout.contains("collar-1"));
        // What the web view would show and record: the stand-in's page, which is no thank-you page.
        try (java.io.InputStream in = new java.net.URL(checkout).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Not paid"));
        }
        // Calling the web view client directly replays what a navigation reports. That is how the
        // page would learn of a finished payment.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, checkout, false);
        // The collar status stays false because the visited page is no thank-you page.
        assertEquals(false, page.getSubscriptionViewModel().collarStatus.getValue());
        // Nothing is held at the licence path afterwards, so no licence was assigned.
        assertEquals(null, ApiStandIn.held("gpsbasicservice/lte/license/collar-1"));
    }

    /** A checkout page whose address java.net.URI refuses (a "|" in its query) shows its host, no crash. */
    @Test
    public void checkoutPageWithABarInItsAddressShowsItsHost() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        LteSubscriptionWebviewFragment page = openCheckout();
        android.webkit.WebView web = page.requireBinding().webView;
        // The "|" in the query is a character java.net.URI rejects. The page must still work out
        // the host some other way.
        String next = "https://pay.example.com/checkout/collar-1?plans=monthly|yearly";

        // Both callbacks get the same address, since the page may read the URL in either one.
        shadowOf(web).getWebViewClient().onPageStarted(web, next, null);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, next, false);
        // The address bar shows only the host, pay.example.com, without the path or query.
        assertEquals("pay.example.com", page.requireBinding().urlText.getText().toString());
        assertEquals(false, page.getSubscriptionViewModel().collarStatus.getValue());
    }

    /**
     * Opens the subscription for collar(), waits for the plan button to be enabled, taps it and
     * returns the checkout page once its web view has loaded a URL. Callers must start ApiStandIn
     * and sign in first.
     */
    private LteSubscriptionWebviewFragment openCheckout() {
        ActLteSubscription subscription = Robolectric.buildActivity(ActLteSubscription.class,
                SubscriptionIntents.createIntent(ActLteSubscription.Companion, context, collar(), false, 4)).setup().get();
        waitFor(() -> current(subscription) instanceof LteSubscriptionSetupFragment
                && ((LteSubscriptionSetupFragment) current(subscription)).getBinding().button1.isEnabled());
        ((LteSubscriptionSetupFragment) current(subscription)).getBinding().button1.performClick();
        waitFor(() -> current(subscription) instanceof LteSubscriptionWebviewFragment);
        LteSubscriptionWebviewFragment page = (LteSubscriptionWebviewFragment) current(subscription);
        waitFor(() -> shadowOf(page.requireBinding().webView).getLastLoadedUrl() != null);
        return page;
    }

    /**
     * Builds collar-1 of type GPSLTE_COLLAR with a pet that has only its id, pet-1, set. The
     * register request body is checked against these two values.
     */
    private static PsProvisionedCollarAssociatedWithPet collar() {
        PsModelPet pet = new PsModelPet();
        pet.setPetId("pet-1");
        return new PsProvisionedCollarAssociatedWithPet("collar-1", PsProductType.GPSLTE_COLLAR, pet, false);
    }

    /**
     * Scans the activity's top-level fragments in manager order and keeps the last resumed one. It
     * returns null when none is resumed, so an instanceof check inside waitFor reads false instead
     * of throwing.
     */
    private static Fragment current(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                shown = fragment;
            }
        }
        return shown;
    }

    /**
     * Turns an interrupt into an AssertionError, so tests can pause real time without declaring
     * checked exceptions.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs up to 200 rounds, each advancing the main looper by 600 ms and then sleeping, which is
     * 120 s of looper time in all. It stops as soon as the condition holds and does no idling if
     * it already holds on entry.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            try {
                Thread.sleep(100); // 200 rounds: at least 20 s of real time for the app's timers (a scan's 10 s window)
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more after the last round, so a condition still false fails the test here
        // and not at a later step.
        assertTrue(done.getAsBoolean());
    }
}
