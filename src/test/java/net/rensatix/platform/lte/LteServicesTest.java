/*
 * Drives the LTE collar's two Bluetooth services and the two screens that send commands through
 * them, all under Robolectric. Each test builds services or activities with Robolectric
 * controllers and places collar objects in NearbyDevices. It then polls with waitFor until the
 * background work shows up as a started service, recorded device requests, an activity result, a
 * dialog or a database row. The fields collars, service, scanService and mqtt are shared with the
 * helpers. nearbyCollars fills service, the dashboard test fills scanService and mqtt, and
 * endTheLink tears down whichever were set and empties the database.
 */
package net.rensatix.platform.lte;

import net.rensatix.platform.testing.AndroidHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static net.rensatix.platform.lte.LteOnboardingSubscriptionTest.waitFor;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.data.dao.LteCollarDaoImpl;
import app.lte.correction.LteCorrectionFragment;
import com.google.gson.Gson;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteConnection;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState;
import net.rensatix.platform.data.models.lte.PsLteShadowTimestamp;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.stubs.devices.DeviceStandIn;
import net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff;
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection;
import org.robolectric.shadows.ShadowDialog;
import android.app.Notification;
import android.provider.Settings;
import app.mqtt.SyncContext;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.viewmodels.service.PsBleLteCollarBeaconScanServiceViewModel;
import app.base2.DashboardIntentFactory;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;
import org.robolectric.android.controller.ActivityController;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.stubs.IotStandIn;
import net.rensatix.platform.views.rensatix.ActDashboard;
import app.prefs.AppPreferences;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.ble.connection.ConnectionBinder;
import net.rensatix.platform.stubs.devices.LteCollarStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import net.rensatix.platform.R;
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService;
import net.rensatix.platform.service.PsBleLteCollarBeaconScanService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** A6 the LTE collar background scan and A7 the LTE BLE link service, started as the app starts them; M6 the fence switch and M7 the correction sent through them. */
@RunWith(RobolectricTestRunner.class)
public class LteServicesTest {

