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
import fragments.SuccessFragment;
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

/** N1: the wireless fence set-up, from its intro to the fence on the network. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class WirelessFenceOnboardingTest {

    private static Fragment top(ActWFOnboarding act) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return act.getSupportFragmentManager().findFragmentById(act.getSupportFragmentManager().getFragments().get(0).getId());
    }

    /**
     * N1 from its start: intro, welcome, the phone's networks (HomeNet picked), a mistyped password, the fence
     * search finds both fences, the yard's is picked: it lists the networks it sees, gets the provisioning url and
     * the credentials, and refuses the password: the set-up says so. Back to the password, the right one: the fence
     * joins HomeNet, calls its provisioning url and the success step shows.
     */
    @Test
    public void setUpWithAWrongPasswordThenTheRightOne() {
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

        WirelessFenceStandIn garden = (WirelessFenceStandIn) new WirelessFenceStandIn("0001", "F3:00:00:00:00:01", "1.0.0").network("HomeNet", "secret", -40);
        WirelessFenceStandIn yard = (WirelessFenceStandIn) new WirelessFenceStandIn("0002", "F3:00:00:00:00:02", "1.0.0").network("HomeNet", "secret", -60);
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

        SetupFragment setup = pickTheYardFence(act, "secrte");
        ApiStandIn.await("the refused password", () -> "WRONG_PASSWORD".equals(yard.status)
                && app.getString(R.string.message_something_went_wrong).equals(((TextView) setup.requireView().findViewById(R.id.wfStepMessage)).getText().toString()));
        assertEquals("secrte", yard.givenPassword);
        String firstUrl = yard.provisioningUrl;
        assertTrue(yard.messages().toString(), yard.messages().stream().anyMatch(m -> Long.valueOf(15).equals(m.get("h"))));
        // the dialog is closed, and back from the search to the password
        setup.requireView().findViewById(R.id.wfStepPrimary).performClick();
        top(act).requireView().findViewById(R.id.wfStepSecondary).performClick();
        assertTrue(String.valueOf(top(act)), top(act) instanceof PasswordFragment);

        pickTheYardFence(act, "secret");
        ApiStandIn.await("the success step", () -> top(act) instanceof SuccessFragment);
        assertEquals("HomeNet", yard.joinedNetwork);
        assertEquals(200, yard.provisioningAnswer);
        // the fence, on the network, called the provisioning url of the second try (with its thing name)
        ApiStandIn.Request called = ApiStandIn.awaitRequest("POST", yard.provisioningUrl.substring(yard.provisioningUrl.indexOf("sfprovisioningservice/")));
        assertTrue(called.body, !yard.provisioningUrl.equals(firstUrl) && called.body.contains("F30000000002"));
        assertEquals("UNPROVISIONED", garden.status);
        assertEquals("HomeNet is all set!", ((TextView) top(act).requireView().findViewById(R.id.wfStepTitle)).getText().toString());
    }

    /** From the password step: types password, searches, and picks the yard's fence. */
    private static SetupFragment pickTheYardFence(ActWFOnboarding act, String password) {
        Fragment step = top(act);
        assertTrue(String.valueOf(step), step instanceof PasswordFragment);
        ((TextView) step.requireView().findViewById(R.id.wfStepInput)).setText(password);
        step.requireView().findViewById(R.id.wfStepPrimary).performClick();
        Fragment scan = top(act);
        assertTrue(String.valueOf(scan), scan instanceof ScanFragment);
        // Both fences nearby reach the list, and Next goes on to picking one.
        ApiStandIn.await("both fences found", () -> ((net.rensatix.platform.viewmodels.wirelessfence.PsWfProvisioningViewModel) act.viewModel.getValue()).devices.getValue().size() == 2
                && scan.requireView().findViewById(R.id.wfStepPrimary).isEnabled());
        scan.requireView().findViewById(R.id.wfStepPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SetupFragment setup = (SetupFragment) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SetupFragment).findFirst().orElseThrow();
        ListView fences = setup.requireView().findViewById(R.id.wfStepList);
        assertEquals(2, fences.getAdapter().getCount());
        int yard = "03FENCE-0002".equals(fences.getAdapter().getItem(0)) ? 0 : 1;
        assertEquals("03FENCE-0002", fences.getAdapter().getItem(yard));
        fences.performItemClick(null, yard, yard);
        // Picking a fence starts its provisioning: the backend is asked for the provisioning address.
        ApiStandIn.awaitRequest("POST", "sfprovisioningservice/url");
        return setup;
    }
}
