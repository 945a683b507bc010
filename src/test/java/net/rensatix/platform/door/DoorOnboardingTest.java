package net.rensatix.platform.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.csd.onboarding.ScanProductFragment;
import app.prisano.ui.CsdBluetoothErrorFragment;
import app.csd.onboarding.SetupProductFragment;
import app.csd.onboarding.NoProductsFoundFragment;
import app.csd.onboarding.ScanResultFragment;
import net.rensatix.platform.stubs.devices.DoorStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import net.rensatix.platform.stubs.devices.WifiProvisioningDevice;
import net.rensatix.platform.testing.AndroidHost;
import java.time.Duration;
import net.rensatix.platform.R;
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
    }

    /**
     * J1 with two doors nearby: both are listed (found at once, they once showed as one), the user
     * picks the front door; only it is connected, the app checks its keys (config notifications)
     * and reads its firmware, and keeps the door's MAC as its thing name and its firmware for
     * provisioning (FlatMapFunction 27). Further steps (its networks, the password, provisioning)
     * wait on the live channel's stand-in: the app waits for the broker once the door is connected.
     */
    @Test
    public void twoDoorsNearbyThePickedOneIsConnectedAndReadForProvisioning() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidHost.startProviders();
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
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

    private static void grantAndLocate(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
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

    private static boolean shown(ActCSDOnBoarding act, String text) {
        return find(act.getWindow().getDecorView(), text) != null;
    }

    /** Taps the list row that shows this text. */
    private static void click(ActCSDOnBoarding act, String text) {
        View row = find(act.getWindow().getDecorView(), text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
