package net.rensatix.platform.sdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import androidx.fragment.app.Fragment;
import app.base2.DashboardIntentFactory;
import app.sdt.onboarding2.SdtObIntroFragment;
import app.sdt.onboarding2.SdtObPowerOnCollarFragment;
import app.fenbeno.setup.AssignPetFragment;
import app.sdt.settings.RemoteDashboardFragment;
import app.sdt.onboarding.PinSetupDialogFragment;
import app.settings.ui.CollarNameFragment;
import app.settings.ui.LinkedPetListFragment;
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsLinkedPet;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsEditCollarName;
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTCustomizeCollar;
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding;
import net.rensatix.platform.stubs.devices.CollarStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The training collar's screens (jobs K1-K4), on a collar held by the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class CollarScreensTest {
    private static final String COLLAR_JSON = "{\"thingName\":\"collar-1\",\"macAddress\":\"AA:BB:CC:DD:EE:FF\","
            + "\"lastReportedBatteryLevel\":80,\"deleted\":false,\"updatedAt\":\"\",\"lastSeenOn\":\"\",\"friendlyName\":\"Rex collar\","
            + "\"isOrientationLeft\":true,\"buttonVibrateActive\":true,\"buttonToneActive\":true,\"primaryCorrection\":3,"
            + "\"staticLevel\":5,\"buttonStaticActive\":true}";
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void collar() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("fenbenoservice/product/collar-1", "{\"data\":" + COLLAR_JSON + "}");
        ApiStandIn.hold("petservice/pets", "{\"data\":[]}");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(Fragment fragment, int id) {
        return ((android.widget.TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static PsSDTProduct rexCollar() {
        return new PsSDTProduct("collar-1", "AA:BB:CC:DD:EE:FF", 80, false, "", "", "Rex collar", true, true, true, 3, 5, true);
    }

    /** K1: pairing a collar opens on its introduction; continue goes on to powering the collar on. */
    @Test
    public void pairingStartsWithTheIntroductionThenPowerOn() {
        ActSDTOnBoarding act = Robolectric.buildActivity(ActSDTOnBoarding.class, new Intent(context, ActSDTOnBoarding.class)).setup().get();
        idle();
        Fragment intro = act.getSupportFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(intro), intro instanceof SdtObIntroFragment);
        assertEquals("Pair your training collar", text(intro, 2131363693));
        assertEquals("Continue", text(intro, 2131361935));
        intro.requireView().findViewById(2131361935).performClick();
        idle();
        Fragment powerOn = act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SdtObPowerOnCollarFragment).findFirst().orElseThrow();
        assertEquals("Turn on the collar", text(powerOn, 2131363693));
        assertEquals("The collar is on", text(powerOn, 2131361935));
    }

    /**
     * K1: pairing through the app's own steps: intro, power on, the scan finds the collar (PIN 1234 set on it) beside
     * another one, the collar's row is picked and continue connects; the collar asks for its PIN: a wrong one is
     * refused and asked again, the right one authorizes, the collar's serial number is read, the collar is added
     * under it and its dashboard opens.
     */
    @Test
    public void pairingWithAWrongPinThenTheRightOne() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        CollarStandIn collar = new CollarStandIn("AA:BB:CC:DD:EE:FF", "1234");
        CollarStandIn other = new CollarStandIn("AA:BB:CC:00:00:02", "9999");
        NearbyDevices.put(other, collar);
        ActSDTOnBoarding act = Robolectric.buildActivity(ActSDTOnBoarding.class, new Intent(context, ActSDTOnBoarding.class)).setup().get();
        idle();
        act.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(2131361935).performClick();
        idle();
        Fragment powerOn = act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SdtObPowerOnCollarFragment).findFirst().orElseThrow();
        powerOn.requireView().findViewById(2131361935).performClick();
        ApiStandIn.await("both collars in the scan's list", () -> {
            idle();
            return act.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.sdt.onboarding2.ScanCollarFragment
                    && ((app.sdt.onboarding2.ScanCollarFragment) f).getDevices().size() == 2);
        });
        app.sdt.onboarding2.ScanCollarFragment scan = (app.sdt.onboarding2.ScanCollarFragment) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.sdt.onboarding2.ScanCollarFragment).findFirst().orElseThrow();
        assertTrue(!scan.getBinding().layoutResults.btnContinue.isEnabled());
        int row = scan.getDevices().get(0).device.getMacAddress().equals(collar.address) ? 0 : 1;
        androidx.recyclerview.widget.RecyclerView rows = scan.getBinding().layoutResults.rvProducts;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        scan.getBinding().layoutResults.btnContinue.performClick();
        // a digit typed into the second picker is at once the connect step's PIN so far
        ApiStandIn.await("the PIN dialog", () -> pinDialog(act) != null);
        android.widget.EditText digit = pinDialog(act).pinInputFragment.getPickers()[1].findViewById(
                android.content.res.Resources.getSystem().getIdentifier("numberpicker_input", "id", "android"));
        digit.requestFocus();
        digit.setText("7");
        digit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("0700", ((app.sdt.onboarding.ConnectCollarFragment) pinDialog(act).listener).getViewModel().getCurrentPin());
        enterPin(act, "4321");
        ApiStandIn.await("the PIN asked again", () -> collar.received(CollarStandIn.UART).size() == 1 && pinDialog(act) != null);
        assertEquals(act.getString(net.rensatix.platform.R.string.ONBOARDING_INVALID_PIN_PRODUCT_KEY_TITLE),
                ((android.widget.TextView) pinDialog(act).requireView().findViewById(net.rensatix.platform.R.id.title)).getText().toString());
        assertTrue(act.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof app.sdt.onboarding.ConnectionErrorFragment));
        enterPin(act, "1234");
        // authorized, the collar's serial number is read and the collar is added under it
        ApiStandIn.Request added = ApiStandIn.awaitRequest("POST", "fenbenoservice/product");
        assertTrue(added.body, added.body.contains("\"s-AABBCCDDEEFF\"") && added.body.contains("AA:BB:CC:DD:EE:FF"));
        assertEquals("U774321", new String(collar.received(CollarStandIn.UART).get(0), java.nio.charset.StandardCharsets.US_ASCII));
        assertEquals("U771234", new String(collar.received(CollarStandIn.UART).get(1), java.nio.charset.StandardCharsets.US_ASCII));
        // the collar is read back under its thing name and the set-up ends on its dashboard
        ApiStandIn.await("the collar's dashboard", () -> {
            idle();
            return shadowOf(act).peekNextStartedActivity() != null;
        });
        Intent dashboard = shadowOf(act).getNextStartedActivity();
        assertEquals(ActSDTDashboard.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("s-AABBCCDDEEFF", dashboard.getStringExtra("CONST_THING_NAME"));
        assertTrue(act.isFinishing());
        assertEquals(0, other.connections());
        assertEquals(1, ApiStandIn.requests().stream().filter(r -> r.method.equals("POST") && r.path.endsWith("/fenbenoservice/product")).count());
        String held = ApiStandIn.held("fenbenoservice/product");
        assertEquals(held, 1, held.split("\"thingName\":\"s-AABBCCDDEEFF\"", -1).length - 1);
    }

    /** K1: Scan again on the scan's list finds the same two collars again; each is listed once. */
    @Test
    public void scanAgainListsEachCollarOnce() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        NearbyDevices.put(new CollarStandIn("AA:BB:CC:00:00:02", "9999"), new CollarStandIn("AA:BB:CC:DD:EE:FF", "1234"));
        ActSDTOnBoarding act = Robolectric.buildActivity(ActSDTOnBoarding.class, new Intent(context, ActSDTOnBoarding.class)).setup().get();
        idle();
        act.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(2131361935).performClick();
        idle();
        act.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SdtObPowerOnCollarFragment).findFirst().orElseThrow()
                .requireView().findViewById(2131361935).performClick();
        ApiStandIn.await("both collars in the scan's list", () -> {
            idle();
            return act.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.sdt.onboarding2.ScanCollarFragment
                    && ((app.sdt.onboarding2.ScanCollarFragment) f).getDevices().size() == 2);
        });
        app.sdt.onboarding2.ScanCollarFragment scan = (app.sdt.onboarding2.ScanCollarFragment) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.sdt.onboarding2.ScanCollarFragment).findFirst().orElseThrow();
        Object firstScan = scan.getViewModel().scanDisposable;
        scan.getBinding().btnScanAgain.performClick();
        ApiStandIn.await("the second scan's list", () -> {
            idle();
            return scan.getViewModel().scanDisposable != firstScan && scan.getBinding().clytScanningProduct.getVisibility() != android.view.View.VISIBLE;
        });
        idle();
        assertEquals(java.util.Set.of("AA:BB:CC:00:00:02", "AA:BB:CC:DD:EE:FF"),
                scan.getDevices().stream().map(d -> d.device.getMacAddress()).collect(java.util.stream.Collectors.toSet()));
        assertEquals(2, scan.getBinding().layoutResults.rvProducts.getAdapter().getItemCount());
    }

    /**
     * K2: customising the collar named by its set-up: of the account's two dogs Bo is picked and linked to the
     * collar, the name step offers a name after him; a one-letter name is refused (Save off), "Bo's trainer" is
     * saved on the collar; the button layout (left, the collar's own being right) is saved with the collar's
     * settings, and the collar's dashboard opens.
     */
    @Test
    public void customiseNamesTheCollarAndOpensItsDashboard() {
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Rex\",\"petType\":\"Dog\",\"breed\":[]}},"
                + "{\"petId\":\"pet-2\",\"profile\":{\"name\":\"Bo\",\"petType\":\"Dog\",\"breed\":[]}}]}");
        ActSDTCustomizeCollar act = Robolectric.buildActivity(ActSDTCustomizeCollar.class,
                new Intent(context, ActSDTCustomizeCollar.class).putExtra("thingName", "collar-1")).setup().get();
        ApiStandIn.awaitRequest("GET", "fenbenoservice/product/collar-1");
        ApiStandIn.await("the pet step with the account's dogs", () -> act.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AssignPetFragment && ((AssignPetFragment) f).pets.size() == 3));
        assertEquals("Rex collar", act.getViewModel().product.getValue().getFriendlyName());
        AssignPetFragment pets = (AssignPetFragment) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AssignPetFragment).findFirst().orElseThrow();
        androidx.recyclerview.widget.RecyclerView rows = rows(pets.requireView());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        ((app.dratavel.PetCardViewHolder) rows.findViewHolderForAdapterPosition(1)).card.performClick();
        idle();
        assertEquals("Bo", pets.getPets().get(0).getProfile().getName());
        pets.requireView().findViewById(net.rensatix.platform.R.id.button).performClick();
        idle();
        app.fenbeno.setup.NameCollarFragment name = (app.fenbeno.setup.NameCollarFragment) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.fenbeno.setup.NameCollarFragment).findFirst().orElseThrow();
        assertEquals("Bo's collar", name.getBinding().etNameCollar.getText().toString());
        name.getBinding().etNameCollar.setText("B");
        assertTrue(!name.getBinding().button.isEnabled() && name.getBinding().tvNameCollarError.getVisibility() == android.view.View.VISIBLE);
        name.getBinding().etNameCollar.setText("Bo's trainer");
        name.getBinding().button.performClick();
        ApiStandIn.Request renamed = ApiStandIn.awaitRequest("PATCH", "fenbenoservice/product/collar-1");
        assertTrue(renamed.body, renamed.body.contains("Bo\\u0027s trainer"));
        ApiStandIn.Request linked = ApiStandIn.awaitRequest("PUT", "directoryservice/petProduct");
        assertTrue(linked.body, linked.body.contains("\"petId\":\"pet-2\",\"productId\":\"collar-1\""));
        ApiStandIn.await("the button layout step", () -> act.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.fenbeno.setup.ButtonLayoutFragment));
        Fragment layout = act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.fenbeno.setup.ButtonLayoutFragment).findFirst().orElseThrow();
        idle();
        ((app.sdt.onboarding.ButtonLayoutFragment) layout.getChildFragmentManager().getFragments().get(0)).getBinding().buttonLayoutLeft.performClick();
        layout.requireView().findViewById(net.rensatix.platform.R.id.buttonSecondary).performClick();
        ApiStandIn.Request settings = ApiStandIn.awaitRequest("PUT", "fenbenoservice/product/collar-1/preferences");
        assertTrue(settings.body, settings.body.contains("\"isOrientationLeft\":true"));
        ApiStandIn.await("the collar's dashboard", () -> {
            idle();
            return shadowOf(act).peekNextStartedActivity() != null;
        });
        Intent dashboard = shadowOf(act).getNextStartedActivity();
        assertEquals(ActSDTDashboard.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("collar-1", dashboard.getStringExtra("CONST_THING_NAME"));
    }

    /** The list in a screen's views. */
    private static androidx.recyclerview.widget.RecyclerView rows(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = rows(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** K3: the collar's dashboard, as DashboardIntentFactory opens it, shows the remote and loads the collar. */
    @Test
    public void dashboardShowsTheRemote() {
        ActSDTDashboard act = Robolectric.buildActivity(ActSDTDashboard.class,
                DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.FENBENO, "collar-1")).setup().get();
        ApiStandIn.awaitRequest("GET", "fenbenoservice/product/collar-1");
        ApiStandIn.await("the remote tab", () -> act.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RemoteDashboardFragment));
    }

    /**
     * K3: the dashboard connects to the collar at its known address (PIN 1234 set on it), hears that the collar asks
     * for its PIN, opens the PIN dialog; once authorized the remote shows, and its presses (after each button's first
     * press, which opens its tutorial) reach the collar: tone, static at the shown level, vibrate.
     */
    @Test
    public void dashboardConnectsToTheCollar() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        CollarStandIn collar = new CollarStandIn("AA:BB:CC:DD:EE:FF", "1234");
        NearbyDevices.put(collar);
        // The phone has met this collar before: its address is known as an LE device.
        shadowOf(((android.bluetooth.BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()
                .getRemoteDevice(collar.address)).setType(android.bluetooth.BluetoothDevice.DEVICE_TYPE_LE);
        ActSDTDashboard act = Robolectric.buildActivity(ActSDTDashboard.class,
                DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.FENBENO, "collar-1")).setup().get();
        ApiStandIn.await("the collar's PIN request", () -> collar.subscribed().contains(CollarStandIn.AUTH)
                && act.commander.lastByte != null && act.commander.lastByte == 0x31);
        assertEquals(1, collar.connections());
        assertTrue(act.commander.isConnected());
        enterPin(act, "1234");
        ApiStandIn.await("the dashboard of the authorized collar", () -> act.commander.isReadyToUse()
                && act.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RemoteDashboardFragment && f.isVisible()));
        idle();
        RemoteDashboardFragment remote = (RemoteDashboardFragment) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RemoteDashboardFragment).findFirst().orElseThrow();
        // the remote at a phone's size (its frame above the tabs): each command button is drawn, the static level's + has room
        android.view.View screen = remote.requireView();
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(664, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 360, 664);
        assertTrue("the static level's + has room", remote.getBinding().btnUpCommand.binding.btnStaticIncrease.getHeight() > 0);
        for (net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView command : new net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView[] {
                remote.getBinding().btnMainCommand, remote.getBinding().btnUpCommand, remote.getBinding().btnSideCommand}) {
            android.view.View button = command.binding.cardCommand;
            assertTrue("a command button is drawn", button.getWidth() > 0 && button.getHeight() > 0);
            button.performClick(); // the first press of each opens its tutorial
            idle();
            if (remote.getTutorialDialog() != null) {
                remote.getTutorialDialog().dismissAllowingStateLoss();
            }
            idle();
            button.performClick();
            idle();
        }
        collar.settle();
        // the static level is the one the up button shows (the product's preferences hold none: level 1)
        assertEquals(java.util.List.of("tone", "static " + remote.getBinding().btnUpCommand.getStaticLevel(), "vibrate"), collar.done());
    }

    /** Enters pin in the PIN dialog that the connect step opened, and submits it. */
    private static void enterPin(androidx.fragment.app.FragmentActivity act, String pin) {
        ApiStandIn.await("the PIN dialog", () -> pinDialog(act) != null);
        idle();
        PinSetupDialogFragment dialog = pinDialog(act);
        for (int i = 0; i < 4; i++) {
            dialog.pinInputFragment.getPickers()[i].setValue(pin.charAt(i) - '0');
        }
        dialog.requireView().findViewById(net.rensatix.platform.R.id.ok).performClick();
        idle();
    }

    private static PinSetupDialogFragment pinDialog(androidx.fragment.app.FragmentActivity act) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayDeque<androidx.fragment.app.FragmentManager> managers = new java.util.ArrayDeque<>(java.util.List.of(act.getSupportFragmentManager()));
        PinSetupDialogFragment found = null;
        while (!managers.isEmpty()) {
            for (Fragment f : managers.pop().getFragments()) {
                if (f instanceof PinSetupDialogFragment && f.isAdded() && f.getView() != null && f.requireView().findViewById(net.rensatix.platform.R.id.ok).isEnabled()) {
                    found = (PinSetupDialogFragment) f;
                }
                managers.add(f.getChildFragmentManager());
            }
        }
        return found;
    }

    /**
     * K4: the linked-pet screen of the collar Rex is linked to (Bo is linked to another collar): Bo is chosen and
     * saved: Rex's link to this collar is removed and Bo's sent. The collar's settings tab, opened then, names Bo;
     * Bo's link to the other collar stays.
     */
    @Test
    public void linkedPetSendsTheChosenPet() {
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Rex\",\"petType\":\"DOG\",\"breed\":[]}},"
                + "{\"petId\":\"pet-2\",\"profile\":{\"name\":\"Bo\",\"petType\":\"DOG\",\"breed\":[]}}]}");
        ApiStandIn.hold("directoryservice/petProduct", "{\"data\":[{\"productType\":\"fenbeno\",\"petId\":\"pet-2\",\"relationType\":\"owner\",\"productId\":\"collar-9\"},"
                + "{\"productType\":\"fenbeno\",\"petId\":\"pet-1\",\"relationType\":\"owner\",\"productId\":\"collar-1\"}]}");
        ActSDTSettingsLinkedPet act = Robolectric.buildActivity(ActSDTSettingsLinkedPet.class,
                new Intent(context, ActSDTSettingsLinkedPet.class).putExtra("extra_sdt_product", rexCollar())).setup().get();
        idle();
        assertEquals(android.view.View.VISIBLE, act.getBinding().inner.buttonView.getVisibility());
        LinkedPetListFragment list = (LinkedPetListFragment) act.getSupportFragmentManager().findFragmentByTag(act.getFragmentTag());
        ApiStandIn.await("the account's dogs", () -> act.linkedPets.size() == 2);
        list.onPetSelectionChanged(act.linkedPets.get(1), true);
        act.getBinding().inner.buttonView.performClick();
        assertEquals("productId=collar-1&petId=pet-1", ApiStandIn.awaitRequest("DELETE", "directoryservice/petProduct").query);
        ApiStandIn.Request sent = ApiStandIn.awaitRequest("PUT", "directoryservice/petProduct");
        assertTrue(sent.body, sent.body.contains("pet-2") && sent.body.contains("collar-1") && !sent.body.contains("pet-1"));
        ApiStandIn.await("the linked-pet screen closed", act::isFinishing);

        ActSDTDashboard dashboard = settingsTab();
        ApiStandIn.await("Bo named as the collar's dog", () -> showing(settingsRows(dashboard), "Bo") != null);
        assertEquals(null, showing(settingsRows(dashboard), "Rex"));
        String links = ApiStandIn.held("directoryservice/petProduct");
        assertTrue(links, links.contains("\"petId\":\"pet-2\",\"relationType\":\"owner\",\"productId\":\"collar-9\"") && !links.contains("pet-1"));
    }

    /** The collar's dashboard, as DashboardIntentFactory opens it, on its settings tab. */
    private ActSDTDashboard settingsTab() {
        ActSDTDashboard dashboard = Robolectric.buildActivity(ActSDTDashboard.class,
                DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.FENBENO, "collar-1")).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) dashboard.findViewById(net.rensatix.platform.R.id.bnvDashboard))
                .setSelectedItemId(net.rensatix.platform.R.id.fragment_settings);
        idle();
        return dashboard;
    }

    /** The settings tab's rows, laid out. */
    private static androidx.recyclerview.widget.RecyclerView settingsRows(ActSDTDashboard dashboard) {
        idle();
        androidx.recyclerview.widget.RecyclerView rows = dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.sdt.settings.SdtSettingsFragment).findFirst()
                .map(f -> ((app.sdt.settings.SdtSettingsFragment) f).getBinding().rvSettings).orElseThrow();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows;
    }

    /** The shown text view with this text, or null. */
    private static android.view.View showing(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = showing(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** K4: renaming the collar from its settings sends the new name. */
    @Test
    public void editCollarNameSendsTheName() {
        ActSDTSettingsEditCollarName act = Robolectric.buildActivity(ActSDTSettingsEditCollarName.class,
                new Intent(context, ActSDTSettingsEditCollarName.class).putExtra("extra_sdt_product", rexCollar())).setup().get();
        idle();
        CollarNameFragment name = (CollarNameFragment) act.getSupportFragmentManager().findFragmentByTag(act.getFragmentTag());
        assertEquals("Rex collar", name.getBinding().etNameCollar.getText().toString());
        name.getBinding().etNameCollar.setText("Max collar");
        act.getBinding().inner.buttonView.performClick();
        ApiStandIn.Request sent = ApiStandIn.awaitRequest("PATCH", "fenbenoservice/product/collar-1");
        assertTrue(sent.body, sent.body.contains("Max collar"));
    }
}
