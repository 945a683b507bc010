/*
 * Runs the litter box screens under Robolectric: onboarding over Bluetooth to Wi-Fi, the home
 * tabs, event filters, event editing, adding cats and sleep mode. Backend answers come from
 * ApiStandIn, which records each request, and a LitterBoxStandIn registered with NearbyDevices is
 * the box the scan finds. Each test launches an activity, reaches the resumed fragment through
 * shown, clicks views, then waits on the main looper with idle or polls with ApiStandIn.await.
 * Responses must be held before the screen that asks for them runs, and signedIn comes before the
 * first hold. The tests share only the THING constant and the application context.
 */
package net.rensatix.platform.litter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.base2.DashboardIntentFactory;
import app.prefs.AppPreferences;
import app.belnelix.ui.FiltersToApply;
import app.ble.switchmap.Scf3HomeFragment;
import app.chart2.DashboardFragment;
import app.torsavo.addpets.SelectPetsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.databinding.FragScf3ObPlugInBinding;
import net.rensatix.platform.databinding.FragScf3SelectPetsBinding;
import net.rensatix.platform.views.torsavo.dashboard.ActScf3Home;
import net.rensatix.platform.views.torsavo.dashboard.home.addpet.ActScf3AddPets;
import app.onboarding.OnboardingFragment;
import device.setup.LtePlugFragment;
import app.scf3.onboarding2.ScanResultFragment;
import net.rensatix.platform.stubs.devices.LitterBoxStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import java.time.Duration;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.torsavo.PsScf3Activity;
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityInfo;
import net.rensatix.platform.data.models.torsavo.PsScf3DateFilter;
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType;
import net.rensatix.platform.views.torsavo.dashboard.activity.ActScf3EventFilters;
import net.rensatix.platform.views.torsavo.dashboard.activity.edit.ActScf3EditEvent;
import net.rensatix.platform.views.torsavo.dashboard.home.sleepmode.ActScf3SleepMode;
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import app.data.dao.PetDaoImpl;
import app.torsavo.addpets.CheckCatWeightFragment;
import com.google.gson.Gson;
import java.util.Collections;
import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.data.models.pet.PsModelPet;

