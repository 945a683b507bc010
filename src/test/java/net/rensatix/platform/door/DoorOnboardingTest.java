package net.rensatix.platform.door;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.csd.onboarding.ScanProductFragment;
import app.prisano.ui.CsdBluetoothErrorFragment;
import app.csd.onboarding.SetupProductFragment;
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
}
