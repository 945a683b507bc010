/*
 * Robolectric tests that drive the LTE home activity and the LTE settings activity through their
 * real screens: a launch intent from DashboardIntentFactory opens ActLteHome, its bottom
 * navigation switches to the settings tab, and taps on settings rows are followed by building
 * ActLteSettings from the intent the home started. Tests that need data start ApiStandIn, sign in
 * and hold a JSON body per API path; collarJson, withPet and located build those bodies by
 * splicing fields in just before the "shadowTimestamps" key. Network effects are checked through
 * the recorded requests (awaitRequest, requests), and conditions are polled with waitFor.
 * sleepIdle and explicit main-looper idling give timers and layout time to catch up.
 */
package net.rensatix.platform.lte;

import net.rensatix.platform.testing.AndroidHost;
import static net.rensatix.platform.lte.LteOnboardingSubscriptionTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

    /**
     * Runs before every test, so each test builds its activities only after
     * AndroidHost.startProviders has returned.
     */
    @Before
    public void androidHost() {
        AndroidHost.startProviders();
    }

    /**
     * Application context used to build launch and settings intents and to open the app's
     * database; JUnit creates a new test instance per test, so it is fetched again each time.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Checks the launch path alone, with no data held. A GPSLTE_COLLAR launch for collar-1 must
     * show LteHomeFragment under the dashboard menu's tag, and selecting the settings item must
     * put LteSettingsFragment into the content container.
     */
    @Test
    public void lteProductOpensTheHomeOnItsDashboardTabAndTheSettingsTabSwitches() {
        // createLaunchIntent is called statically with a fresh factory instance as its first
        // argument; every test that opens the home builds its intent this way.
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_COLLAR, "collar-1");
        ActLteHome home = Robolectric.buildActivity(ActLteHome.class, intent).setup().get();
        // The dashboard fragment is found by a tag made from the menu item id turned into a
        // string, while the settings fragment below is found by the content container id; the two
        // tabs are located in different ways.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.menu_dashboard))
                instanceof LteHomeFragment);

        // Selecting the item in code goes through the bottom navigation's selection listener, as a
        // tap on the item would.
        home.getBinding().navigation.setSelectedItemId(R.id.menu_settings);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LteSettingsFragment);
    }

    /**
     * Grants location and gives the phone a known position, then holds two collars: collar-1
     * inside its area and collar-2 escaped. The home is opened twice so the second open starts
     * from the synced database. The test then checks the map markers, the sheet's rows, that no
     * location prompt appears, and the lost dog mode request and the UI that follows it.
     */
    @Test
    public void homeMapShowsTheHeldCollarsAndLostDogModeIsAskedForTheSelectedEscapedCollar() {
        // Location is allowed and on; the phone knows where it is (its last fix).
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Both fine and coarse location are granted, so neither permission check can send the home
        // into a permission path.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With location enabled and a last known GPS location of 52.02, 4.02, the phone's position
        // differs from both collar positions (52.0, 4.0 and 52.01, 4.01).
        shadowOf(locations).setLocationEnabled(true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(52.02);
        here.setLongitude(4.02);
        // simulateLocation makes this Location the manager's latest for the GPS provider, which is
        // what the home reads later.
        shadowOf(locations).simulateLocation(here);
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The list is built inside-out. collarJson gives the base collar, withPet inserts the pet
        // before shadowTimestamps, then located inserts currentLocation before it as well, so the
        // final order is pet, currentLocation, shadowTimestamps. collar-1 sits at 52.0, 4.0 with
        // escaped false; collar-2 sits at 52.01, 4.01 with escaped true.
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + located(withPet(collarJson("collar-1", "AA:BB:CC:DD:EE:01"), "Bella"), 52.0, 4.0, false)
                + "," + located(withPet(collarJson("collar-2", "AA:BB:CC:DD:EE:02"), "Milo"), 52.01, 4.01, true) + "]}");
        // product-sharing answers with an empty data array, so that request gets a well-formed
        // list with no entries.
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[]}");
        // The same intent serves both opens below, so the second home opens on collar-1 as well.
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_COLLAR, "collar-1");
        // The first open (nothing stored yet) syncs the collars into the app's database; the home is opened again.
        org.robolectric.android.controller.ActivityController<ActLteHome> first = Robolectric.buildActivity(ActLteHome.class, intent).setup();
        // Polls the database rather than the UI. The cast to LteCollarDaoImpl exposes
        // getAllCollars, and a size of 2 means both held collars were stored.
        waitFor(() -> ((app.data.dao.LteCollarDaoImpl) net.rensatix.platform.data.database.PsDatabase.getDatabase(context)
                .localDataDao()).getAllCollars().size() == 2);
        // The first home goes through pause, stop and destroy before the second is built, so only
        // one home is live. A dialog it showed may still be the latest one, which the
        // getLatestDialog comparison later allows for.
        first.pause().stop().destroy();
        ActLteHome home = Robolectric.buildActivity(ActLteHome.class, intent).setup().get();
        // The second home is awaited the same way as the first, by the dashboard tag.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.menu_dashboard)) instanceof LteHomeFragment);
        LteHomeFragment dashboard = (LteHomeFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.menu_dashboard));
        // Both the map handed to the test and the fragment's own map must be non-null before the
        // map is driven; waiting for only one could leave the other unset.
        waitFor(() -> MapStandIn.last() != null && dashboard.getMap() != null);
        MapStandIn.StandInMap map = MapStandIn.last();
        // Once the map has come to rest (as after a first render) the held collars are its markers.
        map.pan(10, 10);
        // Marker order follows the held list order, as the next two asserts prove: index 0 is
        // collar-1 and index 1 is collar-2. The tap further down depends on index 1 being the
        // escaped collar.
        waitFor(() -> map.markers().size() == 2);
        assertEquals(new LatLng(52.0, 4.0), map.markers().get(0).position());
        assertEquals(new LatLng(52.01, 4.01), map.markers().get(1).position());
        // The sheet's collar list shows a row for each, named after its pet.
        android.view.ViewGroup collarRows = dashboard.getBinding().rvLvCollars;
        // Reads the children rvLvCollars has laid out, not its adapter, so only rows that are
        // bound and attached count. The title of each is read from tvCollarRowTitle.
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < collarRows.getChildCount(); i++) {
            names.add(((android.widget.TextView) collarRows.getChildAt(i).findViewById(R.id.tvCollarRowTitle)).getText().toString());
        }
        assertEquals(java.util.List.of("Bella", "Milo"), names);
        // Comparing the list's top with the header's bottom checks their vertical order inside the
        // sheet; this holds only once a layout pass has run.
        assertTrue("the collar rows lie below the sheet's header", collarRows.getTop() >= dashboard.getBinding().clSheetHeader.getBottom());

        // The home reads the phone's last fix; location being allowed, no location prompt follows.
        sleepIdle(6);
        // The preceding sleepIdle(6) gives twelve 500 ms steps, six seconds of main-looper time.
        // Only after that is the dashboard's child fragment manager checked for a
        // LocationSettingsFragment under its class-name tag.
        assertEquals(null, dashboard.getChildFragmentManager().findFragmentByTag(app.bluetooth.dialog.LocationSettingsFragment.class.getName()));

        // The opened collar-1 has not left its area: no lost dog mode. The escaped collar-2, tapped, offers it.
        assertFalse(dashboard.getBinding().btnLostDogMode.isShown());
        // Tapping marker 1's position selects collar-2, the escaped collar; the lost dog mode
        // button appears only for it.
        map.tap(map.markers().get(1).position());
        waitFor(() -> dashboard.getBinding().btnLostDogMode.isShown());
        assertEquals("Lost dog mode", dashboard.getBinding().btnLostDogMode.getText().toString());
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog(); // null, or one of the first (closed) home's
        // The click must POST to collar-2's ldm path. awaitRequest returns the recorded request,
        // and its body is compared as an exact string, field order and quoting included.
        dashboard.getBinding().btnLostDogMode.performClick();
        assertEquals("{\"lostDogModeRequestState\":\"ACTIVE\"}",
                ApiStandIn.awaitRequest("POST", "gpsbasicservice/gpslte/product/collars/collar-2/ldm").body);
        // The mode is active: the escaped collar's stop-tracking button takes the place of the lost dog mode button; no error dialog opens.
        waitFor(() -> dashboard.getBinding().btnStopTrackingEscaped.isShown());
        // The escaped collar's stop-tracking button is checked by its visible label once it is
        // shown.
        assertEquals("Stop tracking", dashboard.getBinding().btnStopTrackingEscaped.getText().toString());
        // Compares pixel edges: each indicator's right edge must not pass the next one's left
        // edge, so signal, GPS and battery sit left to right without overlapping.
        assertTrue("signal, GPS and battery lie side by side", dashboard.getBinding().tvLteSignal.getRight() <= dashboard.getBinding().tvGpsSignal.getLeft()
                && dashboard.getBinding().tvGpsSignal.getRight() <= dashboard.getBinding().tvBattery.getLeft());
        // The lost dog mode button is hidden once the stop-tracking button is shown.
        assertFalse(dashboard.getBinding().btnLostDogMode.isShown());
        // The latest dialog is the same as before the click, which shows the mode change opened no
        // dialog of its own.
        assertEquals(shown, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** Lets the home's timers run for some seconds (main looper and real time). */
    private static void sleepIdle(int seconds) {
        // seconds * 2 steps of 500 ms looper time make seconds of main-looper time; for 6 that is
        // 12 steps and 6 s. The 250 ms real sleep in each step lets work on other threads
        // progress, adding half that in wall time (3 s for 6).
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of going on
                // with less idle time than asked for.
                throw new AssertionError(e);
            }
        }
    }

    /** The titles of the rows a list has laid out. */
    private static java.util.List<String> rowTitles(android.view.ViewGroup list) {
        // Each laid-out child is cast to PsSettingRowView; a child of any other type would make
        // the cast throw ClassCastException. Rows not laid out are absent from the result.
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((net.rensatix.platform.views.common.settings.widgets.PsSettingRowView) list.getChildAt(i)).binding.titleView.getText().toString());
        }
        return titles;
    }

    /** The collar with its pet (the pet's profile names it). */
    private static String withPet(String collar, String petName) {
        // Depends on the "shadowTimestamps" key appearing exactly once in the collar string. The
        // pet object is placed just before it, with id pet-<name> and profile name <name>; for
        // Bella that is petId pet-Bella.
        return collar.replace("\"shadowTimestamps\"", "\"pet\":{\"petId\":\"pet-" + petName + "\",\"profile\":{\"name\":\"" + petName + "\"}},\"shadowTimestamps\"");
    }

    /** The collar's last reported place (currentLocation), escaped or not. */
    private static String located(String collar, double lat, double lng, boolean escaped) {
        // Uses the same insertion point as withPet. lat and lng go through Java's
        // double-to-string, so 52.0 stays 52.0, and escaped becomes the literal true or false.
        return collar.replace("\"shadowTimestamps\"", "\"currentLocation\":{\"lat\":" + lat + ",\"lng\":" + lng + ",\"escaped\":" + escaped + "},\"shadowTimestamps\"");
    }

    /**
     * Opens the settings tab after the home's sync, checks the row titles, and follows the collars
     * and base stations rows into ActLteSettings. It then works the notifications screen: each
     * switch tap must PATCH both collars with all four flags, and opening the screen again must
     * show the saved switch states.
     */
    @Test
    public void settingsCollarsRowOpensTheCollarsAndChargingBasesRowTheBaseStations() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + withPet(collarJson("collar-1", "AA:BB:CC:DD:EE:01"), "Bella")
                + "," + withPet(collarJson("collar-2", "AA:BB:CC:DD:EE:02"), "Milo") + "]}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_COLLAR, "collar-1");
        ActLteHome home = Robolectric.buildActivity(ActLteHome.class, intent).setup().get();
        // The home's own sync stores the two collars (the account has no bases and no fences).
        waitFor(() -> ((app.data.dao.LteCollarDaoImpl) net.rensatix.platform.data.database.PsDatabase.getDatabase(context)
                .localDataDao()).getAllCollars().size() == 2);
        // Switches tabs only after both collars are stored, so the settings tab opens on a filled
        // database.
        home.getBinding().navigation.setSelectedItemId(R.id.menu_settings);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LteSettingsFragment);
        LteSettingsFragment overview = (LteSettingsFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);

        // The three row titles are read from their bound views; these strings are the English
        // resource texts.
        assertEquals("Collars", overview.getBinding().itemLteSettingsCollars.binding.titleView.getText().toString());
        assertEquals("Base stations", overview.getBinding().itemLteSettingsChargingBases.binding.titleView.getText().toString());
        assertEquals("Notifications", overview.getBinding().itemLteSettingsNotifications.binding.titleView.getText().toString());
        // The click makes the home start an activity. Robolectric records that intent instead of
        // launching it, so nextSettings takes the intent and ActLteSettings is built from it by
        // hand.
        overview.getBinding().itemLteSettingsCollars.binding.cardView.performClick();
        ActLteSettings collars = Robolectric.buildActivity(ActLteSettings.class, nextSettings(home)).setup().get();
        waitFor(() -> collars.getSupportFragmentManager().findFragmentByTag(LteCollarsFragment.class.getName()) != null);
        LteCollarsFragment collarList = (LteCollarsFragment) collars.getSupportFragmentManager().findFragmentByTag(LteCollarsFragment.class.getName());
        // The two collars the backend holds are listed: a row for each, named after its pet.
        waitFor(() -> collarList.getBinding().petCollarList.getAdapter().getItemCount() == 2);
        // One second of looper time lets the list lay out its rows after the adapter count reaches
        // 2; rowTitles reads only laid-out children.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(java.util.List.of("Collar (Bella)", "Collar (Milo)"), rowTitles(collarList.getBinding().petCollarList));

        // The base stations row is clicked on the same overview. Its started intent is found past
        // any other starts, so the collars screen opened before does not get in the way.
        overview.getBinding().itemLteSettingsChargingBases.binding.cardView.performClick();
        ActLteSettings bases = Robolectric.buildActivity(ActLteSettings.class, nextSettings(home)).setup().get();
        waitFor(() -> bases.getSupportFragmentManager().findFragmentByTag(LteCradlesFragment.class.getName()) != null);

        // Notifications (all off: the collars hold no preferences): low battery turned on is sent for both collars.
        ApiStandIn.hold("directoryservice/account", "{\"data\":{\"userId\":\"user-ann\",\"email\":\"ann@example.com\"}}");
        // The account body is held before the screen opens. The controller is kept so this first
        // notifications screen can be destroyed before it is opened again.
        org.robolectric.android.controller.ActivityController<ActLteSettings> first = openNotifications(home, overview);
        app.ui.lte.LteNotificationsFragment rows = notificationRows(first.get());
        assertEquals("Low battery", rows.getBinding().rowFlagEventA.binding.titleView.getText().toString());
        assertEquals("Collar offline for a long time", rows.getBinding().rowFlagEventB.binding.titleView.getText().toString());
        assertEquals("Fence errors", rows.getBinding().rowFlagEventC.binding.titleView.getText().toString());
        assertEquals("Pet left the fence", rows.getBinding().rowFlagEventD.binding.titleView.getText().toString());
        // Low battery starts off because the held collars carry no preferences.
        assertFalse(rows.getBinding().rowFlagEventA.getSwitchChecked());
        // Change 1: afterwards each collar has exactly one PATCH, whose body carries all four
        // flags with only low battery true.
        toggle(rows, rows.getBinding().rowFlagEventA, 1);
        for (String collar : new String[] {"collar-1", "collar-2"}) {
            // get(0) is each collar's first PATCH. Both collars get identical bodies, because one
            // switch applies to every collar.
            assertEquals("{\"sendErrorNotifications\":false,\"sendExtendedOfflineNotifications\":false,\"sendLowBatteryNotifications\":true,"
                    + "\"sendPetEscapeNotifications\":false}", patches(collar).get(0));
        }
        // Fence errors turned on by mistake and off again; then pet escape on: low battery stays on.
        toggle(rows, rows.getBinding().rowFlagEventC, 2);
        // The change numbers are cumulative PATCH counts per collar: 2 after fence errors on, 3
        // after it goes off again, 4 after pet escape on. Each toggle therefore waits for exactly
        // one more PATCH per collar.
        toggle(rows, rows.getBinding().rowFlagEventC, 3);
        toggle(rows, rows.getBinding().rowFlagEventD, 4);
        for (String collar : new String[] {"collar-1", "collar-2"}) {
            // get(3) is the fourth PATCH, sent by the pet escape toggle. Fence errors is back at
            // false and low battery is still true, which shows that each PATCH carries the whole
            // current state rather than only the changed flag.
            assertEquals("{\"sendErrorNotifications\":false,\"sendExtendedOfflineNotifications\":false,\"sendLowBatteryNotifications\":true,"
                    + "\"sendPetEscapeNotifications\":true}", patches(collar).get(3));
        }
        // After four saves the view model's state must not be ErrorNotifications.
        assertFalse(rows.getViewModel().notificationLive.getValue() instanceof app.collar.state.ErrorNotifications);

        // Left and opened again: both switches are on, the mistaken one off.
        first.pause().stop().destroy();
        // A new ActLteSettings reads the preferences again, so the switch states it shows come
        // from what was saved: A and D on, B and C off.
        app.ui.lte.LteNotificationsFragment again = notificationRows(openNotifications(home, overview).get());
        assertTrue(again.getBinding().rowFlagEventA.getSwitchChecked());
        assertTrue(again.getBinding().rowFlagEventD.getSwitchChecked());
        assertFalse(again.getBinding().rowFlagEventC.getSwitchChecked());
        assertFalse(again.getBinding().rowFlagEventB.getSwitchChecked());
    }

    /** Taps the settings tab's notifications row: its screen, opened. */
    private static org.robolectric.android.controller.ActivityController<ActLteSettings> openNotifications(ActLteHome home, LteSettingsFragment overview) {
        overview.getBinding().itemLteSettingsNotifications.binding.cardView.performClick();
        // setup() takes the activity through create, start and resume. The controller, not the
        // activity, is returned so callers can destroy it later.
        return Robolectric.buildActivity(ActLteSettings.class, nextSettings(home)).setup();
    }

    /** The notifications screen's rows, once the collars' preferences are loaded. */
    private static app.ui.lte.LteNotificationsFragment notificationRows(ActLteSettings notifications) {
        // The fragment is found by its class name used as a tag, the same lookup the other
        // settings screens use.
        waitFor(() -> notifications.getSupportFragmentManager().findFragmentByTag(app.ui.lte.LteNotificationsFragment.class.getName()) != null);
        app.ui.lte.LteNotificationsFragment rows = (app.ui.lte.LteNotificationsFragment) notifications.getSupportFragmentManager()
                .findFragmentByTag(app.ui.lte.LteNotificationsFragment.class.getName());
        // Rows are returned only once the state is LoadedNotifications, so callers read the loaded
        // switch states and not the ones shown before loading.
        waitFor(() -> rows.getViewModel().notificationLive.getValue() instanceof app.collar.state.LoadedNotifications);
        return rows;
    }

    /** Taps a notification switch and waits until the change is saved (the change's PATCH of each collar, the row enabled again). */
    private static void toggle(app.ui.lte.LteNotificationsFragment rows, net.rensatix.platform.views.common.settings.widgets.PsSettingRowView row, int change) {
        // A click on the row's toggle changes the switch, as a user tap would.
        row.binding.toggle.performClick();
        // All conditions must hold at once: each collar has exactly change PATCHes, the state is
        // NotificationChanged, and the row is enabled again. A row that is still disabled means
        // the save has not finished.
        waitFor(() -> patches("collar-1").size() == change && patches("collar-2").size() == change
                && rows.getViewModel().notificationLive.getValue() instanceof app.collar.state.NotificationChanged && row.isEnabled());
    }

    /** The bodies of the notification switches' PATCHes of a collar, in order. */
    private static java.util.List<String> patches(String collar) {
        java.util.List<String> bodies = new java.util.ArrayList<>();
        // Scans every recorded request on each call and keeps their order, so index n is the
        // (n+1)th PATCH for that collar.
        for (ApiStandIn.Request request : ApiStandIn.requests()) {
            // Matches the full path, which starts with a slash and names the product type
            // wirelessfence_1_gpsltecollar; PATCHes to other paths or product types are not
            // counted.
            if (request.method.equals("PATCH") && request.path.equals("/gpsbasicservice/preferences/user/product/wirelessfence_1_gpsltecollar/" + collar)) {
                bodies.add(request.body);
            }
        }
        return bodies;
    }

    /**
     * Opens ActLteSettings straight on collar-1's settings screen, without the home. The
     * correction row must start ActLteUpdateCorrection with the thing name extra set to collar-1.
     */
    @Test
    public void collarSettingsOpenTheCorrectionScreenForThatCollar() {
        ActLteSettings settings = Robolectric.buildActivity(ActLteSettings.class, ActLteSettings.newIntent(context,
                CollarSettingsScreenKt.CollarSettingsScreen("collar-1", false))).setup().get();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(LteCollarDetailsFragment.class.getName()) != null);
        LteCollarDetailsFragment details = (LteCollarDetailsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(LteCollarDetailsFragment.class.getName());

        details.getBinding().itemChangeCorrection.binding.cardView.performClick();
        // peek is used while waiting so the intent is not consumed; getNextStartedActivity then
        // takes it for the asserts.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActLteUpdateCorrection.class.getName(), started.getComponent().getClassName());
        assertEquals("collar-1", started.getStringExtra(LteCorrectionFragment.CONST_THING_NAME));
    }
    /**
     * A ThingSettingsScreen for cradle-1 opens LteCradleDetailsFragment. Tapping its WiFi row must
     * add LteSettingsWifiFragment inside the same activity, carrying the thing name in its
     * arguments.
     */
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
        // The argument key here is the literal CONST_THING_NAME. requireArguments throws if the
        // fragment has no arguments, so a missing bundle fails the test.
        assertEquals("cradle-1", settings.getSupportFragmentManager().findFragmentByTag(LteSettingsWifiFragment.class.getName())
                .requireArguments().getString("CONST_THING_NAME"));
    }

    /** The next settings screen the home started (other starts, e.g. of the map's, are passed over). */
    private static Intent nextSettings(ActLteHome home) {
        // A one-slot array lets the lambda store the match, since locals captured by a lambda must
        // be effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll consumes one started intent. Intents for other activities are dropped, so
            // a settings intent is found even when other starts were recorded before it.
            Intent next = shadowOf(home).getNextStartedActivity();
            // The null checks cover an empty queue and intents that have no component name.
            if (next != null && next.getComponent() != null && ActLteSettings.class.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A collar as the backend lists it (gpslte/product/collars). */
    static String collarJson(String thingName, String mac) {
        // Every collar has the same fixed fields apart from thingName and bleMacAddress:
        // connected, LTE licensed and activated, lost dog mode deactivated, all shadow timestamps
        // zero. shadowTimestamps is the last key and appears once; withPet, located and the tests'
        // own replace calls rely on that.
        return "{\"thingName\":\"" + thingName + "\",\"productType\":\"wirelessfence_1_gpsltecollar\",\"connectionStatus\":\"CONNECTED\","
                + "\"cradleConnection\":\"UNKNOWN\",\"lte\":{\"hasLicense\":true,\"activationStatus\":\"ACTIVATED\",\"connectionStrength\":3},"
                + "\"bleMacAddress\":\"" + mac + "\",\"ldm\":{\"state\":\"DEACTIVATED\"},"
                + "\"shadowTimestamps\":{\"fromCollarDynamic\":0,\"fromCollarStatic\":0,\"toCollar\":0}}";
    }

    /**
     * Stores a version-2 collar and its charging base, then has the backend stop listing the
     * collar so that its removal is refused. Afterwards the stored base count must still be 1.
     */
    @Test
    public void collarRemovalRefusedByTheBackendKeepsTheStoredBase() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The replace changes the product type to wirelessfence_2_gpsltecollar, which matches the
        // GPSLTE_2_COLLAR launch below.
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + collarJson("collar-1", "AA:BB:CC:DD:EE:01")
                .replace("wirelessfence_1_gpsltecollar", "wirelessfence_2_gpsltecollar") + "]}");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/cradles", "{\"data\":[{\"thingName\":\"base-1\","
                + "\"productType\":\"wirelessfence_2_gpsltechargingbase\",\"connectionStatus\":\"CONNECTED\",\"rssi\":0}]}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_2_COLLAR, "collar-1");
        org.robolectric.android.controller.ActivityController<ActLteHome> home = Robolectric.buildActivity(ActLteHome.class, intent).setup();
        // The home's own sync stores the collar; the base stations list stores the charging base.
        net.rensatix.platform.data.database.PsDatabase db = net.rensatix.platform.data.database.PsDatabase.getDatabase(context);
        waitFor(() -> ((app.data.dao.LteCollarDaoImpl) db.localDataDao()).getAllCollars().size() == 1);
        home.get().getBinding().navigation.setSelectedItemId(R.id.menu_settings);
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof LteSettingsFragment);
        ((LteSettingsFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.content))
                .getBinding().itemLteSettingsChargingBases.binding.cardView.performClick();
        // The base stations screen is built from the intent the home started for the clicked row.
        org.robolectric.android.controller.ActivityController<ActLteSettings> bases = Robolectric.buildActivity(ActLteSettings.class,
                nextSettings(home.get())).setup();
        // A count of 1 sets up the condition the final assert checks: the base is stored before
        // the removal is tried.
        waitFor(() -> storedCradles(db) == 1);
        // Both activities are destroyed before the collar settings open, so only that screen is
        // live during the removal.
        bases.pause().stop().destroy();
        home.pause().stop().destroy();

        // The backend no longer knows the collar: its removal is refused (404).
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[]}");
        // The collars body is held empty before this screen opens, so the collar is gone from the
        // backend when removal is tried.
        ActLteSettings settings = Robolectric.buildActivity(ActLteSettings.class, ActLteSettings.newIntent(context,
                CollarSettingsScreenKt.CollarSettingsScreen("collar-1", false))).setup().get();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(LteCollarDetailsFragment.class.getName()) != null);
        LteCollarDetailsFragment details = (LteCollarDetailsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(LteCollarDetailsFragment.class.getName());
        // The click opens a confirmation dialog; idling the main looper lets it show before
        // getLatestDialog reads it.
        details.getBinding().btnVelnoNix.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Pressing the positive button sends the DELETE. awaitRequest waits until it is recorded,
        // and then the details view model must reach RemovalErrorState.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ApiStandIn.awaitRequest("DELETE", "gpsbasicservice/gpslte/product/collars/collar-1");
        waitFor(() -> details.getVm().detailsState.getValue() instanceof app.collar.state.RemovalErrorState);

        // The collar is still the user's, and so is its base: the stored base stays.
        assertEquals(1, storedCradles(db));
    }

    /** How many charging bases the app keeps stored (lte_cradle). */
    private static int storedCradles(net.rensatix.platform.data.database.PsDatabase db) {
        // Counts rows in lte_cradle with a plain SELECT rather than through a DAO. The cursor is
        // closed in finally, whether or not getCount throws.
        android.database.Cursor cursor = app.db.util.CursorQueries.query(db, app.db.room.QueryStatement.acquire(0, "SELECT * FROM lte_cradle"));
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
    /**
     * collar-2 is held with preferences set to null. The collars list must still show both rows
     * with their pet-based titles, Collar (Bella) and Collar (Milo).
     */
    @Test
    public void collarsListShowsACollarWhosePreferencesTheBackendHoldsAsNull() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The extra replace runs on collar-2 after withPet, so preferences lands between pet and
        // shadowTimestamps.
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + withPet(collarJson("collar-1", "AA:BB:CC:DD:EE:01"), "Bella") + ","
                + withPet(collarJson("collar-2", "AA:BB:CC:DD:EE:02"), "Milo").replace("\"shadowTimestamps\"", "\"preferences\":null,\"shadowTimestamps\"") + "]}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_COLLAR, "collar-1");
        ActLteHome home = Robolectric.buildActivity(ActLteHome.class, intent).setup().get();
        home.getBinding().navigation.setSelectedItemId(R.id.menu_settings);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LteSettingsFragment);
        ((LteSettingsFragment) home.getSupportFragmentManager().findFragmentById(R.id.content))
                .getBinding().itemLteSettingsCollars.binding.cardView.performClick();
        ActLteSettings collars = Robolectric.buildActivity(ActLteSettings.class, nextSettings(home)).setup().get();
        waitFor(() -> collars.getSupportFragmentManager().findFragmentByTag(LteCollarsFragment.class.getName()) != null);
        LteCollarsFragment collarList = (LteCollarsFragment) collars.getSupportFragmentManager().findFragmentByTag(LteCollarsFragment.class.getName());
        // Both collars the backend holds are listed, the one without preferences too.
        waitFor(() -> collarList.getBinding().petCollarList.getAdapter().getItemCount() == 2);
        // Lets the rows lay out after the count reaches 2, since their titles are read from
        // laid-out children.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(java.util.List.of("Collar (Bella)", "Collar (Milo)"), rowTitles(collarList.getBinding().petCollarList));
    }

    /**
     * Loads one collar, then holds two and pulls the list down with made-up touch events. The
     * swipe-to-refresh must load both collars again and stop its indicator.
     */
    @Test
    public void collarsListPulledDownLoadsTheCollarsAgain() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + withPet(collarJson("collar-1", "AA:BB:CC:DD:EE:01"), "Bella") + "]}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context,
                PsProductType.GPSLTE_COLLAR, "collar-1");
        ActLteHome home = Robolectric.buildActivity(ActLteHome.class, intent).setup().get();
        home.getBinding().navigation.setSelectedItemId(R.id.menu_settings);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LteSettingsFragment);
        ((LteSettingsFragment) home.getSupportFragmentManager().findFragmentById(R.id.content))
                .getBinding().itemLteSettingsCollars.binding.cardView.performClick();
        ActLteSettings collars = Robolectric.buildActivity(ActLteSettings.class, nextSettings(home)).setup().get();
        waitFor(() -> collars.getSupportFragmentManager().findFragmentByTag(LteCollarsFragment.class.getName()) != null);
        LteCollarsFragment collarList = (LteCollarsFragment) collars.getSupportFragmentManager().findFragmentByTag(LteCollarsFragment.class.getName());
        // The list starts with one row, so a count of 2 later can only come from the reload.
        waitFor(() -> collarList.getBinding().petCollarList.getAdapter().getItemCount() == 1);
        // A second collar joins the account; the user pulls the list down from its first row.
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + withPet(collarJson("collar-1", "AA:BB:CC:DD:EE:01"), "Bella")
                + "," + withPet(collarJson("collar-2", "AA:BB:CC:DD:EE:02"), "Milo") + "]}");
        // The new body is held before the gesture, so the reload started by the pull fetches two
        // collars.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        int[] at = new int[2];
        // getLocationInWindow gives the list's top-left corner in window pixels, so events sent to
        // the decor view land 50 px right of and 10 px below that corner.
        collarList.getBinding().petCollarList.getLocationInWindow(at);
        android.view.View screen = collars.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // Down at top plus 10, then 30 moves every 20 px down to top plus 610, event times
        // advancing by the same number of milliseconds, then up at top plus 610 at 700 ms: a 600
        // px downward pull.
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, at[0] + 50, at[1] + 10 + y, 0));
        }
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, at[0] + 50, at[1] + 610, 0));
        // The spinner's move into place ends on a drawn frame (its image view's onAnimationEnd, which tells
        // the listener), a frame that Robolectric does not draw: the test ends it.
        try {
            // View.onAnimationEnd is protected, hence getDeclaredMethod on View and setAccessible.
            // It is invoked on every ImageView child of refreshLayout, whichever of them holds the
            // spinner.
            java.lang.reflect.Method frameDrawn = android.view.View.class.getDeclaredMethod("onAnimationEnd");
            frameDrawn.setAccessible(true);
            for (int i = 0; i < collarList.getBinding().refreshLayout.getChildCount(); i++) {
                if (collarList.getBinding().refreshLayout.getChildAt(i) instanceof android.widget.ImageView) {
                    frameDrawn.invoke(collarList.getBinding().refreshLayout.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method fails the test as an AssertionError.
            throw new AssertionError(e);
        }
        // Both collars are listed and the refresh indicator is gone.
        waitFor(() -> collarList.getBinding().petCollarList.getAdapter().getItemCount() == 2 && !collarList.getBinding().refreshLayout.isRefreshing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The reloaded rows keep the order of the held list, the existing collar first.
        assertEquals(java.util.List.of("Collar (Bella)", "Collar (Milo)"), rowTitles(collarList.getBinding().petCollarList));
    }
}
