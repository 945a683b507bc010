package net.rensatix.platform.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.csd.onboarding.ScanProductFragment;
import app.prefs.AppPreferences;
import app.prisano.ui.CsdBluetoothErrorFragment;
import app.csd.onboarding.SetupProductFragment;
import app.csd.onboarding.NoProductsFoundFragment;
import app.csd.onboarding.ScanResultFragment;
import app.csd.onboarding.UpdateCheckFragment;
import app.csd.onboarding.WifiPasswordFragment;
import app.csd.onboarding.WifiSelectFragment;
import app.csd.onboarding.WifiStatusFragment;
import app.csd.onboarding.ReProvisioningStep1Fragment;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences;
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings;
import app.peltalin.DisabledScheduleTabFragment;
import app.peltalin.ScheduleTabFragment;
import app.peltalin.SettingsTabFragment;
import app.prirobex.customise.AssignPetFragment;
import app.prirobex.customise.CsdKeyAccessFragment;
import app.prirobex.customise.CsdKeyFoundFragment;
import app.prirobex.customise.CsdPrepareScanFragment;
import app.prirobex.customise.SuccessFragment;
import app.prirobex.customise.TimezoneSetupFragment;
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;
import net.rensatix.platform.stubs.devices.DoorStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import net.rensatix.platform.stubs.devices.WifiProvisioningDevice;
import net.rensatix.platform.testing.AndroidHost;
import java.time.Duration;
import net.rensatix.platform.R;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.stubs.IotStandIn;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: a new door's set-up, opened as the dashboard's add-product opens it. */
@RunWith(RobolectricTestRunner.class)
public class DoorOnboardingTest {

