package net.rensatix.platform.lte;

import net.rensatix.platform.testing.AndroidHost;
import static net.rensatix.platform.lte.LteOnboardingSubscriptionTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.base2.DashboardIntentFactory;
import app.lte.correction.LteCorrectionFragment;
import app.lte.dashboard2.LteHomeFragment;
import app.lte.screens.ThingSettingsScreen;
import app.ui.lte.LteCollarDetailsFragment;
import app.ui.lte.LteCradleDetailsFragment;
import app.ui.lte.LteCollarsFragment;
import app.ui.lte.LteCradlesFragment;
import app.ui.lte.LteSettingsWifiFragment;
import app.ui.lte.LteSettingsFragment;
import ltesettingsnav.CollarSettingsScreenKt;
import net.rensatix.platform.R;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection;
import net.rensatix.platform.views.lte.settings.ActLteSettings;
import com.google.android.gms.maps.model.LatLng;
import net.rensatix.platform.stubs.LocationStandIn;
import net.rensatix.platform.stubs.MapStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M3 LTE home (its tabs) and M8 LTE settings, opened as the dashboard list and the settings lists open them. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = LocationStandIn.class)
public class LteHomeSettingsTest {

    @Before
    public void androidHost() {
        AndroidHost.startProviders();
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void lteProductOpensTheHomeOnItsDashboardTabAndTheSettingsTabSwitches() {
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_COLLAR, "collar-1");
        ActLteHome home = Robolectric.buildActivity(ActLteHome.class, intent).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.menu_dashboard))
                instanceof LteHomeFragment);

        home.getBinding().navigation.setSelectedItemId(R.id.menu_settings);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LteSettingsFragment);
    }

    @Test
    public void homeMapShowsTheHeldCollarsAndLostDogModeIsAskedForTheSelectedEscapedCollar() {
        // Location is allowed and on; the phone knows where it is (its last fix).
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(52.02);
        here.setLongitude(4.02);
        shadowOf(locations).simulateLocation(here);
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + located(collarJson("collar-1", "AA:BB:CC:DD:EE:01"), 52.0, 4.0, false)
                + "," + located(collarJson("collar-2", "AA:BB:CC:DD:EE:02"), 52.01, 4.01, true) + "]}");
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[]}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_COLLAR, "collar-1");
        // The first open (nothing stored yet) syncs the collars into the app's database; the home is opened again.
        org.robolectric.android.controller.ActivityController<ActLteHome> first = Robolectric.buildActivity(ActLteHome.class, intent).setup();
        waitFor(() -> ((app.data.dao.LteCollarDaoImpl) net.rensatix.platform.data.database.PsDatabase.getDatabase(context)
                .localDataDao()).getAllCollars().size() == 2);
        first.pause().stop().destroy();
        ActLteHome home = Robolectric.buildActivity(ActLteHome.class, intent).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.menu_dashboard)) instanceof LteHomeFragment);
        LteHomeFragment dashboard = (LteHomeFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.menu_dashboard));
        waitFor(() -> MapStandIn.last() != null && dashboard.getMap() != null);
        MapStandIn.StandInMap map = MapStandIn.last();
        // Once the map has come to rest (as after a first render) the held collars are its markers.
        map.pan(10, 10);
        waitFor(() -> map.markers().size() == 2);
        assertEquals(new LatLng(52.0, 4.0), map.markers().get(0).position());
        assertEquals(new LatLng(52.01, 4.01), map.markers().get(1).position());

        // The home reads the phone's last fix; location being allowed, no location prompt follows.
        sleepIdle(6);
        assertEquals(null, dashboard.getChildFragmentManager().findFragmentByTag(app.bluetooth.dialog.LocationSettingsFragment.class.getName()));

        // The opened collar-1 has not left its area: no lost dog mode. The escaped collar-2, tapped, offers it.
        assertFalse(dashboard.getBinding().btnLostDogMode.isShown());
        map.tap(map.markers().get(1).position());
        waitFor(() -> dashboard.getBinding().btnLostDogMode.isShown());
        dashboard.getBinding().btnLostDogMode.performClick();
        assertEquals("{\"lostDogModeRequestState\":\"ACTIVE\"}",
                ApiStandIn.awaitRequest("POST", "gpsbasicservice/gpslte/product/collars/collar-2/ldm").body);
    }

    /** Lets the home's timers run for some seconds (main looper and real time). */
    private static void sleepIdle(int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The collar's last reported place (currentLocation), escaped or not. */
    private static String located(String collar, double lat, double lng, boolean escaped) {
        return collar.replace("\"shadowTimestamps\"", "\"currentLocation\":{\"lat\":" + lat + ",\"lng\":" + lng + ",\"escaped\":" + escaped + "},\"shadowTimestamps\"");
    }

    @Test
    public void settingsCollarsRowOpensTheCollarsAndChargingBasesRowTheBaseStations() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars",
                "{\"data\":[" + collarJson("collar-1", "AA:BB:CC:DD:EE:01") + "," + collarJson("collar-2", "AA:BB:CC:DD:EE:02") + "]}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_COLLAR, "collar-1");
        ActLteHome home = Robolectric.buildActivity(ActLteHome.class, intent).setup().get();
        // The home's own sync stores the two collars (the account has no bases and no fences).
        waitFor(() -> ((app.data.dao.LteCollarDaoImpl) net.rensatix.platform.data.database.PsDatabase.getDatabase(context)
                .localDataDao()).getAllCollars().size() == 2);
        home.getBinding().navigation.setSelectedItemId(R.id.menu_settings);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LteSettingsFragment);
        LteSettingsFragment overview = (LteSettingsFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);

        overview.getBinding().itemLteSettingsCollars.binding.cardView.performClick();
        ActLteSettings collars = Robolectric.buildActivity(ActLteSettings.class, nextSettings(home)).setup().get();
        waitFor(() -> collars.getSupportFragmentManager().findFragmentByTag(LteCollarsFragment.class.getName()) != null);
        LteCollarsFragment collarList = (LteCollarsFragment) collars.getSupportFragmentManager().findFragmentByTag(LteCollarsFragment.class.getName());
        // The two collars the backend holds are listed.
        waitFor(() -> collarList.getBinding().petCollarList.getAdapter().getItemCount() == 2);

        overview.getBinding().itemLteSettingsChargingBases.binding.cardView.performClick();
        ActLteSettings bases = Robolectric.buildActivity(ActLteSettings.class, nextSettings(home)).setup().get();
        waitFor(() -> bases.getSupportFragmentManager().findFragmentByTag(LteCradlesFragment.class.getName()) != null);

        // Notifications (all off: the collars hold no preferences): low battery turned on is sent for both collars.
        ApiStandIn.hold("directoryservice/account", "{\"data\":{\"userId\":\"user-ann\",\"email\":\"ann@example.com\"}}");
        overview.getBinding().itemLteSettingsNotifications.binding.cardView.performClick();
        ActLteSettings notifications = Robolectric.buildActivity(ActLteSettings.class, nextSettings(home)).setup().get();
        waitFor(() -> notifications.getSupportFragmentManager().findFragmentByTag(app.ui.lte.LteNotificationsFragment.class.getName()) != null);
        app.ui.lte.LteNotificationsFragment rows = (app.ui.lte.LteNotificationsFragment) notifications.getSupportFragmentManager()
                .findFragmentByTag(app.ui.lte.LteNotificationsFragment.class.getName());
        waitFor(() -> rows.getViewModel().notificationLive.getValue() instanceof app.collar.state.LoadedNotifications);
        assertFalse(rows.getBinding().rowFlagEventA.getSwitchChecked());
        rows.getBinding().rowFlagEventA.binding.toggle.performClick();
        for (String collar : new String[] {"collar-1", "collar-2"}) {
            assertEquals("{\"sendErrorNotifications\":false,\"sendExtendedOfflineNotifications\":false,\"sendLowBatteryNotifications\":true,"
                    + "\"sendPetEscapeNotifications\":false}",
                    ApiStandIn.awaitRequest("PATCH", "gpsbasicservice/preferences/user/product/wirelessfence_1_gpsltecollar/" + collar).body);
        }
        assertFalse(rows.getViewModel().notificationLive.getValue() instanceof app.collar.state.ErrorNotifications);
    }

    @Test
    public void collarSettingsOpenTheCorrectionScreenForThatCollar() {
        ActLteSettings settings = Robolectric.buildActivity(ActLteSettings.class, ActLteSettings.newIntent(context,
                CollarSettingsScreenKt.CollarSettingsScreen("collar-1", false))).setup().get();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(LteCollarDetailsFragment.class.getName()) != null);
        LteCollarDetailsFragment details = (LteCollarDetailsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(LteCollarDetailsFragment.class.getName());

        details.getBinding().itemChangeCorrection.binding.cardView.performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActLteUpdateCorrection.class.getName(), started.getComponent().getClassName());
        assertEquals("collar-1", started.getStringExtra(LteCorrectionFragment.CONST_THING_NAME));
    }
    @Test
    public void cradleSettingsOpenTheCradlesWifiScreen() {
        // As the cradle list opens them (LteCradlesFragment).
        ActLteSettings settings = Robolectric.buildActivity(ActLteSettings.class, ActLteSettings.newIntent(context,
                new ThingSettingsScreen("cradle-1", "Base"))).setup().get();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(LteCradleDetailsFragment.class.getName()) != null);
        LteCradleDetailsFragment details = (LteCradleDetailsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(LteCradleDetailsFragment.class.getName());

        details.getBinding().itemLteWifiNetwork.binding.cardView.performClick();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(LteSettingsWifiFragment.class.getName()) != null);
        assertEquals("cradle-1", settings.getSupportFragmentManager().findFragmentByTag(LteSettingsWifiFragment.class.getName())
                .requireArguments().getString("CONST_THING_NAME"));
    }

    /** The next settings screen the home started (other starts, e.g. of the map's, are passed over). */
    private static Intent nextSettings(ActLteHome home) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && next.getComponent() != null && ActLteSettings.class.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A collar as the backend lists it (gpslte/product/collars). */
    static String collarJson(String thingName, String mac) {
        return "{\"thingName\":\"" + thingName + "\",\"productType\":\"wirelessfence_1_gpsltecollar\",\"connectionStatus\":\"CONNECTED\","
                + "\"cradleConnection\":\"UNKNOWN\",\"lte\":{\"hasLicense\":true,\"activationStatus\":\"ACTIVATED\",\"connectionStrength\":3},"
                + "\"bleMacAddress\":\"" + mac + "\",\"ldm\":{\"state\":\"DEACTIVATED\"},"
                + "\"shadowTimestamps\":{\"fromCollarDynamic\":0,\"fromCollarStatic\":0,\"toCollar\":0}}";
    }
}