/** Litter box 3 (Scf3): onboarding (H1), home (H2), event filters (H3), event edit (H4), add cats (H5), sleep mode (H6). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class Scf3LitterBoxTest {
    /**
     * Thing name for every test after onboarding; the backend paths they hold and await are built
     * from it.
     */
    private static final String THING = "scf3-thing-1";
    /**
     * Application context from Robolectric, used to build intents and read string resources.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    private static void signedIn() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
    }

    /**
     * Advances the main looper's clock by three seconds and runs every task due by then, so
     * delayed posts such as animations or debounced checks complete.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Idles first so pending fragment transactions commit, then searches only the activity's
     * top-level fragments, not child managers. A fragment of the right type that is not resumed
     * does not count. The AssertionError lists what is there.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown; shown: " + activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Clicks the first view with a click listener in the row's tree, the row itself included, then
     * idles. The row must be laid out, or the holder lookup returns null and the click throws.
     */
    private static void clickItem(RecyclerView list, int position) {
        first(list.findViewHolderForAdapterPosition(position).itemView, View.class, true).performClick();
        idle();
    }

    /** The first view of the type in the tree (with a click listener, when clickable). */
    private static <T extends View> T first(View view, Class<T> type, boolean clickable) {
        // Depth-first and pre-order: the view itself is checked before its children, in child
        // order. With clickable false any instance matches, so asking a row for TextView returns
        // its first TextView. Leaf views fall through the loop and give null.
        if (type.isInstance(view) && (!clickable || view.hasOnClickListeners())) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type, clickable);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * H1: info, Skip, the plug-in step; Continue scans and lists the litter box nearby; picked, it is
     * connected, its provisioning url asked and its two networks listed; Garden picked, a wrong password
     * is refused by the box and the step says so; Back, the right one: the box joins Garden, calls its
     * url, the status poll sees it issued and the host shows its status step, whose Continue opens the
     * online step (the firmware check of the provisioned thing), then the naming step: a one-letter name
     * is refused, a real one is saved and the setup closes.
     */
    @Test
    public void onboardingPutsTheLitterBoxOnItsNetwork() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Providers are started before anything touches app state, as the host would on launch.
        net.rensatix.platform.testing.AndroidHost.startProviders();
        signedIn();
        // The live channel, bound as the app binds it: the backend names its endpoint and the group Ann owns.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "phone-1");
        // The app is marked signed in and given the same device id as ANDROID_ID above, so the
        // live channel has a device to name.
        AppPreferences.setLoggedOut(false);
        AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "phone-1").commit();
        // Locale answer: the identity pool, the IoT endpoint and the region the live channel
        // connects with.
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"eu-west-1:pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"live.iot.eu-west-1.stand-in\",\"region\":\"eu-west-1\"}}");
        // One accepted share whose owner and user are the same id; that id names the group whose
        // topics the app uses.
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[{\"email\":\"ann@example.com\","
                + "\"ownerId\":\"owner-1\",\"userId\":\"owner-1\",\"nickname\":null,\"status\":\"ACCEPTED\"}]}");
        // The service is only created, not started; binding is wired below so the app gets its
        // binder as Android would hand it over.
        net.rensatix.platform.service.PsMqttService service = Robolectric.buildService(net.rensatix.platform.service.PsMqttService.class).create().get();
        // From here on, any bind to PsMqttService by the app returns this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, net.rensatix.platform.service.PsMqttService.class), service.onBind(null));
        // Scan, connect and location permissions are granted up front, so no permission prompt
        // stops the flow.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location is reported as on, so the onboarding sees the phone as ready to scan.
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Serial, Bluetooth address and firmware version of the box the scan will find.
        LitterBoxStandIn box = new LitterBoxStandIn("LB0789", "00:AB:00:00:07:89", "4.0.0");
        // network returns the box, so calls chain. Garden has a password and the stronger signal;
        // Cafe is open with an empty password.
        box.network("Garden", "garden-pass", -40).network("Cafe", "", -70);
        // Registering the box is what makes it show up in the app's scan.
        NearbyDevices.put(box);
        // setup drives the activity through create, start and resume.
        ActGalriZa onboarding = Robolectric.buildActivity(ActGalriZa.class, new Intent(context, ActGalriZa.class)).setup().get();
        OnboardingFragment info = shown(onboarding, OnboardingFragment.class);
        ((app.ui.binding.ScrollSwipeBinding) info.getBinding()).nested.secondView.performClick();
        // The plug-in step; its Continue starts the scan.
        LtePlugFragment plug = shown(onboarding, LtePlugFragment.class);
        ((FragScf3ObPlugInBinding) plug.getBinding()).btnLtePlugContinue.performClick();
        // Polls until the container holds the scan results and the list has exactly one row, the
        // one box registered.
        ApiStandIn.await("the litter box listed", () -> onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof ScanResultFragment
                && ((RecyclerView) onboarding.findViewById(R.id.rv_devices)).getChildCount() == 1);
        RecyclerView devices = onboarding.findViewById(R.id.rv_devices);
        // The row's first TextView holds the name the app lists for the box.
        assertEquals("BelneLix-Smart-LE-789", ((android.widget.TextView) first(devices.getChildAt(0), android.widget.TextView.class, false)).getText().toString());
        devices.getChildAt(0).performClick();
        idle();
        // Continue connects to the picked box and reads its networks.
        onboarding.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("its networks read", () -> onboarding.getProvisioningViewModel().wifiNetworks.getValue() != null
                && onboarding.getProvisioningViewModel().wifiNetworks.getValue().size() == 2);
        assertTrue(shown(onboarding, app.scf3.onboarding3.ProvisioningFragment.class).isResumed());
        assertEquals("BelneLix-Smart-LE-789", ((android.widget.TextView) onboarding.findViewById(R.id.wifi_name)).getText().toString());
        // Exactly one Bluetooth connection was made, so reading the networks did not reconnect.
        assertEquals(1, box.connections());
        // The expected value is written 15L because the recorded value is a Long; a plain 15 boxes
        // to Integer and assertEquals(Object, Object) would fail.
        assertEquals(15L, box.messages().get(0).get("h"));
        assertEquals("Garden", onboarding.getProvisioningViewModel().wifiNetworks.getValue().get(0).getWifiName());
        RecyclerView networks = onboarding.findViewById(R.id.rv_scf_wifi_list);
        // The view model can hold the networks before the list draws them, so this waits for both
        // rows to be visible too.
        ApiStandIn.await("the networks shown", () -> networks.isShown() && networks.getChildCount() == 2);
        // Both networks are in the best band (-70 dBm or more), and each row's signal icon says so.
        assertEquals("Strong signal", networks.getChildAt(0).findViewById(R.id.imageThree).getContentDescription().toString());
        assertEquals("Strong signal", networks.getChildAt(1).findViewById(R.id.imageThree).getContentDescription().toString());
        // So far exactly one request path ends in /url: the provisioning url is asked once, on
        // connecting.
        assertEquals(1, ApiStandIn.requests().stream().filter(r -> r.path.endsWith("/url")).count());
        // A height above zero shows the box's name is laid out and not squeezed out by the list.
        assertTrue("the box's name has room", onboarding.findViewById(R.id.wifi_name).getHeight() > 0);
        networks.getChildAt(0).performClick();
        idle();
        // With Garden picked, the primary button opens the password sheet for it.
        onboarding.findViewById(R.id.primary_button).performClick();
        shown(onboarding, app.scf3.onboarding3.ManualNetworkFragment.class);
        assertEquals("Join Garden", ((android.widget.TextView) onboarding.findViewById(R.id.tv_bottom_sheet_title)).getText().toString());
        ((android.widget.EditText) onboarding.findViewById(R.id.tv_network_password)).setText("garden-pas");
        // The password sent first is one character short of the one the box holds.
        onboarding.findViewById(R.id.btn_submit).performClick();
        // A refused password is shown on the shared status step, so the wait is for that fragment.
        ApiStandIn.await("the wrong password told", () -> onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof app.scf3.onboarding3.OnboardingStatusFragment);
        // The box received the short password but joined nothing, so joinedNetwork stays null.
        assertEquals("garden-pas", box.givenPassword);
        assertEquals(null, box.joinedNetwork);
        net.rensatix.platform.databinding.FragCommonObProvisioningStatusBinding refused =
                shown(onboarding, app.scf3.onboarding3.OnboardingStatusFragment.class).getBinding();
        assertEquals("Incorrect password", refused.tvTitle.getText().toString());
        assertEquals("Try again", refused.btnPrimary.getText().toString());
        // Try again leads back to the password sheet instead of restarting the scan.
        onboarding.findViewById(R.id.btn_primary).performClick();
        shown(onboarding, app.scf3.onboarding3.ManualNetworkFragment.class);
        ((android.widget.EditText) onboarding.findViewById(R.id.tv_network_password)).setText("garden-pass");
        onboarding.findViewById(R.id.btn_submit).performClick();
        ApiStandIn.await("the box provisioned", () -> onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof app.scf3.onboarding3.OnboardingStatusFragment);
        // This time the box joined Garden and its call to the provisioning url got a 200 answer.
        assertEquals("Garden", box.joinedNetwork);
        assertEquals(200, box.provisioningAnswer);
        // The provisioning step names the box; it goes on to the naming step as soon as the firmware is read.
        java.util.List<String> named = new java.util.ArrayList<>();
        // Registered before the click so the resume of the provisioning step is captured; false
        // leaves child fragment managers out.
        onboarding.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(androidx.fragment.app.FragmentManager manager, Fragment fragment) {
                if (fragment instanceof app.galriza.Scf3ProvisioningFragment) named.add(((app.galriza.Scf3ProvisioningFragment) fragment).getProductName());
            }
        }, false);
        onboarding.findViewById(R.id.btn_primary).performClick();
        idle();
        // Exactly one resume was seen, and the name it gave is the box's Bluetooth address without
        // its colons.
        assertEquals(java.util.List.of("00AB00000789"), named);
        // Polls until the view model reports the firmware version as read.
        ApiStandIn.await("its firmware read", () -> onboarding.getProvisioningViewModel().getProvisioningStatus().getValue() instanceof app.onboarding.rx.VersionReadyStep);
        // One url, asked on connecting: the one the box called is the one whose status was polled.
        assertEquals(1, ApiStandIn.requests().stream().filter(r -> r.path.endsWith("/url")).count());
        // Takes the last path segment of the url the box called: for a url ending in /abc this
        // gives abc, the id whose status must have been polled.
        String provisioning = box.provisioningUrl.substring(box.provisioningUrl.lastIndexOf('/') + 1);
        ApiStandIn.awaitRequest("GET", "sfprovisioningservice/status/" + provisioning);
        ApiStandIn.awaitRequest("GET", "otaservice/torsavo/00AB00000789/version");
        // Firmware read: the naming step; a one-letter name keeps Continue off, a real one is saved and the setup ends.
        ApiStandIn.hold("sfproductservice/product/00AB00000789/settings", "{\"data\":{}}");
        // The naming step shows only after the firmware is read, which was awaited above.
        net.rensatix.platform.databinding.FragScf3ObProductNameBinding name =
                (net.rensatix.platform.databinding.FragScf3ObProductNameBinding) shown(onboarding, scf3.onboarding.Scf3ProductNameFragment.class).getBinding();
        name.etProductName.setText("H");
        // Idling lets the text change reach the Continue button's enabled state before it is
        // checked.
        idle();
        assertFalse(name.btnContinue.isEnabled());
        name.etProductName.setText("Hall box");
        idle();
        name.btnContinue.performClick();
        // awaitRequest returns the recorded request, whose body must carry the name as typed.
        String body = ApiStandIn.awaitRequest("PATCH", "sfproductservice/product/00AB00000789/settings").body;
        assertTrue(body, body.contains("\"friendlyName\":\"Hall box\""));
        ApiStandIn.await("the setup closes", onboarding::isFinishing);
    }

    /** A litter box that takes the password but goes on saying it is not on a network yet (when asked, and when the test says). */
    private static final class StillJoiningBox extends LitterBoxStandIn {
        /**
         * Its own serial and address; the network is added by the test.
         */
        StillJoiningBox() {
            super("LB0790", "00:AB:00:00:07:90", "4.0.0");
        }

        /**
         * Stores the password only; joinedNetwork is never set, so the box stays off every
         * network.
         */
        @Override
        protected void join(String network, String password) {
            givenPassword = password;
        }

        /**
         * When the app subscribes to the status characteristic, the box answers at once with the
         * status a read would give.
         */
        @Override
        protected void onSubscribe(java.util.UUID characteristic) {
            if (STATUS.equals(characteristic)) stillJoining();
        }

        /**
         * Lets the test push the same status again at a time of its choosing.
         */
        void stillJoining() {
            notify(STATUS, onRead(STATUS));
        }
    }

    /** The app's timers run on their own threads: time passes there, then the screen catches up. */
    private static void after(io.reactivex.rxjava3.schedulers.TestScheduler clock, long seconds) throws InterruptedException {
        // TestScheduler runs due tasks on the thread that advances it, so the timers run off the
        // main thread as they would in the app. join waits until they are done, then idle runs the
        // main-thread work they posted.
        Thread timers = new Thread(() -> clock.advanceTimeBy(seconds, java.util.concurrent.TimeUnit.SECONDS));
        timers.start();
        timers.join();
        idle();
    }

    /** H1 with a box that never gets onto Garden: 100 s after the password was sent the setup gives up and says to check the Wi-Fi. */
    @Test
    public void aBoxThatNeverJoinsItsNetworkGivesUpAfterTheTimeout() throws InterruptedException {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        net.rensatix.platform.testing.AndroidHost.startProviders();
        signedIn();
        // The same permissions and location state as the full onboarding test, without the live
        // channel.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        StillJoiningBox box = new StillJoiningBox();
        // One network only, so the list is awaited with a single row.
        box.network("Garden", "garden-pass", -40);
        NearbyDevices.put(box);
        ActGalriZa onboarding = Robolectric.buildActivity(ActGalriZa.class, new Intent(context, ActGalriZa.class)).setup().get();
        ((app.ui.binding.ScrollSwipeBinding) shown(onboarding, OnboardingFragment.class).getBinding()).nested.secondView.performClick();
        ((FragScf3ObPlugInBinding) shown(onboarding, LtePlugFragment.class).getBinding()).btnLtePlugContinue.performClick();
        ApiStandIn.await("the litter box listed", () -> onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof ScanResultFragment
                && ((RecyclerView) onboarding.findViewById(R.id.rv_devices)).getChildCount() == 1);
        ((RecyclerView) onboarding.findViewById(R.id.rv_devices)).getChildAt(0).performClick();
        idle();
        onboarding.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the networks shown", () -> onboarding.findViewById(R.id.rv_scf_wifi_list) != null
                && onboarding.findViewById(R.id.rv_scf_wifi_list).isShown() && ((RecyclerView) onboarding.findViewById(R.id.rv_scf_wifi_list)).getChildCount() == 1);
        ((RecyclerView) onboarding.findViewById(R.id.rv_scf_wifi_list)).getChildAt(0).performClick();
        idle();
        onboarding.findViewById(R.id.primary_button).performClick();
        shown(onboarding, app.scf3.onboarding3.ManualNetworkFragment.class);
        ((android.widget.EditText) onboarding.findViewById(R.id.tv_network_password)).setText("garden-pass");
        // Computation-scheduler timers now run on this clock. It has to be set before submit so
        // the join timeout is scheduled on it.
        io.reactivex.rxjava3.schedulers.TestScheduler clock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The finally resets the handler, so later tests get the real computation scheduler even
        // when an assertion fails.
        try {
            onboarding.findViewById(R.id.btn_submit).performClick();
            // Waits until the box got the password and the app subscribed to its status, so the
            // timeout has started.
            ApiStandIn.await("the box says it is still joining", () -> "garden-pass".equals(box.givenPassword) && box.subscribed().contains(LitterBoxStandIn.STATUS));
            // A short real wait lets io-thread work posted by the submit finish before the looper
            // is idled.
            Thread.sleep(500);
            idle();
            // Submit stays disabled while the setup waits for the box to join.
            assertFalse(onboarding.findViewById(R.id.btn_submit).isEnabled());
            after(clock, 50);
            // A second "not joined" status midway must not restart the wait: 50 s plus 50 s gives
            // 100 s from the submit, which must be enough for the timeout.
            box.stillJoining();
            Thread.sleep(500);
            after(clock, 50);
            // After the timeout the status step shows the turn-on-Wi-Fi title from resources.
            assertEquals(context.getString(R.string.title_turn_phone_on),
                    shown(onboarding, app.scf3.onboarding3.OnboardingStatusFragment.class).getBinding().tvTitle.getText().toString());
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** H1, Back from the networks: the step resets the set-up, so the litter box picked is no longer the draft; Continue picks it again. */
    @Test
    public void backFromTheNetworksDropsThePickedBox() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        net.rensatix.platform.testing.AndroidHost.startProviders();
        signedIn();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        LitterBoxStandIn box = new LitterBoxStandIn("LB0791", "00:AB:00:00:07:91", "4.0.0");
        // Attic at -85 dBm is the weaker network; both rows must appear for the wait to pass.
        box.network("Garden", "garden-pass", -40).network("Attic", "attic-pass", -85);
        NearbyDevices.put(box);
        ActGalriZa onboarding = Robolectric.buildActivity(ActGalriZa.class, new Intent(context, ActGalriZa.class)).setup().get();
        ((app.ui.binding.ScrollSwipeBinding) shown(onboarding, OnboardingFragment.class).getBinding()).nested.secondView.performClick();
        ((FragScf3ObPlugInBinding) shown(onboarding, LtePlugFragment.class).getBinding()).btnLtePlugContinue.performClick();
        // Two visits: the second shows that after Back the scan list can pick and connect the same
        // box again.
        for (int visit = 0; visit < 2; visit++) {
            ApiStandIn.await("the litter box listed", () -> onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof ScanResultFragment
                    && ((RecyclerView) onboarding.findViewById(R.id.rv_devices)).getChildCount() == 1);
            ((RecyclerView) onboarding.findViewById(R.id.rv_devices)).getChildAt(0).performClick();
            idle();
            onboarding.findViewById(R.id.btn_continue).performClick();
            ApiStandIn.await("its networks shown", () -> onboarding.findViewById(R.id.rv_scf_wifi_list) != null
                    && onboarding.findViewById(R.id.rv_scf_wifi_list).isShown() && ((RecyclerView) onboarding.findViewById(R.id.rv_scf_wifi_list)).getChildCount() == 2);
            // While the networks are shown, the draft thing name is the box's address without
            // colons.
            assertEquals("00AB00000791", onboarding.getProvisioningViewModel().getProvisionedThingName());
            // Back is sent through the dispatcher, as the system back gesture is.
            onboarding.getOnBackPressedDispatcher().onBackPressed();
            shown(onboarding, ScanResultFragment.class);
            // Back from the networks clears the draft thing name.
            assertEquals(null, onboarding.getProvisioningViewModel().getProvisionedThingName());
        }
    }

    /** H2: the home the product list opens shows the litter box's activity tab, and the overview tab. */
    @Test
    public void homeShowsTheActivityTabAndTheOverviewOfTheLitterBox() {
        // The same launch intent the product list builds for a litter box.
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.TORSAVO, THING);
        ActScf3Home home = Robolectric.buildActivity(ActScf3Home.class, intent).setup().get();
        // The activity tab is the first one shown and carries the thing name from the intent.
        assertEquals(THING, shown(home, DashboardFragment.class).getThingName().getValue());
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation_2)).setSelectedItemId(R.id.scf_action_overview);
        // Selecting the overview item shows the home fragment with the thing name passed as an
        // argument.
        assertEquals(THING, shown(home, Scf3HomeFragment.class).requireArguments().getString("CONST_THING_NAME"));
    }

    /** H2: the activity tab shows its two events and the filter entry, drawn once the clock runs on; the entry opens the filters. */
    @Test
    public void activityTabFilterOpensTheFilters() {
        signedIn();
        // Two activities for the thing: a pet visit by a named cat and a finished rake.
        ApiStandIn.hold("sfproductservice/product/" + THING + "/activity", "{\"activities\":["
                + "{\"id\":\"event-1\",\"timestamp\":\"2026-12-15T08:30:00.000Z\",\"info\":{\"activityType\":\"PET_VISITED\",\"petName\":\"Miso\"}},"
                + "{\"id\":\"event-2\",\"timestamp\":\"2026-12-15T08:35:00.000Z\",\"info\":{\"activityType\":\"RAKE_COMPLETE\"}}]}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.TORSAVO, THING);
        ActScf3Home home = Robolectric.buildActivity(ActScf3Home.class, intent).setup().get();
        View tab = shown(home, DashboardFragment.class).requireView();
        android.widget.TextView filter = tab.findViewById(R.id.tv_filter);
        RecyclerView events = tab.findViewById(R.id.activity_list);
        // The condition idles on each poll, so main-thread work runs between checks. At least two
        // items are accepted, so any rows beyond the events do not fail the wait.
        ApiStandIn.await("the two events", () -> { idle(); return events.getAdapter() != null && events.getAdapter().getItemCount() >= 2; });
        assertEquals("Filter", filter.getText().toString());
        // Alpha 1 means the entry's fade-in has run to the end on the advanced clock.
        assertEquals("the filter entry is drawn", 1f, filter.getAlpha(), 0f);
        assertEquals("the events are drawn", 1f, events.getAlpha(), 0f);
        filter.performClick();
        idle();
        // The filter entry starts the filters activity; Robolectric records it without launching
        // it.
        assertEquals(ActScf3EventFilters.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** H3: the filters screen as the activity tab opens it; a picked date is handed back. */
    @Test
    public void eventFiltersHandBackThePickedDate() {
        // The null is cast so the compiler picks the Parcelable overload of putExtra; a bare null
        // matches several overloads.
        Intent intent = new Intent(context, ActScf3EventFilters.class).putExtra("CONST_THING_NAME", THING)
                .putExtra("CONST_FILTERS", (FiltersToApply) null);
        ActScf3EventFilters filters = Robolectric.buildActivity(ActScf3EventFilters.class, intent).setup().get();
        idle();
        RecyclerView dates = filters.getBinding().datesSelector;
        // One row per date filter value.
        assertEquals(PsScf3DateFilter.values().length, dates.getAdapter().getItemCount());
        clickItem(dates, 0);
        // After one pick the count text reads as one filter chosen, built from the same resource.
        assertEquals(filters.getString(R.string.filter_state_observer_string_2, 1), filters.getBinding().countText.getText().toString());
        filters.getBinding().btnShowResults.performClick();
        idle();
        assertTrue(filters.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        FiltersToApply chosen = shadowOf(filters).getResultIntent().getParcelableExtra("RESULT_FILTERS");
        // The first row is TODAY, and it is the only date handed back.
        assertEquals(PsScf3DateFilter.TODAY, chosen.dates.get(0).date);
        assertEquals(1, chosen.dates.size());
    }

    /** H4: the event's details sheet opens the editor on the event; Delete removes it on the server and hands it back. */
    @Test
    public void editEventShowsThePetVisitAndDeleteRemovesIt() {
        signedIn();
        // The delete answer is held before the editor opens, so the DELETE gets a reply.
        ApiStandIn.hold("sfproductservice/product/" + THING + "/activity/event-1", "{\"data\":{}}");
        PsScf3ActivityInfo.PetVisited visit = new PsScf3ActivityInfo.PetVisited("cat-1", null, "Miso", 4.2, 0.1, 125, PsScf3PetWasteType.Poop);
        PsScf3Activity event = new PsScf3Activity(THING, "event-1", "PET_VISITED", visit, "2026-12-14T08:00:00.000Z");
        // false: the editor shows the event's own cat instead of asking which cat it was.
        Intent intent = new Intent(context, ActScf3EditEvent.class).putExtra("CONST_PET_ACTIVITY", event)
                .putExtra("CONST_SELECT_WHICH_CAT", false);
        ActScf3EditEvent edit = Robolectric.buildActivity(ActScf3EditEvent.class, intent).setup().get();
        idle();
        View root = edit.findViewById(android.R.id.content);
        // The pet card shows the cat's name from the event passed in.
        assertEquals("Miso", ((android.widget.TextView) root.findViewById(R.id.mcv_pet).findViewById(R.id.pet_name)).getText().toString());
        assertTrue("Delete has room", root.findViewById(R.id.btn_delete_activity).getHeight() > 0);
        root.findViewById(R.id.btn_delete_activity).performClick();
        // Delete calls the backend first; the editor closes only after that request is seen.
        ApiStandIn.awaitRequest("DELETE", "sfproductservice/product/" + THING + "/activity/event-1");
        ApiStandIn.await("the editor closes", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The result carries an event equal to the one passed in, so the caller can drop it from
        // its list.
        assertEquals(event, shadowOf(edit).getResultIntent().getParcelableExtra("EDIT_EVENT_RESULT"));
    }

    /** H5: add cats lists the account's pets under the litter box's name; two ticked cats and Save link them to it, then each cat's weight check follows. */
    @Test
    public void addPetsSendsTheTwoTickedCatsAndChecksEachWeight() {
        signedIn();
        // Minimal pet JSON: id, group and a profile with name and type, reused for the backend
        // answer and the local database.
        String miso = "{\"petId\":\"pet-1\",\"groupId\":\"g\",\"profile\":{\"name\":\"Miso\",\"petType\":\"Cat\"}}";
        String tofu = "{\"petId\":\"pet-2\",\"groupId\":\"g\",\"profile\":{\"name\":\"Tofu\",\"petType\":\"Cat\"}}";
        ApiStandIn.hold("petservice/pets", "{\"data\":[" + miso + "," + tofu + "]}");
        // The product answer gives the friendly name the screen must show as its title.
        ApiStandIn.hold("sfproductservice/product/" + THING, "{\"products\":[{\"thingName\":\"" + THING
                + "\",\"friendlyName\":\"Hall box\",\"dateAdded\":\"2026-01-01T00:00:00.000Z\"}]}");
        ((PetDaoImpl) PsDatabaseCompanion.getInstance(context).petDao()).savePets(java.util.Arrays.asList(
                new Gson().fromJson(miso, PsModelPet.class), new Gson().fromJson(tofu, PsModelPet.class)));
        // The intent comes from the activity's own factory, with the thing name.
        ActScf3AddPets add = Robolectric.buildActivity(ActScf3AddPets.class, ActScf3AddPets.createIntent(context, THING)).setup().get();
        SelectPetsFragment select = shown(add, SelectPetsFragment.class);
        FragScf3SelectPetsBinding binding = (FragScf3SelectPetsBinding) select.getBinding();
        // Waits until the screen's state stops loading, when the pets are in.
        ApiStandIn.await("the pets", () -> !select.getViewModel().addPetsState.getValue().loading);
        assertEquals("Hall box", binding.text.getText().toString());
        assertEquals(2, binding.rvCats.getAdapter().getItemCount());
        clickItem(binding.rvCats, 0);
        clickItem(binding.rvCats, 1);
        // Done in the app bar saves the ticked cats.
        add.findViewById(R.id.btnAppBarDone).performClick();
        String sent = ApiStandIn.awaitRequest("PUT", "directoryservice/petProduct").body;
        // The PUT links each ticked pet to this thing with the product type "torsavo".
        assertTrue(sent, sent.contains("\"petId\":\"pet-1\",\"productId\":\"" + THING + "\",\"productType\":\"torsavo\"")
                && sent.contains("\"petId\":\"pet-2\""));
        // The weight check follows once the app has the backend's answer to the PUT.
        ApiStandIn.await("the weight check", () -> add.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CheckCatWeightFragment && fragment.isResumed()));
        // The first weight check is for the first cat ticked.
        CheckCatWeightFragment first = shown(add, CheckCatWeightFragment.class);
        assertEquals("pet-1", first.getPetLazy().getValue().getPetId());
        ((net.rensatix.platform.databinding.FragScf3CheckCatWeightBinding) first.getBinding()).btnYes.performClick();
        // Answering yes moves the check on to the second cat.
        assertEquals("pet-2", shown(add, CheckCatWeightFragment.class).getPetLazy().getValue().getPetId());
    }

    /** H5: a cat ticked and unticked again: its card loses the ticked outline colour. */
    @Test
    public void addPetsUntickedCatLosesTheTickedOutline() {
        signedIn();
        String miso = "{\"petId\":\"pet-1\",\"groupId\":\"g\",\"profile\":{\"name\":\"Miso\",\"petType\":\"Cat\"}}";
        ApiStandIn.hold("petservice/pets", "{\"data\":[" + miso + "]}");
        ApiStandIn.hold("sfproductservice/product/" + THING, "{\"products\":[{\"thingName\":\"" + THING
                + "\",\"friendlyName\":\"Hall box\",\"dateAdded\":\"2026-01-01T00:00:00.000Z\"}]}");
        ((PetDaoImpl) PsDatabaseCompanion.getInstance(context).petDao()).savePets(Collections.singletonList(new Gson().fromJson(miso, PsModelPet.class)));
        ActScf3AddPets add = Robolectric.buildActivity(ActScf3AddPets.class, ActScf3AddPets.createIntent(context, THING)).setup().get();
        SelectPetsFragment select = shown(add, SelectPetsFragment.class);
        RecyclerView cats = ((FragScf3SelectPetsBinding) select.getBinding()).rvCats;
        ApiStandIn.await("the pets", () -> !select.getViewModel().addPetsState.getValue().loading);
        idle();
        // The card's stroke colour before any tick, as the baseline.
        int plain = ((com.google.android.material.card.MaterialCardView) cats.findViewHolderForAdapterPosition(0).itemView).getStrokeColor();
        clickItem(cats, 0);
        // A second click on the same row unticks it.
        clickItem(cats, 0);
        // Unticked again, the card is back to its plain stroke colour.
        assertEquals(plain, ((com.google.android.material.card.MaterialCardView) cats.findViewHolderForAdapterPosition(0).itemView).getStrokeColor());
    }

    /** H6: turning sleep mode on shows its settings; a day and a time picker (one at a time) can be chosen; Save stores it and closes. */
    @Test
    public void sleepModeSwitchShowsTheScheduleAndSaveStoresIt() {
        signedIn();
        // The settings answer is held before Save, so the PATCH gets a reply.
        ApiStandIn.hold("sfproductservice/product/" + THING + "/settings", "{\"data\":{}}");
        ActScf3SleepMode sleep = Robolectric.buildActivity(ActScf3SleepMode.class,
                new Intent(context, ActScf3SleepMode.class).putExtra("CONST_THING_NAME", THING)).setup().get();
        idle();
        // With sleep mode off its settings are hidden.
        assertEquals(View.GONE, sleep.getBinding().llSleepModeSettings.getVisibility());
        // The first CompoundButton inside the switch view is clicked; clickable is false because
        // the toggle need not have a click listener.
        first(sleep.getBinding().sleepModeSwitch, CompoundButton.class, false).performClick();
        idle();
        assertEquals(View.VISIBLE, sleep.getBinding().llSleepModeSettings.getVisibility());
        assertEquals(View.VISIBLE, sleep.getBinding().btnSave.getVisibility());
        // The first day row is picked; the saved body below shows it is sunday.
        clickItem(sleep.getBinding().daysRecycler, 0);
        // Picking a day fills the days summary.
        assertFalse(sleep.getBinding().daysText.getText().toString().isEmpty());
        sleep.getBinding().tvTimeStart.performClick();
        idle();
        assertEquals(View.VISIBLE, sleep.getBinding().llScheduleTimeStart.getVisibility());
        // Opening the end-time picker closes the start-time picker, so only one shows at a time.
        sleep.getBinding().tvTimeEnd.performClick();
        idle();
        assertEquals(View.VISIBLE, sleep.getBinding().llScheduleTimeEnd.getVisibility());
        assertEquals(View.GONE, sleep.getBinding().llScheduleTimeStart.getVisibility());
        sleep.getBinding().btnSave.performClick();
        String body = ApiStandIn.awaitRequest("PATCH", "sfproductservice/product/" + THING + "/settings").body;
        // The saved settings turn sleep mode on with sunday as the only day.
        assertTrue(body, body.contains("\"enabled\":true") && body.contains("\"selectedDaysOfWeek\":[\"sunday\"]"));
        // Save closes the screen once it is done.
        ApiStandIn.await("the sleep mode closes", sleep::isFinishing);
    }
}