    private static ActCSDOnBoarding openAndContinue(Application app) {
        ActCSDOnBoarding act = Robolectric.buildActivity(ActCSDOnBoarding.class,
                ActCSDOnBoarding.Companion.createIntent(app, null, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment f = act.getSupportFragmentManager().getFragments().get(0);
        assertTrue(f.toString(), f instanceof SetupProductFragment);
        f.requireView().findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(act.getSupportFragmentManager().getFragments().get(0) instanceof ScanProductFragment);
        return act;
    }

    @Test
    public void newDoorSetupStartsAndContinueOpensTheScan() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        BluetoothManager bluetooth = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetooth.getAdapter().enable();
        openAndContinue(app);
        // After the scan screen's 2 s delay, the door scan runs on the phone's Bluetooth LE scanner.
        ApiStandIn.await("a BLE scan for doors", () ->
                !shadowOf(bluetooth.getAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    /** J1, its REST part: a new door's set-up asks for a provisioning url and goes on with the url and id the backend made for it. */
    @Test
    public void newDoorSetupGetsItsProvisioningUrl() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ActCSDOnBoarding act = Robolectric.buildActivity(ActCSDOnBoarding.class,
                ActCSDOnBoarding.Companion.createIntent(ApplicationProvider.getApplicationContext(), null, null)).setup().get();
        String body = ApiStandIn.awaitRequest("POST", "sfprovisioningservice/url").body;
        assertTrue(body, body.contains("\"productType\""));
        ApiStandIn.await("the provisioning data", () -> act.getViewModel().getProvisioningDataState().getValue() instanceof app.either.Right);
        net.rensatix.platform.data.models.PsProvisioningData data = (net.rensatix.platform.data.models.PsProvisioningData)
                ((app.either.Right) act.getViewModel().getProvisioningDataState().getValue()).value;
        assertTrue(data.getUrl(), data.getUrl().startsWith(net.rensatix.platform.stubs.StandInKeys.baseUrl()) && data.getUrl().endsWith(data.getId()));
    }

    /** With Bluetooth off, the scan step shows the door's Bluetooth error instead of scanning. */
    @Test
    public void bluetoothOffShowsTheBluetoothError() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().disable();
        ActCSDOnBoarding act = openAndContinue(app);
        ApiStandIn.await("the Bluetooth error", () -> act.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CsdBluetoothErrorFragment
                        && !f.requireArguments().getBoolean("args_require_ble_scan_permission")));
        // Bluetooth turned on, the error's button asks again: the answer adds no observer of the Bluetooth state.
        ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        act.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CsdBluetoothErrorFragment)
                .findFirst().get().requireView().findViewById(R.id.btn_primary).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, observers(act.getViewModel().getBluetoothEnabledAlias()));
    }

    private static int observers(androidx.lifecycle.LiveData<?> data) {
        try {
            java.lang.reflect.Field field = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
            field.setAccessible(true);
            return ((androidx.arch.core.internal.SafeIterableMap<?, ?>) field.get(data)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * J1 with two doors nearby: both are listed (found at once, they once showed as one), the user
     * picks the front door; only it is connected, the app checks its keys (config notifications)
     * and reads its firmware, and keeps the door's MAC as its thing name and its firmware for
     * provisioning (FlatMapFunction 27). The user picks Garden from the door's networks; a too
     * short password keeps Connect off, the right one reaches the door, which joins and calls its
     * provisioning url: the backend issues it, makes the product and says so on the live channel,
     * and the set-up goes on to the firmware check of the door's variant; up to date, Continue
     * opens the door's customisation. On the set-up door's dashboard (J3) schedules are off in the
     * standard mode the door reported; smart mode turned on in its settings tab opens them (J4).
     */
    @Test
    public void twoDoorsNearbyThePickedOneIsConnectedAndReadForProvisioning() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        liveChannel(app, "ann@example.com");
        grantAndLocate(app);
        DoorStandIn front = new DoorStandIn("FRONT01", "02:AA:00:00:00:01", "2.1.0");
        front.network("Garden", "garden-pass", -40).network("Cafe", "", -70);
        DoorStandIn back = new DoorStandIn("BACK002", "02:AA:00:00:00:02", "2.0.9");
        back.network("Garden", "garden-pass", -45);
        NearbyDevices.put(front, back);

        ActCSDOnBoarding act = openAndContinue(app);
        ApiStandIn.await("both doors listed", () -> shown(act, "Smart Door-LE T01") && shown(act, "Smart Door-LE 002"));
        assertTrue(current(act) instanceof ScanResultFragment);
        click(act, "Smart Door-LE T01");
        act.findViewById(R.id.btn_continue).performClick();

        ApiStandIn.await("the front door's key check", () -> front.subscribed().contains(WifiProvisioningDevice.CONFIG));
        ApiStandIn.await("the front door's firmware kept", () -> act.getViewModel().getSelectedDeviceState().getValue() != null
                && "2.1.0".equals(act.getViewModel().getSelectedDeviceState().getValue().fwVersion));
        assertEquals("02AA00000001", act.getViewModel().getSelectedDeviceState().getValue().thingName);
        assertTrue(front.reads().contains(WifiProvisioningDevice.CONFIG));
        assertEquals(1, front.connections());
        assertEquals(0, back.connections());

        // The networks the front door sees; the user picks Garden.
        ApiStandIn.await("the door's networks listed", () -> current(act) instanceof WifiSelectFragment
                && shown(act, "Garden") && shown(act, "Cafe"));
        assertTrue("Continue has room", current(act).requireView().findViewById(R.id.btn_continue).getHeight() > 0);
        click(act, "Garden");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the password step", () -> current(act) instanceof WifiPasswordFragment);
        EditText password = act.findViewById(R.id.et_wifi_password);
        View connect = act.findViewById(R.id.btn_connect);
        // The step says what it takes and what its button does.
        assertEquals("Wi-Fi password", String.valueOf(password.getHint()));
        assertEquals("Connect", ((TextView) connect).getText().toString());
        // A password shorter than 8 characters keeps Connect off.
        password.setText("garden");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(connect.isEnabled());
        password.setText("garden-pass");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connect.isEnabled());
        connect.performClick();

        // The door joins Garden and calls the provisioning url it was given; the backend issues
        // the provisioning, makes the door's product and tells the live channel: the app goes on.
        ApiStandIn.await("the door on Garden", () -> "Garden".equals(front.joinedNetwork));
        assertEquals("garden-pass", front.givenPassword);
        ApiStandIn.await("the door's call of its provisioning url", () -> front.provisioningAnswer == 200);
        assertTrue(front.provisioningUrl, front.provisioningUrl.startsWith(net.rensatix.platform.stubs.StandInKeys.baseUrl()));
        ApiStandIn.awaitRequest("GET", "prirobexservice/prisano/product/product/02AA00000001");
        String status = ApiStandIn.held("sfprovisioningservice/status/" + ((net.rensatix.platform.data.models.PsProvisioningData)
                ((app.either.Right) act.getViewModel().getProvisioningDataState().getValue()).value).getId());
        assertTrue(status, status.contains("\"issuedAt\"") && status.contains("\"userId\":\"ann@example.com\""));
        assertTrue(IotStandIn.subscriptions().contains("owner-1/cloud-to-app/ann@example.com"));
        // With its product known, the set-up goes on to the door's firmware check.
        ApiStandIn.await("the firmware check", () -> current(act) instanceof UpdateCheckFragment);
        assertEquals(0, back.connections());
        // The door reported its size: its firmware is checked for that variant, up to date; Continue customises it.
        ApiStandIn.awaitRequest("GET", "otaservice/prisano_medium/02AA00000001/version");
        ApiStandIn.await("up to date", () -> act.findViewById(R.id.btn_continue).isShown());
        act.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.content.Intent customise = shadowOf(act).getNextStartedActivity();
        assertEquals(net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct.class.getName(), customise.getComponent().getClassName());
        assertEquals("02AA00000001", customise.getStringExtra("extra_thing_name"));

        // J3/J4 on the set-up door, not customised, its dashboard opened as the home list opens it on
        // another phone of the account (nothing of the door stored): the door loads from the backend (its
        // product and the preferences the backend keeps for it), and its activities tab lists the two
        // events the door reported. The door reported the default standard mode, so its schedules are
        // off; smart mode turned on in the settings tab goes to the door's shadow, and the schedule tab
        // then opens the door's schedule editor.
        PsDatabase.getDatabase(app).clearAllTables();
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        ApiStandIn.hold("prirobexservice/prisano/product/product/02AA00000001/activity", "{\"data\":["
                + "{\"thingName\":\"02AA00000001\",\"code\":\"USER_MODE_CHANGE_UNLOCKED\",\"timestamp\":\""
                + utc.format(new java.util.Date(System.currentTimeMillis() - 3_600_000)) + "\",\"payload\":{}},"
                + "{\"thingName\":\"02AA00000001\",\"code\":\"USER_MODE_CHANGE_LOCKED\",\"timestamp\":\""
                + utc.format(new java.util.Date(System.currentTimeMillis() - 600_000)) + "\",\"payload\":{}}]}");
        ActCSDDashboard dashboard = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(app, "02AA00000001", null)).setup().get();
        ApiStandIn.await("the door's mode", () -> dashboard.getMProduct() != null && dashboard.getMProduct().getShadow() != null
                && dashboard.getMProduct().getShadow().getMode() == PsCSDDoorMode.MANUAL_LOCKED);
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.nav_activities);
        androidx.recyclerview.widget.RecyclerView activities = dashboard.findViewById(R.id.rv_activities);
        // Rows: each day's header, then its events (view type 1); an hour ago may be yesterday.
        ApiStandIn.await("the two events listed", () -> {
            int events = 0;
            for (int i = 0; activities.getAdapter() != null && i < activities.getAdapter().getItemCount(); i++) {
                events += activities.getAdapter().getItemViewType(i) == 1 ? 1 : 0;
            }
            return events == 2;
        });
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.nav_devices);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hosted(dashboard) instanceof DisabledScheduleTabFragment);
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.nav_settings);
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsTabFragment) hosted(dashboard)).getBinding().cvSmartMode.performClick();
        String mode = ApiStandIn.awaitRequest("PATCH", "prirobexservice/prisano/product/product/02AA00000001/shadow").body;
        assertEquals("{\"door\":{\"mode\":\"SMART\"}}", mode);
        ApiStandIn.await("smart mode", () -> dashboard.getDashboardViewModel().isPrisaNo());
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.nav_devices);
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's toolbar action is drawn after the tab switches; "No schedules" sits above Get started.
        assertEquals("the toolbar action is drawn", 1f, dashboard.findViewById(R.id.tv_btn_toolbar_add).getAlpha(), 0f);
        assertTrue("No schedules above Get started", ((ScheduleTabFragment) hosted(dashboard)).getBinding().tvNoScheduleTitle.getBottom()
                <= ((ScheduleTabFragment) hosted(dashboard)).getBinding().btnGetStarted.getTop());
        ((ScheduleTabFragment) hosted(dashboard)).getBinding().btnGetStarted.performClick();
        android.content.Intent editor = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ActCSDAddEditSchedule.class.getName(), editor.getComponent().getClassName());
        assertEquals("02AA00000001", editor.getStringExtra("CONST_THING_NAME"));
    }

    private static Fragment hosted(ActCSDDashboard dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view);
    }

    /**
     * J2: the new door's customisation, as set-up opens it. A one-letter name keeps Next off; the
     * door is named and given its time zone; of two pets, Tom is paired: the door, on the live
     * channel, searches for his fob key: not held near it, the search ends on key-not-found; held
     * near, a new search finds it; confirmed, the door keeps it for Tom; Done opens the dashboard.
     */
    @Test
    public void customiseNamesTheDoorAndPairsAPetsKey() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        liveChannel(app, "ann@example.com");
        grantAndLocate(app);
        DoorStandIn door = new DoorStandIn("FRONT01", "02:AA:00:00:00:01", "2.1.0").online();
        ApiStandIn.hold("prirobexservice/prisano/product/product/02AA00000001", "{\"data\":{\"thingName\":\"02AA00000001\",\"productType\":\"prisano\","
                + "\"shadow\":{\"state\":{\"reported\":{\"systemStatus\":{\"firmware\":\"2.1.0\"},\"productVariant\":\"MEDIUM\"}}}}}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/02AA00000001", "{\"data\":{\"thingName\":\"02AA00000001\",\"preferenceData\":{}}}");
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Tom\",\"petType\":\"CAT\",\"breed\":[]}},"
                + "{\"petId\":\"pet-2\",\"profile\":{\"name\":\"Kit\",\"petType\":\"CAT\",\"breed\":[]}}]}");
        ActCSDCustomizeProduct act = Robolectric.buildActivity(ActCSDCustomizeProduct.class,
                ActCSDCustomizeProduct.Companion.buildIntent(app, "02AA00000001", false, null, null)).setup().get();
        ApiStandIn.await("the door loaded", () -> act.getViewModel().getProductData().getValue() != null);
        TextView name = act.findViewById(R.id.input);
        name.setText("F");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(act.findViewById(R.id.cancel_button).isEnabled());
        name.setText("Front door");
        act.findViewById(R.id.cancel_button).performClick();

        ApiStandIn.await("the time zone step", () -> step(act) instanceof TimezoneSetupFragment);
        TimezoneSetupFragment zone = (TimezoneSetupFragment) step(act);
        zone.getBinding().cancel.performClick();
        zone.getBinding().search.setQuery("Oslo", false);
        View row = laidOut(zone.getBinding().list).getChildAt(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        zone.getBinding().confirm.performClick();

        ApiStandIn.await("the pets step", () -> step(act) instanceof AssignPetFragment);
        AssignPetFragment pets = (AssignPetFragment) step(act);
        ApiStandIn.await("both pets listed", () -> pets.getAllPets().size() == 2);
        // The list's last row ends above the step's title, not under it.
        View lastRow = pets.binding().rvPetsList.getChildAt(pets.binding().rvPetsList.getChildCount() - 1);
        int[] rowAt = new int[2], titleAt = new int[2];
        lastRow.getLocationInWindow(rowAt);
        pets.binding().tvTitle.getLocationInWindow(titleAt);
        assertTrue("the last pet's row ends above the title", rowAt[1] + lastRow.getHeight() <= titleAt[1]);
        laidOut(pets.binding().rvPetsList);
        click(act, "Tom");
        pets.binding().button.performClick();
        ApiStandIn.await("the key step", () -> step(act) instanceof CsdKeyAccessFragment);
        // The key step's rows show their words: the two kinds of key, and Continue.
        assertTrue(find(act.findViewById(R.id.ll_fob_key_container), "Key") != null
                && find(act.findViewById(R.id.ll_microchip_container), "Microchip") != null
                && find(act.findViewById(R.id.how_layout), "Continue") != null);
        act.findViewById(R.id.ll_fob_key_container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        act.findViewById(R.id.how_layout).performClick();
        ApiStandIn.await("the prepare-scan step", () -> step(act) instanceof CsdPrepareScanFragment);
        act.findViewById(R.id.next_step).performClick();
        // No key near the door yet: the search ends on the key-not-found step; held near, a new search finds it.
        ApiStandIn.await("no key found", () -> step(act) instanceof app.meldarel.KeyNotFoundFragment && step(act).requireView().isShown());
        View notFound = step(act).requireView();
        assertTrue(find(notFound.findViewById(R.id.appreciation_text), "Scan again") != null
                && find(notFound.findViewById(R.id.generic_body_text), "Troubleshoot") != null
                && find(notFound.findViewById(R.id.generic_body_text2), "Close") != null);
        door.keyNear("RENSATIX_KEY", "tag-77");
        step(act).requireView().findViewById(R.id.appreciation_text).performClick();
        ApiStandIn.await("the key found", () -> step(act) instanceof CsdKeyFoundFragment && act.findViewById(R.id.ll_main_container).isShown());
        step(act).requireView().findViewById(R.id.next_step).performClick();
        ApiStandIn.await("paired", () -> step(act) instanceof SuccessFragment && act.findViewById(R.id.btn_done).isShown());
        assertEquals(java.util.Collections.singletonMap("tag-77", "pet-1"), door.tags());
        String zoneSent = ApiStandIn.requests().stream().filter(r -> r.method.equals("PATCH")).reduce((a, b) -> b).get().body;
        assertTrue(zoneSent, zoneSent.contains("\"tz\":\"Europe/Oslo\""));
        act.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActCSDDashboard.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J5: the door's Wi-Fi change from its settings: the door's instructions, then the scan finds
     * it; of its two networks the user picks Attic, a too short password keeps Connect off, the
     * right one reaches the door, which joins Attic and calls its provisioning url; the firmware
     * check follows and Continue goes back to the dashboard.
     */
    @Test
    public void settingsChangeTheDoorsWifi() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        liveChannel(app, "ann@example.com");
        grantAndLocate(app);
        DoorStandIn front = new DoorStandIn("FRONT01", "02:AA:00:00:00:01", "2.1.0");
        front.network("Garden", "garden-pass", -40).network("Attic", "attic-pass-2", -60);
        NearbyDevices.put(front);
        String door = "{\"thingName\":\"02AA00000001\",\"productType\":\"prisano\",\"shadow\":{\"state\":{\"reported\":{\"systemStatus\":"
                + "{\"firmware\":\"2.1.0\",\"rssi\":-80},\"productVariant\":\"MEDIUM\",\"connectionStatus\":\"online\"}}},\"preferenceData\":{\"friendlyName\":\"Front door\"}}";
        ApiStandIn.hold("prirobexservice/prisano/product/product/02AA00000001", "{\"data\":" + door + "}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/02AA00000001", "{\"data\":" + door + "}");
        PsCSDProduct product = new PsCSDProduct("02AA00000001", PsProductType.PRISANO, null, new PsCSDProductPreferences("Front door", null), null, null);
        PsDatabase.getDatabase(app).productDao().insert(product);
        ActCSDSettings settings = Robolectric.buildActivity(ActCSDSettings.class,
                ActCSDSettings.Companion.createIntent(app, product, "CONST_SCREEN_DOOR_SETTINGS_DOOR_WIFI", null)).setup().get();
        ApiStandIn.await("the change button", () -> settings.findViewById(R.id.ll_btn_change_wifi).isEnabled());
        settings.findViewById(R.id.ll_btn_change_wifi).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ActCSDOnBoarding act = Robolectric.buildActivity(ActCSDOnBoarding.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(current(act) instanceof ReProvisioningStep1Fragment);
        act.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the door listed", () -> shown(act, "Smart Door-LE T01"));
        click(act, "Smart Door-LE T01");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the door's networks", () -> current(act) instanceof WifiSelectFragment && shown(act, "Attic"));
        click(act, "Attic");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the password step", () -> current(act) instanceof WifiPasswordFragment);
        EditText password = act.findViewById(R.id.et_wifi_password);
        password.setText("attic");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(act.findViewById(R.id.btn_connect).isEnabled());
        password.setText("attic-pass-2");
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.btn_connect).performClick();

        ApiStandIn.await("the door on Attic", () -> "Attic".equals(front.joinedNetwork) && front.provisioningAnswer == 200);
        ApiStandIn.await("up to date", () -> current(act) instanceof UpdateCheckFragment && act.findViewById(R.id.btn_continue).isShown());
        act.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(net.rensatix.platform.views.rensatix.ActDashboard.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** J1 with a wrong Wi-Fi password: the door refuses it and the set-up shows its failure card. */
    @Test
    public void wrongWifiPasswordShowsTheFailureCard() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        liveChannel(app, "ann@example.com");
        grantAndLocate(app);
        DoorStandIn front = new DoorStandIn("FRONT01", "02:AA:00:00:00:01", "2.1.0");
        front.network("Garden", "garden-pass", -40);
        NearbyDevices.put(front);

        ActCSDOnBoarding act = openAndContinue(app);
        ApiStandIn.await("the door listed", () -> shown(act, "Smart Door-LE T01"));
        click(act, "Smart Door-LE T01");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the door's networks listed", () -> current(act) instanceof WifiSelectFragment && shown(act, "Garden"));
        click(act, "Garden");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the password step", () -> current(act) instanceof WifiPasswordFragment);
        ((EditText) act.findViewById(R.id.et_wifi_password)).setText("wrong-pass");
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.btn_connect).performClick();

        ApiStandIn.await("the failure card", () -> current(act) instanceof WifiStatusFragment && shown(act, "Connection error"));
        assertEquals("wrong-pass", front.givenPassword);
        assertEquals(null, front.joinedNetwork);
    }

    /** J1 with a wrong Wi-Fi password: the failure card reads its title first, its description under it. */
    @Test
    public void failureCardShowsItsTitleAboveItsDescription() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        liveChannel(app, "ann@example.com");
        grantAndLocate(app);
        DoorStandIn back = new DoorStandIn("BACK02", "02:AA:00:00:00:02", "2.1.0");
        back.network("Porch", "porch-pass", -50);
        NearbyDevices.put(back);

        ActCSDOnBoarding act = openAndContinue(app);
        ApiStandIn.await("the door listed", () -> shown(act, "Smart Door-LE K02"));
        click(act, "Smart Door-LE K02");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the door's networks listed", () -> current(act) instanceof WifiSelectFragment && shown(act, "Porch"));
        click(act, "Porch");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the password step", () -> current(act) instanceof WifiPasswordFragment);
        ((EditText) act.findViewById(R.id.et_wifi_password)).setText("porch-pas");
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.btn_connect).performClick();

        ApiStandIn.await("the failure card", () -> current(act) instanceof WifiStatusFragment && shown(act, "Connection error"));
        int[] titleAt = new int[2], descriptionAt = new int[2];
        find(act.getWindow().getDecorView(), "Connection error").getLocationInWindow(titleAt);
        find(act.getWindow().getDecorView(), "We could not connect your product").getLocationInWindow(descriptionAt);
        assertTrue(titleAt[1] + " / " + descriptionAt[1], titleAt[1] < descriptionAt[1]);
    }

    /** With no door nearby, the scan ends on the app's own not-found screen. */
    @Test
    public void noDoorNearbyShowsNoProductsFound() {
        Application app = ApplicationProvider.getApplicationContext();
        grantAndLocate(app);
        NearbyDevices.put();
        ActCSDOnBoarding act = openAndContinue(app);
        ApiStandIn.await("the door scan", () -> !shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE))
                .getAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // The scan gives up after 10 s without a door.
        ApiStandIn.await("the not-found screen", () -> current(act) instanceof NoProductsFoundFragment);
        assertTrue(act.findViewById(R.id.btn_product_rescan).isShown());
    }

    /**
     * F2, F3: the debug options' door tab (as the general menu opens it) opens the mode-change log; with
     * the live channel connected, each mode the user sets on the door's dashboard goes to its shadow, the
     * door (online) takes it and reports it on the live channel, and the log shows both changes; the
     * connection-status tester's MQTT button shows the connected client.
     */
    @Test
    public void doorModeChangesReachTheDebugLog() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        liveChannel(app, "ann@example.com");
        DoorStandIn door = new DoorStandIn("FRONT01", "02:AA:00:00:00:01", "2.1.0").online();
        String path = "prirobexservice/prisano/product/product/02AA00000001";
        ApiStandIn.hold(path, "{\"data\":{\"thingName\":\"02AA00000001\",\"productType\":\"prisano\",\"shadow\":{\"state\":{\"reported\":"
                + "{\"door\":{\"mode\":\"MANUAL_LOCKED\"},\"connectionStatus\":\"online\"}}},\"preferenceData\":{\"friendlyName\":\"Front door\"}}}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/02AA00000001",
                "{\"data\":{\"thingName\":\"02AA00000001\",\"preferenceData\":{\"friendlyName\":\"Front door\"}}}");

        // The account settings' version long-press opens the debug options; the general menu's door item shows the door's.
        net.rensatix.platform.views.debug.ActDebugOptions options = Robolectric.buildActivity(net.rensatix.platform.views.debug.ActDebugOptions.class,
                new android.content.Intent(app, net.rensatix.platform.views.debug.ActDebugOptions.class)).setup().get();
        options.showOption(settings.OptionGroup.DOOR_OPTIONS, true);
        shadowOf(Looper.getMainLooper()).idle();
        app.debug.DebugOptionsFragment doorOptions = (app.debug.DebugOptionsFragment) options.getSupportFragmentManager().findFragmentById(R.id.content);
        doorOptions.getBinding().cvOpenModeChangesLog.performClick();
        org.robolectric.android.controller.ActivityController<net.rensatix.platform.views.prirobex.debug.ActDebugModeChangesMessages> logScreen = Robolectric.buildActivity(
                net.rensatix.platform.views.prirobex.debug.ActDebugModeChangesMessages.class, shadowOf(options).getNextStartedActivity()).setup();
        net.rensatix.platform.views.prirobex.debug.ActDebugModeChangesMessages log = logScreen.get();
        TextView messages = ((bindings.DebugModeMessagesActivityLayout) log.binding.getValue()).title;

        ActCSDDashboard dashboard = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(app, "02AA00000001", null)).setup().get();
        ApiStandIn.await("the door online", () -> dashboard.getDashboardViewModel().isDoorOnline());
        ApiStandIn.await("the live channel", () -> IotStandIn.subscriptions().contains("owner-1/cloud-to-app/ann@example.com"));
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.nav_settings);
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsTabFragment) hosted(dashboard)).getBinding().cvSmartMode.performClick();
        String smart = "\"thingName\":\"02AA00000001\",\"productType\":\"prisano\",\"shadow\":{\"mode\":\"SMART\"";
        String standard = "\"thingName\":\"02AA00000001\",\"productType\":\"prisano\",\"shadow\":{\"mode\":\"MANUAL_LOCKED\"";
        ApiStandIn.await("the smart mode logged", () -> messages.getText().toString().contains(smart));
        assertTrue(messages.getText().toString(), messages.getText().toString().contains("\"messageType\":\"prisano-mode-change\""));
        ApiStandIn.await("smart on the dashboard", () -> dashboard.getDashboardViewModel().isPrisaNo());
        // Switched back (the switch lets one tap through in each throttle window), the standard mode is logged after it.
        ApiStandIn.await("the switch on", () -> ((SettingsTabFragment) hosted(dashboard)).getBinding().scDoorMode.isChecked());
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ((SettingsTabFragment) hosted(dashboard)).getBinding().cvSmartMode.performClick();
        ApiStandIn.await("the standard mode logged", () -> messages.getText().toString().lastIndexOf(standard)
                > messages.getText().toString().indexOf(smart));
        assertEquals("MANUAL_LOCKED", door.mode);
        // Each change is listed once, also after the log is left and opened again (the service bound anew).
        assertEquals(messages.getText().toString(), 2, messages.getText().toString().split("Date: ", -1).length - 1);
        logScreen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(messages.getText().toString(), 2, messages.getText().toString().split("Date: ", -1).length - 1);

        // F3: the door tab's status tester; its MQTT button shows the client's status: connected (Idle).
        doorOptions.getBinding().cvOpenStatusTester.performClick();
        net.rensatix.platform.views.prirobex.debug.ActDebugProductConnectionStatus status = Robolectric.buildActivity(
                net.rensatix.platform.views.prirobex.debug.ActDebugProductConnectionStatus.class, shadowOf(options).getNextStartedActivity()).setup().get();
        status.getBinding().btnRequestConnectionStatusMqtt.performClick();
        ApiStandIn.await("the client's status", () -> "Idle".equals(status.getBinding().debugAllSerialsTextView.getText().toString()));
    }

    /**
     * Signed in with the live channel's service bound as the app binds it (Robolectric binds no
     * service by itself): the backend names the IoT endpoint and the group the user owns.
     */
    private static void liveChannel(Application app, String email) {
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "phone-1");
        ApiStandIn.signIn(email);
        AppPreferences.setLoggedOut(false);
        AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "phone-1").commit();
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"eu-west-1:pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"live.iot.eu-west-1.stand-in\",\"region\":\"eu-west-1\"}}");
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[{\"email\":\"" + email + "\","
                + "\"ownerId\":\"owner-1\",\"userId\":\"owner-1\",\"nickname\":null,\"status\":\"ACCEPTED\"}]}");
        PsMqttService service = Robolectric.buildService(PsMqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PsMqttService.class), service.onBind(null));
    }

    private static void grantAndLocate(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    private static <T extends View> T laidOut(T list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.setVisibility(View.VISIBLE);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static Fragment step(androidx.fragment.app.FragmentActivity act) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Fragment> shownSteps = act.getSupportFragmentManager().getFragments();
        return shownSteps.isEmpty() ? null : shownSteps.get(shownSteps.size() - 1);
    }

    private static Fragment current(ActCSDOnBoarding act) {
        java.util.List<Fragment> shownSteps = act.getSupportFragmentManager().getFragments();
        return shownSteps.isEmpty() ? null : shownSteps.get(shownSteps.size() - 1);
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shown(android.app.Activity act, String text) {
        return find(act.getWindow().getDecorView(), text) != null;
    }

    /** Taps the list row that shows this text. */
    private static void click(android.app.Activity act, String text) {
        View row = find(act.getWindow().getDecorView(), text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J1 with a door whose Bluetooth name is shorter than the three letters the list shows: it is listed under its whole name. */
    @Test
    public void doorWithAShortNameIsListed() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        liveChannel(app, "ann@example.com");
        grantAndLocate(app);
        NearbyDevices.put(new DoorStandIn("", "02:AA:00:00:00:03", "2.1.0"));
        ActCSDOnBoarding act = openAndContinue(app);
        ApiStandIn.await("the door listed", () -> shown(act, "Smart Door-LE 02"));
        assertTrue(current(act) instanceof ScanResultFragment);
    }

    /** J1 with the longest password Wi-Fi allows (63 characters): Connect is on and the door joins with it. */
    @Test
    public void longestWifiPasswordReachesTheDoor() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        liveChannel(app, "ann@example.com");
        grantAndLocate(app);
        String longest = "garden-pass-" + "x".repeat(51);
        DoorStandIn front = new DoorStandIn("FRONT01", "02:AA:00:00:00:01", "2.1.0");
        front.network("Garden", longest, -40);
        NearbyDevices.put(front);

        ActCSDOnBoarding act = openAndContinue(app);
        ApiStandIn.await("the door listed", () -> shown(act, "Smart Door-LE T01"));
        click(act, "Smart Door-LE T01");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the door's networks listed", () -> current(act) instanceof WifiSelectFragment && shown(act, "Garden"));
        click(act, "Garden");
        act.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the password step", () -> current(act) instanceof WifiPasswordFragment);
        ((EditText) act.findViewById(R.id.et_wifi_password)).setText(longest);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(63, longest.length());
        assertTrue("Connect is on for 63 characters", act.findViewById(R.id.btn_connect).isEnabled());
        act.findViewById(R.id.btn_connect).performClick();

        ApiStandIn.await("the door on Garden", () -> "Garden".equals(front.joinedNetwork));
        assertEquals(longest, front.givenPassword);
    }

    /** J1 without the scan permissions: the scan step explains why it needs them, and its Cancel closes that prompt. */
    @Test
    public void cancelClosesTheScanPermissionPrompt() {
        Application app = ApplicationProvider.getApplicationContext();
        ActCSDOnBoarding act = openAndContinue(app);
        ApiStandIn.await("the permission prompt", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View cancel = find(prompt.getWindow().getDecorView(), app.getString(R.string.cancel));
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }
}
