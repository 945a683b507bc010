package net.rensatix.platform.wirelessfence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import fragments.IntroFragment;
import fragments.PasswordFragment;
import fragments.ScanFragment;
import fragments.SetupFragment;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import net.rensatix.platform.stubs.devices.WirelessFenceStandIn;
import fragments.WelcomeFragment;
import fragments.WifiListFragment;
import java.time.Duration;
import java.util.Collections;
import net.rensatix.platform.R;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.wirelessfence.onboarding.ActWFOnboarding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;

/** N1: the wireless fence set-up, intro to the network and on to the BLE search for the fence. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class WirelessFenceOnboardingTest {

    private static Fragment top(ActWFOnboarding act) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return act.getSupportFragmentManager().findFragmentById(act.getSupportFragmentManager().getFragments().get(0).getId());
    }

    @Test
    public void introWelcomeNetworkPasswordThenTheFenceScan() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothManager bluetooth = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetooth.getAdapter().enable();
        ScanResult network = new ScanResult();
        network.SSID = "HomeNet";
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(network));

        WirelessFenceStandIn garden = new WirelessFenceStandIn("0001", "F3:00:00:00:00:01", "1.0.0");
        WirelessFenceStandIn yard = new WirelessFenceStandIn("0002", "F3:00:00:00:00:02", "1.0.0");
        NearbyDevices.put(garden, yard);
        ActWFOnboarding act = Robolectric.buildActivity(ActWFOnboarding.class).setup().get();
        Fragment step = top(act);
        assertTrue(String.valueOf(step), step instanceof IntroFragment);
        assertEquals("Create a fence for your pets", ((TextView) step.requireView().findViewById(R.id.wfStepTitle)).getText().toString());
        step.requireView().findViewById(R.id.wfStepPrimary).performClick();
        step = top(act);
        assertTrue(String.valueOf(step), step instanceof WelcomeFragment);
        step.requireView().findViewById(R.id.wfStepPrimary).performClick();
        step = top(act);
        assertTrue(String.valueOf(step), step instanceof WifiListFragment);
        ListView networks = step.requireView().findViewById(R.id.wfStepList);
        assertEquals("HomeNet", networks.getAdapter().getItem(0));
        networks.performItemClick(null, 0, 0);
        step = top(act);
        assertTrue(String.valueOf(step), step instanceof PasswordFragment);
        ((TextView) step.requireView().findViewById(R.id.wfStepInput)).setText("secret");
        step.requireView().findViewById(R.id.wfStepPrimary).performClick();
        step = top(act);
        assertTrue(String.valueOf(step), step instanceof ScanFragment);
        Fragment scan = step;
        // Both fences nearby reach the list, and Next goes on to picking one.
        ApiStandIn.await("both fences found", () -> ((net.rensatix.platform.viewmodels.wirelessfence.PsWfProvisioningViewModel) act.viewModel.getValue()).devices.getValue().size() == 2
                && scan.requireView().findViewById(R.id.wfStepPrimary).isEnabled());
        scan.requireView().findViewById(R.id.wfStepPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SetupFragment setup = (SetupFragment) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SetupFragment).findFirst().orElseThrow();
        ListView fences = setup.requireView().findViewById(R.id.wfStepList);
        assertEquals(2, fences.getAdapter().getCount());
        fences.performItemClick(null, 1, 1);
        // Picking a fence starts its provisioning: the backend is asked for the provisioning address.
        ApiStandIn.awaitRequest("POST", "sfprovisioningservice/url");
    }
}