    /**
     * Runs before each test, so the providers are started before any service or activity in that
     * test is built.
     */
    @Before
    public void androidHost() {
        AndroidHost.startProviders();
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void collarScanRunsInTheForegroundWhileStartedAndStopsOnDestroy() {
        // create() and startCommand(0, 1) call onCreate and then onStartCommand with flags 0 and
        // start id 1. Robolectric does not run services on its own, so the test makes these calls
        // itself.
        ServiceController<PsBleLteCollarBeaconScanService> controller =
                Robolectric.buildService(PsBleLteCollarBeaconScanService.class,
                        new Intent(context, PsBleLteCollarBeaconScanService.class)).create().startCommand(0, 1);
        // The shadow keeps the notification last passed to startForeground, so reading its title
        // shows the service did go to the foreground.
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals(context.getString(R.string.ps_ble_notification_title),
                shadowOf(notification).getContentTitle().toString());
        // isRunning is a static flag, so the same check reads true after the start and false once
        // destroy has run onDestroy.
        assertTrue(PsBleLteCollarBeaconScanService.isRunning);

        controller.destroy();
        assertFalse(PsBleLteCollarBeaconScanService.isRunning);
    }

    /**
     * A6: with the account's collars stored and the dashboard open, the dashboard starts the collar scan; of three
     * collars near, the two with a GNSS fix are kept (collar-3 has none: dropped) and sent as near over the live channel.
     */
    @Test
    public void dashboardScansTheAccountsCollarsAndSendsTheLocatedOnesNearOverTheLiveChannel() {
        ApiStandIn.start();
        // The secure ANDROID_ID and the PREF_DEVICE_UUID preference are both set to "device-1", so
        // both sources give the same device id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ApiStandIn.signIn("owner@example.com");
        AppPreferences.setLoggedOut(false);
        AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "device-1").commit();
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"eu-west-1:pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"live.iot.eu-west-1.stand-in\",\"region\":\"eu-west-1\"}}");
        // The sharing list names owner-7 as the owner. owner-7 is the first segment of the
        // app-to-cloud topic searched at the end of this test.
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[{\"email\":\"owner@example.com\",\"ownerId\":\"owner-7\",\"userId\":\"owner-7\","
                + "\"status\":\"ACCEPTED\"},{\"email\":\"sam@example.com\",\"ownerId\":\"owner-7\",\"userId\":\"sam-2\",\"status\":\"ACCEPTED\"}]}");
        // All three account collars come from the API, one per nearby MAC. Cradles and fences are
        // answered with empty lists.
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + LteHomeSettingsTest.collarJson("collar-1", "AA:BB:CC:DD:EE:01")
                + "," + LteHomeSettingsTest.collarJson("collar-2", "AA:BB:CC:DD:EE:02") + "," + LteHomeSettingsTest.collarJson("collar-3", "AA:BB:CC:DD:EE:03") + "]}");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/cradles", "{\"data\":[]}");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/fences", "{\"data\":[]}");
        shadowOf((Application) context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Only the first two collars get coordinates through at(...). The third is a bare collar
        // for collar-3 with no position.
        NearbyDevices.put(collars[0].at(52.1, 4.3), collars[1].at(52.2, 4.4), new LteCollarStandIn("09LTE-0003", "AA:BB:CC:DD:EE:03", "2.1.0"));
        // The LTE home, opened once before, has stored the account's collars in the app's database.
        ActivityController<ActLteHome> lteHome = Robolectric.buildActivity(ActLteHome.class, DashboardIntentFactory.createLaunchIntent(
                new DashboardIntentFactory(), context, PsProductType.GPSLTE_COLLAR, "collar-1")).setup();
        // The home activity is only needed to store the collars, so it is waited on until the DAO
        // holds all three and is then torn down. After that, any services started next come from
        // the dashboard.
        waitFor(() -> ((LteCollarDaoImpl) PsDatabase.getDatabase(context).localDataDao()).getAllCollars().size() == 3);
        lteHome.pause().stop().destroy();

        Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(context, null, null)).setup();
        // A one-slot array lets the lambda record the scan intent, because a captured local must
        // be effectively final.
        Intent[] scan = new Intent[1];
        waitFor(() -> {
            // getNextStartedService removes each recorded intent as it returns it, so every pass
            // sees only intents that are new. The MQTT service is built by hand once, and only
            // while its isRunning flag is still false.
            for (Intent next; (next = shadowOf((Application) context).getNextStartedService()) != null; ) {
                if (next.getComponent().getClassName().equals(PsBleLteCollarBeaconScanService.class.getName())) {
                    scan[0] = next;
                } else if (next.getComponent().getClassName().equals(PsMqttService.class.getName()) && !PsMqttService.isRunning) {
                    mqtt = Robolectric.buildService(PsMqttService.class, next).create().startCommand(0, 1);
                }
            }
            // The wait ends as soon as the scan service's intent has appeared. An MQTT intent
            // alone does not end it.
            return scan[0] != null;
        });
        // The scan service is built from the dashboard's own intent, so it starts with whatever
        // extras the dashboard sent.
        scanService = Robolectric.buildService(PsBleLteCollarBeaconScanService.class, scan[0]).create().startCommand(0, 1);
        // The view model's syncContext holds the collars found nearby, keyed by MAC address.
        SyncContext near = ((PsBleLteCollarBeaconScanServiceViewModel) scanService.get().viewModel.getValue()).syncContext;
        waitFor(() -> near.collarsByMac.size() == 2);
        // Waiting for two entries is not enough on its own, so this also checks which two they
        // are. Seeing the third collar's MAC here would fail the test.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("AA:BB:CC:DD:EE:01", "AA:BB:CC:DD:EE:02")), near.collarsByMac.keySet());

        // The uploader's next round (a minute after its first, which found none yet) publishes them.
        java.util.function.Supplier<String> proximity = () -> IotStandIn.published("owner-7/app-to-cloud/owner@example.com").stream()
                .filter(message -> message.contains("\"messageType\":\"wirelessfence-lte-collar-ble-proximity-req\"")).findFirst().orElse(null);
        // Each pass moves the main looper on by 500 ms of virtual time and sleeps 200 ms of real
        // time so background threads can run. A one-minute delay therefore takes 120 passes, at
        // least 24 seconds of sleeping, which fits inside the 80-second wall-clock limit.
        for (long end = System.currentTimeMillis() + 80_000; proximity.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of leaving the wait loop early.
                throw new AssertionError(e);
            }
        }
        String request = proximity.get();
        // The failure message lists every message published on the topic. The expected text also
        // fixes the order: collar-1 before collar-2.
        assertTrue(String.valueOf(IotStandIn.published("owner-7/app-to-cloud/owner@example.com")), request != null
                && request.contains("\"collarThingNames\":[\"collar-1\",\"collar-2\"]"));
    }

    @Test
    public void bleLinkServiceGoesToTheForegroundOnlyWithBluetoothAdminAndHandsOutItsConnectionBinder() {
        Intent foreground = new Intent(context, PsBleLteService.class).putExtra("USE_FOREGROUND_SERVICE", true);
        // BLUETOOTH_ADMIN has not been granted yet, so the foreground request makes the service
        // stop itself. Once destroy has run, the companion no longer returns an instance.
        ServiceController<PsBleLteService> refused = Robolectric.buildService(PsBleLteService.class, foreground)
                .create().startCommand(0, 1);
        assertTrue(shadowOf(refused.get()).isStoppedBySelf());
        refused.destroy();
        assertNull(PsBleLteService.Companion.getInstance());

        // The same foreground intent is used again after the grant, so the permission is the only
        // difference between the two runs.
        shadowOf((Application) context).grantPermissions("android.permission.BLUETOOTH_ADMIN");
        ServiceController<PsBleLteService> started = Robolectric.buildService(PsBleLteService.class, foreground)
                .create().startCommand(0, 1);
        assertSame(started.get(), PsBleLteService.Companion.getInstance());
        assertFalse(shadowOf(started.get()).isStoppedBySelf());
        // The foreground notification is posted under id 1.
        assertEquals(1, shadowOf(started.get()).getLastForegroundNotificationId());
        assertTrue(started.get().onBind(foreground) instanceof ConnectionBinder);
    }

    @Test
    public void bleLinkServiceConnectsItsBinderToTheCollarAndSetsItsClock() {
        shadowOf((Application) context).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        LteCollarStandIn collar = new LteCollarStandIn("09LTE-0001", "AA:BB:CC:DD:EE:01", "2.1.0");
        NearbyDevices.put(collar, new LteCollarStandIn("09LTE-0002", "AA:BB:CC:DD:EE:02", "2.1.0"));
        // As the fence save and the correction connect through the bound service's binder.
        ConnectionBinder binder = (ConnectionBinder) Robolectric.buildService(PsBleLteService.class).create().get().onBind(null);
        java.util.List<Object> links = new java.util.ArrayList<>();
        // Both emissions and errors go into links, so the wait ends either way. The assertion
        // message then shows an error if one came first.
        app.util3.AppUtilsKt.connectDevice(binder, "AA:BB:CC:DD:EE:01", "collar-1", "09LTE-0001").subscribe(links::add, error -> links.add(error));
        LteOnboardingSubscriptionTest.waitFor(() -> !links.isEmpty());
        assertTrue(String.valueOf(links.get(0)), links.get(0) instanceof com.polidea.rxandroidble3.RxBleConnection);
        assertTrue(binder.connection != null);
        assertTrue(collar.isConnected());
        // requests(n) picks out the requests the collar recorded with number n. Here at least one
        // with number 28 must have arrived.
        assertFalse(collar.requests(28).isEmpty());
        binder.disconnect(); // as the service's onDestroy ends the link
    }

    /** M7: static correction at level 3 (a decrease below level 1 is held at 1) reaches the collar the screen was opened for. */
    @Test
    public void savingAStaticCorrectionSendsItsLevelToThatCollarAndShowsItSaved() {
        // nearbyCollars must run before the screen opens, because it registers the binder that the
        // screen's bindService call receives.
        nearbyCollars();
        ((LteCollarDaoImpl) PsDatabase.getDatabase(context).localDataDao()).insertCollars(
                java.util.Arrays.asList(collar("collar-1", "AA:BB:CC:DD:EE:01", "Rex"), collar("collar-2", "AA:BB:CC:DD:EE:02", "Bella"))).blockingAwait();
        // As ActLteSettings.onChangeCorrectionClicked opens it.
        ActLteUpdateCorrection correction = Robolectric.buildActivity(ActLteUpdateCorrection.class,
                new Intent(context, ActLteUpdateCorrection.class).putExtra(LteCorrectionFragment.CONST_THING_NAME, "collar-2")).setup().get();
        LteCorrectionFragment screen = (LteCorrectionFragment) correction.getSupportFragmentManager()
                .findFragmentByTag(LteCorrectionFragment.class.getSimpleName());
        // A non-null scanResult shows the screen has found its collar nearby, so the controls used
        // below are ready.
        waitFor(() -> screen.getViewModel().scanResult != null);

        screen.getBinding().llStaticContainer.performClick();
        View decrease = (View) screen.getBinding().increaseDecrease.binding.secondary;
        View increase = (View) screen.getBinding().increaseDecrease.binding.footer;
        // Choosing static starts the value at 1. Decreasing from 1 leaves it at 1, and two
        // increases then bring it to 3.
        waitFor(() -> screen.getBinding().increaseDecrease.getCurrentValue() == 1);
        decrease.performClick();
        assertEquals(1, screen.getBinding().increaseDecrease.getCurrentValue());
        increase.performClick();
        increase.performClick();
        // The wait also covers btnSave, because a click on a disabled button would send nothing.
        waitFor(() -> screen.getBinding().increaseDecrease.getCurrentValue() == 3 && screen.getBinding().btnSave.isEnabled());
        screen.getBinding().btnSave.performClick();

        waitFor(() -> !collars[1].requests(20).isEmpty());
        // LTE_SET_STIM_LEVEL: a zero byte, the level as a short (low byte first), auto-exit off.
        assertEquals("00030000", DeviceStandIn.hex(collars[1].requests(20).get(0).payload));
        // collar-1 must have recorded no requests of any number, which shows the level went only
        // to the collar the screen was opened for.
        assertTrue(collars[0].requests().isEmpty());
        // The expected text uses the pet name "Bella" from collar() and the level as the string
        // "3". The dialog matches if any TextView anywhere in its window contains that text.
        String saved = context.getString(R.string.lte_correction_image_message_stimulation_setting, "Bella", "3");
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && texts(dialog.getWindow().getDecorView()).contains(saved)));
    }

    /** M6: switching collar-2's fence off, as the home's fence switch opens the screen; the switch reaches that collar and the home gets the result. */
    @Test
    public void turningTheFenceOffSendsTheSwitchToThatCollarAndReturnsTheResult() {
        nearbyCollars();
        // As the home's fence switch opens it (ViewActionLambda kind 2).
        Intent intent = new Intent(context, ActLteTurnFenceOnOff.class).putExtra("ARG_COLLAR", collar("collar-2", "AA:BB:CC:DD:EE:02", "Bella"))
                .putExtra("ARG_ENABLED", false);
        ActLteTurnFenceOnOff turn = Robolectric.buildActivity(ActLteTurnFenceOnOff.class, intent).setup().get();

        waitFor(() -> !collars[1].requests(23).isEmpty());
        waitFor(turn::isFinishing);
        // Waiting on isFinishing makes sure the result has been set before it is read.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(turn).getResultCode());
        assertEquals("collar-2", shadowOf(turn).getResultIntent().getStringExtra("RESULT_THING_NAME"));
        // The default is true, so this check also fails if RESULT_ENABLED is missing entirely.
        assertFalse(shadowOf(turn).getResultIntent().getBooleanExtra("RESULT_ENABLED", true));
        // LTE_SET_ENABLE_FENCE with 0 (off) as an int.
        assertEquals("00000000", DeviceStandIn.hex(collars[1].requests(23).get(0).payload));
        assertTrue(collars[0].requests().isEmpty());
    }

    /** M6 rotated at the Bluetooth prompt: its Not now (the prompt's listener call) still asks for Bluetooth on, and the switch then reaches collar-2. */
    @Test
    public void afterARotationAtTheBluetoothPromptNotNowStillAsksForBluetoothAndTheSwitchGoesThrough() {
        nearbyCollars();
        android.bluetooth.BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // With the adapter off, the screen cannot reach the collar and puts up the Bluetooth
        // prompt first.
        shadowOf(adapter).setEnabled(false);
        Intent intent = new Intent(context, ActLteTurnFenceOnOff.class).putExtra("ARG_COLLAR", collar("collar-2", "AA:BB:CC:DD:EE:02", "Bella"))
                .putExtra("ARG_ENABLED", true);
        ActivityController<ActLteTurnFenceOnOff> controller = Robolectric.buildActivity(ActLteTurnFenceOnOff.class, intent).setup();
        String tag = app.collar.dialog.NoCollarFoundDialog.class.getName();
        // The fragment under this tag being a PairingInfoFragment is the sign that the prompt is
        // showing.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag(tag) instanceof app.binding.PairingInfoFragment);
        // recreate() replaces the activity as a rotation would. The prompt fragment is restored
        // under the same tag in the new instance's fragment manager.
        ActLteTurnFenceOnOff turn = controller.recreate().get();

        // Calls the new activity's listener with the restored fragment, as a Not now press would.
        turn.onItemDeselected((app.onboarding.common.EnableBluetoothFragment<?>) turn.getSupportFragmentManager().findFragmentByTag(tag));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(turn).getNextStartedActivityForResult();
        // A null check keeps a missing request as a failed assertion instead of a
        // NullPointerException.
        assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, asked == null ? null : asked.intent.getAction());
        shadowOf(adapter).setEnabled(true);
        // The adapter is switched on before RESULT_OK is delivered, so the screen can go on to the
        // collar once it gets the answer.
        shadowOf(turn).receiveResult(asked.intent, android.app.Activity.RESULT_OK, null);
        waitFor(turn::isFinishing);
        // LTE_SET_ENABLE_FENCE with 1 (on) as an int.
        assertEquals("01000000", DeviceStandIn.hex(collars[1].requests(23).get(0).payload));
        // The default is false, so only an actual true result passes.
        assertTrue(shadowOf(turn).getResultIntent().getBooleanExtra("RESULT_ENABLED", false));
    }

    /** M6 with collar-2 dropping the link at the fence switch: the failed RPC is recorded as an RPC error, not as a timeout. */
    @Test
    public void aFenceSwitchTheCollarDropsIsRecordedAsAnRpcErrorNotATimeout() {
        // collars[1] is replaced before nearbyCollars runs, because nearbyCollars puts the array's
        // current contents nearby. A frame longer than 5 bytes whose byte 5 is 23, the same number
        // requests(23) matches for the fence switch, ends the link instead of being handled.
        collars[1] = new LteCollarStandIn("09LTE-0002", "AA:BB:CC:DD:EE:02", "2.1.0") {
            @Override
            protected void onWrite(java.util.UUID characteristic, byte[] frame) {
                if (frame.length > 5 && frame[5] == 23) {
                    disconnect();
                } else {
                    super.onWrite(characteristic, frame);
                }
            }
        };
        nearbyCollars();
        Intent intent = new Intent(context, ActLteTurnFenceOnOff.class).putExtra("ARG_COLLAR", collar("collar-2", "AA:BB:CC:DD:EE:02", "Bella"))
                .putExtra("ARG_ENABLED", false);
        Robolectric.buildActivity(ActLteTurnFenceOnOff.class, intent).setup();
        java.util.List<String> errors = new java.util.ArrayList<>();
        waitFor(() -> {
            // Each poll opens a new cursor, and try-with-resources closes it. The first name
            // containing "(" is kept, and the loop condition stops reading once one has been
            // found.
            try (android.database.Cursor rows = PsDatabase.getDatabase(context).query("SELECT name FROM data_analytics", null)) {
                while (rows.moveToNext() && errors.isEmpty()) {
                    if (rows.getString(0).contains("(")) {
                        errors.add(rows.getString(0));
                    }
                }
            }
            return !errors.isEmpty();
        });
        assertEquals("handleRpcResponse(securityError)", errors.get(0));
    }

    /**
     * JUnit builds a new test instance for each test, so every test starts with two fresh collars,
     * and replacing collars[1] affects only that one test.
     */
    private final LteCollarStandIn[] collars = {
            new LteCollarStandIn("09LTE-0001", "AA:BB:CC:DD:EE:01", "2.1.0"), new LteCollarStandIn("09LTE-0002", "AA:BB:CC:DD:EE:02", "2.1.0")};

    /**
     * These fields stay null in any test that never sets them, and endTheLink skips the null ones.
     */
    private PsBleLteService service;
    private ServiceController<PsBleLteCollarBeaconScanService> scanService;
    private ServiceController<PsMqttService> mqtt;

    /** As a new process: the bound service's link ends (its onDestroy) and the stored collars go (as a log-out clears them). */
    @org.junit.After
    public void endTheLink() {
        if (service != null) {
            // Only the service object was kept, not its controller, so onDestroy is called on it
            // directly.
            service.onDestroy();
        }
        if (scanService != null) {
            scanService.destroy();
        }
        if (mqtt != null) {
            mqtt.destroy();
        }
        // Clearing every table keeps collars stored by one test from showing up in the next.
        PsDatabase.getDatabase(context).clearAllTables();
    }

    /** Two collars near the phone, Bluetooth and location on and allowed, PsBleLteService bound as Android binds it. */
    private void nearbyCollars() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        NearbyDevices.put(collars);
        service = Robolectric.buildService(PsBleLteService.class).create().get();
        // Registers the binder so that a bindService call for PsBleLteService's component gets
        // this instance's binder. The screens therefore talk to the same service object that
        // endTheLink later destroys.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, PsBleLteService.class), service.onBind(null));
    }

    /**
     * Builds a stored-collar model with its pet attached. For example, collar("collar-2",
     * "AA:BB:CC:DD:EE:02", "Bella") gives pet id "pet-Bella" and profile name "Bella", and that
     * name is the one the correction dialog shows.
     */
    static PsLteCollar collar(String thingName, String mac, String petName) {
        PsModelPet pet = new PsModelPet();
        pet.setPetId("pet-" + petName);
        pet.setProfile(new Gson().fromJson("{\"name\":\"" + petName + "\",\"petType\":\"DOG\",\"breed\":[]}", PsModelPetProfile.class));
        return new PsLteCollar(thingName, PsProductType.GPSLTE_COLLAR, "CONNECTED", null, null, "UNKNOWN",
                new PsLteConnection(true, "ACTIVATED", 3), null, pet, null, null, null, mac,
                PsLteLostDogModeState.DEACTIVATED, null, new PsLteShadowTimestamp(0, 0, 0), null);
    }

    /**
     * Walks the view tree depth first and adds each TextView's text followed by a newline. Callers
     * can then look for a message with contains() wherever it sits in the layout.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
