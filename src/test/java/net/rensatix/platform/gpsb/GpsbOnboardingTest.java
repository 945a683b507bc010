/*
 * Robolectric tests drive the GPS base unit screens through their real activities and fragments:
 * onboarding a new system from the Bluetooth scan through Wi-Fi, provisioning and boundary drawing
 * to the home screen, editing a held boundary from settings, the collar connect step, the
 * placement FAQ and the add-pet list. Each test builds an activity, clicks views through their
 * bindings and calls GpsbTesting.settle() after each action before it reads the result. Server
 * answers are held by path in ApiStandIn, which also records the requests that tests inspect
 * later. Nearby Bluetooth units come from NearbyDevices, and MapStandIn.last() gives the map a
 * screen drew on. Steps that finish later are waited for with ApiStandIn.await, given a label and
 * a condition.
 */
package net.rensatix.platform.gpsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.data.dao.PetDaoImpl;
import app.dratavel.PetCardViewHolder;
import app.zallelia.addpet.GpsbAddPetFragment;
import app.zallelia.connect.CollarNotFoundFragment;
import app.zallelia.connect.ChoiceOfPetsFragment;
import app.zallelia.onboarding.GpsbWifiSelectFragment;
import app.zallelia.onboarding.ProductListFragment;
import net.rensatix.platform.stubs.devices.GpsbBaseUnitDevice;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import app.prefs.AppPreferences;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.stubs.GpsbBaseUnitStandIn;
import app.zallelia.connect.GpsbConnectToCollarFragment;
import device.DeviceModel;
import gpsb.addpet.GpsbAddPetIntents;
import app.zallelia.screens.GpsbSettingsIntent;
import app.zallelia.screens.ThingFlagScreen;
import app.zallelia.settings2.GpsbBaseUnitSettingsFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.stubs.MapStandIn;
import net.rensatix.platform.testing.AndroidHost;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings;
import steps.EditBoundaryIntroFragment;
import net.rensatix.platform.R;
import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.databinding.FragGpsbVelnoNixConnectToCollarBinding;
import net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet;
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import steps.OnboardingStartFragment;

/** L1 system onboarding, L2 the connect step opened alone (L2 as a user goes: GpsbPetCollarTest), L3 adding a pet with a collar. */
@RunWith(RobolectricTestRunner.class)
public class GpsbOnboardingTest {

    /** The app keeps its session for the whole JVM: the other tests run signed out, on what the app stored. */
    @After
    public void signOut() {
        ApiStandIn.start();
    }

    /**
     * The application context shared by every test, used to build intents, grant permissions and
     * reach system services such as the Bluetooth manager.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * L1: Start scans for base units; the two found are listed, Next waits for one to be chosen, the
     * chosen one goes on to its Wi-Fi step; once it joined the network and the cloud reports it
     * provisioned, the boundary step opens for it.
     */
    @Test
    public void newSystemStartStepScansForTheBaseUnit() {
        // Both Bluetooth runtime permissions are granted on the shadow application before the
        // activity exists, because on Android 12 and later an LE scan needs BLUETOOTH_SCAN.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Called first, before any device or activity is set up, so that the cloud's provisioning
        // notice later in the test has a channel to reach the onboarding screen through.
        GpsbTesting.liveChannel();
        // This is the unit the user picks. It offers two networks, and only "Home" with
        // "home-password" is the pair it accepts later.
        GpsbBaseUnitDevice garden = new GpsbBaseUnitDevice("GARDEN1", "07:B0:00:00:00:01", "1.0.1");
        garden.network("Home", "home-password", -50).network("Neighbour", "other-password", -80);
        // A second unit with no networks. It exists only so the list shows two rows and Continue
        // starts out disabled.
        GpsbBaseUnitDevice yard = new GpsbBaseUnitDevice("YARD002", "07:B0:00:00:00:02", "1.0.1");
        NearbyDevices.put(garden, yard);
        // The adapter is taken from the system service so its shadow's LE scanner can be asked
        // which scans the Start step began.
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // All nine optional arguments are null, which opens the flow for a new system on the Start
        // step; the FAQ test builds the same intent.
        Intent intent = ActGpsbOnboarding.Companion.createIntent(app, null, null, null, null, null, null, null, null);
        ActGpsbOnboarding onboarding = Robolectric.buildActivity(ActGpsbOnboarding.class, intent).setup().get();
        GpsbTesting.settle();
        // Steps are found by their class name used as the fragment tag, so a step added under a
        // different tag would not be found here.
        OnboardingStartFragment start = (OnboardingStartFragment) onboarding.getSupportFragmentManager()
                .findFragmentByTag(OnboardingStartFragment.class.getName());
        start.binding.btnPrimary.performClick();
        GpsbTesting.settle();

        // Only the first active scan and its first filter are checked. The scan must filter on the
        // first service UUID allowed for DeviceModel.GPSBASIC, so units without it never reach the
        // list.
        List<ScanFilter> filters = shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().get(0).scanFilters();
        assertEquals(ParcelUuid.fromString(DeviceModel.GPSBASIC.getAllowedServices().get(0)), filters.get(0).getServiceUuid());
        ProductListFragment list = (ProductListFragment) onboarding.getSupportFragmentManager()
                .findFragmentByTag(ProductListFragment.class.getName());
        RecyclerView rows = list.getBinding().rvDeviceList;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(!list.getBinding().baseFragmentActionBarButton.isEnabled()); // two found: one must be chosen
        // The first child of the actions container is the support link, shown under the device
        // list.
        assertEquals("Support site", ((android.widget.TextView) list.getBinding().llActionsContainer.getChildAt(0)).getText().toString());
        assertTrue("the list step's Continue has room", list.getBinding().baseFragmentActionBarButton.getHeight() > 0);
        // The list is measured and laid out at 1080x1920 so that RecyclerView binds its rows;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        List<String> shown = new java.util.ArrayList<>();
        fence.FenceDeviceViewHolder chosen = null;
        // Reads each row's label and keeps the row whose label ends in "EN1". With these units the
        // labels carry the last three characters of each device name: GARDEN1 gives
        // "GPSB-Fence-LE-EN1" and YARD002 gives "GPSB-Fence-LE-002".
        for (int i = 0; i < 2; i++) {
            fence.FenceDeviceViewHolder row = (fence.FenceDeviceViewHolder) rows.findViewHolderForAdapterPosition(i);
            shown.add(((android.widget.TextView) row.binding.textView).getText().toString());
            chosen = shown.get(i).endsWith("EN1") ? row : chosen;
        }
        // The labels are compared as sets, so the test does not depend on the order in which the
        // scan reported the two units.
        assertEquals(java.util.Set.of("GPSB-Fence-LE-EN1", "GPSB-Fence-LE-002"), new java.util.HashSet<>(shown));
        chosen.binding.getMaterialCardView().performClick();
        assertTrue(list.getBinding().baseFragmentActionBarButton.isEnabled());
        list.getBinding().baseFragmentActionBarButton.performClick();
        GpsbTesting.settle();
        // The view model's selected device must be the garden unit, matched by its Bluetooth
        // address.
        assertEquals("07:B0:00:00:00:01", onboarding.getViewModel().selectedDevice.getValue().getAddress());
        GpsbWifiSelectFragment wifi = (GpsbWifiSelectFragment) onboarding.getSupportFragmentManager().findFragmentByTag(GpsbWifiSelectFragment.class.getName());
        // The Wi-Fi step fills its list once the unit has answered with its networks; two rows
        // match the two networks given to the garden unit.
        ApiStandIn.await("the base unit's networks", () -> {
            GpsbTesting.settle();
            return wifi.getBinding().rvGpsBasicWifiList.getAdapter().getItemCount() == 2;
        });
        // Of the messages the garden unit received, exactly one carries an "h" field, and that
        // field holds 15.
        assertEquals(java.util.List.of(15L), garden.messages().stream().map(m -> m.get("h")).filter(java.util.Objects::nonNull).collect(java.util.stream.Collectors.toList()));

        // Home is tapped and its password typed; a wrong one is refused by the base unit, then the right one
        RecyclerView networks = wifi.getBinding().rvGpsBasicWifiList;
        networks.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        networks.layout(0, 0, 1080, 1920);
        // Both network rows are laid out; the row labelled "Home" is clicked, and the other row is
        // left alone.
        for (int i = 0; i < 2; i++) {
            app.zallelia.wifi.WifiNetworkAdapter.NetworkViewHolder row = (app.zallelia.wifi.WifiNetworkAdapter.NetworkViewHolder) networks.findViewHolderForAdapterPosition(i);
            if (row.getBinding().textView.getText().toString().equals("Home")) {
                row.getBinding().cardView.performClick();
            }
        }
        wifi.getBinding().btnContinue.performClick();
        GpsbTesting.settle();
        app.zallelia.onboarding.WifiCredentialsFragment password = (app.zallelia.onboarding.WifiCredentialsFragment) onboarding.getSupportFragmentManager()
                .findFragmentByTag(app.zallelia.onboarding.WifiCredentialsFragment.class.getName());
        // "home-pasword" is one letter short of the password the unit holds for Home, so the unit
        // refuses it and the flow shows a status step.
        password.getBinding().etWifiPassword.setText("home-pasword");
        password.getBinding().btnConnect.performClick();
        ApiStandIn.await("the base unit's refusal", () -> {
            GpsbTesting.settle();
            return onboarding.getSupportFragmentManager().findFragmentByTag(steps.StatusFragment.class.getName()) != null;
        });
        // The unit's own status records why it refused the password.
        assertEquals("WRONG_PASSWORD", garden.status);
        ((steps.StatusFragment) onboarding.getSupportFragmentManager().findFragmentByTag(steps.StatusFragment.class.getName())).binding.btnPrimary.performClick();
        GpsbTesting.settle();
        // The password step is looked up again instead of reusing the earlier reference, so the
        // text is typed into the fragment that is now shown.
        password = (app.zallelia.onboarding.WifiCredentialsFragment) onboarding.getSupportFragmentManager()
                .findFragmentByTag(app.zallelia.onboarding.WifiCredentialsFragment.class.getName());
        password.getBinding().etWifiPassword.setText("home-password");
        password.getBinding().btnConnect.performClick();
        // the base unit joins Home with it and, once on the cloud, calls the provisioning url the app gave it
        ApiStandIn.await("the base unit's provisioning call", () -> {
            GpsbTesting.settle();
            return garden.provisioningAnswer == 200;
        });
        assertEquals("Home", garden.joinedNetwork);
        assertEquals("home-password", garden.givenPassword);
        // The first recorded POST to the provisioning service is taken. Its thingName is the
        // unit's address with the colons removed: 07:B0:00:00:00:01 becomes 07B000000001.
        ApiStandIn.Request provisioning = ApiStandIn.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.contains("sfprovisioningservice/provisioning/")).findFirst().get();
        assertEquals("07B000000001", JsonParser.parseString(provisioning.body).getAsJsonObject().get("thingName").getAsString());
        // the cloud tells the live channel it is provisioned: the password step moves on to the boundary step for it
        ApiStandIn.await("the boundary step", () -> {
            GpsbTesting.settle();
            return onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof steps.BoundaryCenterFragment;
        });
        steps.BoundaryCenterFragment boundary = (steps.BoundaryCenterFragment) onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        assertEquals("Set a boundary", boundary.binding.tvTitle.getText().toString());
        // The boundary step gets the thing name both as a fragment argument and through the view
        // model, and both must agree with the provisioned name.
        assertEquals("07B000000001", boundary.requireArguments().getString("CONST_THING_NAME"));
        assertEquals("07B000000001", onboarding.getViewModel().thingName);

        // Draw: posts tapped around the garden on the map; three make only a line, which can't be saved
        boundary.binding.btnPrimary.performClick();
        // The map comes up after the step's primary button is pressed; MapStandIn.last() stays
        // null until a map has been created.
        ApiStandIn.await("the map", () -> {
            GpsbTesting.settle();
            return MapStandIn.last() != null;
        });
        MapStandIn.StandInMap map = MapStandIn.last();
        // The camera is moved onto the garden at zoom 18 before any post is tapped.
        map.gestureTo(new LatLng(51.5008, -0.1408), 18);
        List<LatLng> posts = Arrays.asList(new LatLng(51.5012, -0.1421), new LatLng(51.5016, -0.1398),
                new LatLng(51.5003, -0.1394), new LatLng(51.4999, -0.1417));
        // The first three posts are tapped one at a time, settling after each. Three points are
        // drawn only as a polyline in tap order, with no polygon, so the save button stays
        // disabled.
        for (LatLng post : posts.subList(0, 3)) {
            map.tap(post);
            GpsbTesting.settle();
        }
        assertEquals(posts.subList(0, 3), map.polylines().get(0).points());
        assertTrue(map.polygons().isEmpty());
        assertTrue(!onboarding.getBinding().layoutToolbar.btnRight.isEnabled());
        // the fourth post, then a tap on the first post's label closes the boundary
        map.tap(posts.get(3));
        GpsbTesting.settle();
        // The boundary is closed by tapping the marker titled "1" (the first post) and then its
        // info window. After that the polygon holds all four posts in tap order, and saving is
        // allowed.
        map.tap(map.markers().stream().filter(m -> "1".equals(m.title())).findFirst().get().position());
        map.tapInfoWindow();
        GpsbTesting.settle();
        for (MapStandIn.Shape area : map.polygons()) {
            assertEquals(posts, area.points());
        }
        assertTrue(onboarding.getBinding().layoutToolbar.btnRight.isEnabled());
        assertEquals(android.view.View.VISIBLE, onboarding.getBinding().layoutToolbar.toolbar.getVisibility());
        onboarding.getBinding().layoutToolbar.btnRight.performClick();
        // Saving sends a PATCH to the boundary path of this thing name. Its body lists the corners
        // under gpsState.areaCoordinates in tap order, so index 2 is the third post.
        ApiStandIn.Request saved = ApiStandIn.awaitRequest("PATCH", "gpsbasicservice/gpsbasic/product/system/07B000000001/boundary");
        JsonArray area = JsonParser.parseString(saved.body).getAsJsonObject().getAsJsonObject("gpsState").getAsJsonArray("areaCoordinates");
        assertEquals(4, area.size());
        // The 1e-9 tolerance lets the latitude pass after it has gone through JSON as a double.
        assertEquals(posts.get(2).latitude, area.get(2).getAsJsonObject().get("lat").getAsDouble(), 1e-9);
        ApiStandIn.await("the saved step", () -> {
            GpsbTesting.settle();
            return onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof steps.BoundaryCompleteFragment;
        });
        steps.BoundaryCompleteFragment complete = (steps.BoundaryCompleteFragment) onboarding.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        assertEquals("Boundary saved", complete.binding.tvTitle.getText().toString());
        // The primary button on the saved step closes the onboarding activity.
        complete.binding.btnPrimary.performClick();
        assertTrue(onboarding.isFinishing());

        // the dashboard lists the new base unit; a tap opens its home, whose fence tab draws the saved boundary
        net.rensatix.platform.views.rensatix.ActDashboard dashboard = Robolectric.buildActivity(net.rensatix.platform.views.rensatix.ActDashboard.class,
                net.rensatix.platform.views.rensatix.ActDashboard.Companion.createIntent(app, null, null)).setup().get();
        RecyclerView products = dashboard.getBinding().rvProducts;
        ApiStandIn.await("the base unit listed", () -> {
            GpsbTesting.settle();
            // Measure and layout are done again on each check so that rows bound after settling
            // show up as children; exactly one row is expected.
            products.measure(1080, 4000);
            products.layout(0, 0, 1080, 4000);
            return products.getChildCount() == 1;
        });
        products.getChildAt(0).performClick();
        GpsbTesting.settle();
        // Tapping the row starts the home activity for the thing name. The test then builds that
        // activity itself from the recorded intent.
        Intent homeIntent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("07B000000001", homeIntent.getStringExtra("CONST_THING_NAME"));
        net.rensatix.platform.views.gpsb.home.ActGpsbHome home = Robolectric.buildActivity(net.rensatix.platform.views.gpsb.home.ActGpsbHome.class, homeIntent).setup().get();
        ApiStandIn.await("the boundary at home", () -> {
            GpsbTesting.settle();
            // The map must differ from the onboarding map by reference, so the check sees the
            // home's own map drawing the saved four posts, not the editor's.
            return MapStandIn.last() != map && !MapStandIn.last().polygons().isEmpty();
        });
        for (MapStandIn.Shape saved2 : MapStandIn.last().polygons()) {
            assertEquals(posts, saved2.points());
        }
        // the base unit, online, reports itself to the home listening on the live channel: the tab names the
        // fence (no name was given: the default) and, as no collar is connected yet, its card asks to set one up
        app.zallelia.fence.GpsbFenceFragment fence = (app.zallelia.fence.GpsbFenceFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_view);
        ApiStandIn.await("the fence's name", () -> {
            GpsbTesting.settle();
            return fence.getBinding().titleView.getText().length() > 0;
        });
        assertEquals("My fence", fence.getBinding().titleView.getText().toString());
        // ApiStandIn-independent proof that the unit reported itself: one entry in
        // GpsbBaseUnitStandIn.reported() ends with a space and the thing name.
        assertTrue(GpsbBaseUnitStandIn.reported().stream().anyMatch(r -> r.endsWith(" 07B000000001")));
        GpsbTesting.settle();
        assertEquals("No collars have been added", fence.getBinding().messageTitle.getText().toString());
        assertEquals("Set up a new collar", fence.getBinding().actionText.getText().toString());
        assertEquals(android.view.View.VISIBLE, fence.getBinding().mcvReEntryObMessage.getVisibility());
        // The card's action starts the collar connecting activity, and passes the thing name under
        // the collar flow's own extra key.
        fence.getBinding().actionText.performClick();
        GpsbTesting.settle();
        Intent collarSetup = shadowOf(home).getNextStartedActivity();
        assertEquals(net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar.class.getName(), collarSetup.getComponent().getClassName());
        assertEquals("07B000000001", collarSetup.getStringExtra("CONST_INTENT_KEY_THING_NAME"));
    }

    @Test
    public void editingTheBoundaryFromBaseUnitSettingsShowsTheHeldBoundaryOnTheMap() {
        AndroidHost.startProviders();
        ApiStandIn.start();
        ApiStandIn.signIn("owner@example.com");
        List<LatLng> posts = Arrays.asList(new LatLng(51.5012, -0.1421), new LatLng(51.5016, -0.1398),
                new LatLng(51.5003, -0.1394), new LatLng(51.4999, -0.1417));
        // The product is centred at 51.5008, -0.1408; the later checks expect the pin and the
        // camera at exactly this point.
        PsGpsbProduct product = new PsGpsbProduct("thing-1", PsProductType.GPSBASIC, 51.5008, -0.1408,
                PsGpsbUpdateStatus.UNKNOWN, -60, "CONNECTED", "1.0",
                new PsGpsbProductPreferences("Garden", "Europe/London", true, true, true),
                GpsbTesting.boundary("thing-1", posts), "net-1");
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1", new Gson().toJson(new PsGpsbProductResponse(product)));

        // The false in ThingFlagScreen is passed as given. The settings activity opens for
        // thing-1.
        Intent settingsIntent = GpsbSettingsIntent.createIntent(app, new ThingFlagScreen("thing-1", false));
        ActGpsbSettings settings = Robolectric.buildActivity(ActGpsbSettings.class, settingsIntent).setup().get();
        GpsbTesting.settle();
        // The base unit settings screen is expected to be the first fragment of the settings
        // activity.
        GpsbBaseUnitSettingsFragment baseUnit = (GpsbBaseUnitSettingsFragment) settings.getSupportFragmentManager().getFragments().get(0);
        baseUnit.getBinding().itemGpsbBaseUnitSettingsEditFence.binding.cardView.performClick();
        GpsbTesting.settle();
        // The edit-fence card starts the onboarding activity; it is built from the recorded intent
        // and opens on the edit-boundary intro.
        Intent edit = shadowOf(settings).getNextStartedActivity();
        ActGpsbOnboarding onboarding = Robolectric.buildActivity(ActGpsbOnboarding.class, edit).setup().get();
        GpsbTesting.settle();
        EditBoundaryIntroFragment intro = (EditBoundaryIntroFragment) onboarding.getSupportFragmentManager()
                .findFragmentByTag(EditBoundaryIntroFragment.class.getName());
        intro.binding.btnPrimary.performClick();
        // Unlike most waits, this condition does not call settle. It only checks for a map that
        // already draws a polygon.
        ApiStandIn.await("the held boundary on the map", () -> MapStandIn.last() != null && !MapStandIn.last().polygons().isEmpty());

        MapStandIn.StandInMap map = MapStandIn.last();
        for (MapStandIn.Shape area : map.polygons()) {
            assertEquals(posts, area.points());
        }
        // the base unit's pin stands at its held location, and the camera is on it
        assertEquals(new LatLng(51.5008, -0.1408), map.markers().get(0).position());
        assertEquals(new LatLng(51.5008, -0.1408), map.camera().target);

        // a post tapped in the wrong place is undone, then the right one is tapped, and the boundary saved
        map.tap(new LatLng(51.5030, -0.1450));
        GpsbTesting.settle();
        onboarding.getBinding().ivBtnUndo.performClick();
        GpsbTesting.settle();
        LatLng added = new LatLng(51.4997, -0.1430);
        map.tap(added);
        GpsbTesting.settle();
        for (MapStandIn.Shape area : map.polygons()) {
            assertEquals(5, area.points().size());
        }
        onboarding.getBinding().layoutToolbar.btnRight.performClick();
        // The saved PATCH must hold five corners. The new post comes last, at index 4, so undo
        // left no trace in the body.
        ApiStandIn.Request saved = ApiStandIn.awaitRequest("PATCH", "gpsbasicservice/gpsbasic/product/system/thing-1/boundary");
        JsonArray area = JsonParser.parseString(saved.body).getAsJsonObject().getAsJsonObject("gpsState").getAsJsonArray("areaCoordinates");
        assertEquals(5, area.size());
        assertEquals(added.latitude, area.get(4).getAsJsonObject().get("lat").getAsDouble(), 1e-9);
        assertEquals(added.longitude, area.get(4).getAsJsonObject().get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void connectingCollarOpensOnTheConnectStepAndNextLeadsOn() {
        // Opens the collar connecting flow for thing-1 with both flags false and no extra
        // argument.
        Intent intent = ActGpsbConnectingCollar.newIntent(app, "thing-1", false, false, null);
        ActGpsbConnectingCollar connecting = Robolectric.buildActivity(ActGpsbConnectingCollar.class, intent).setup().get();
        GpsbTesting.settle();
        assertTrue(connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof GpsbConnectToCollarFragment);
        // The thing name from the intent is exposed as live data on the activity.
        assertEquals("thing-1", connecting.getThingNameData().getValue());
        GpsbConnectToCollarFragment connect = (GpsbConnectToCollarFragment) connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer);
        // A binding is bound again onto the fragment's view to reach its included back button. The
        // label sits in the second child of the back row.
        android.widget.LinearLayout back = FragGpsbVelnoNixConnectToCollarBinding.bind(connect.requireView()).includedBack.llBtnBack;
        assertEquals("Back", ((android.widget.TextView) back.getChildAt(1)).getText().toString());
        FragGpsbVelnoNixConnectToCollarBinding.bind(connect.requireView()).btnNext.performClick();
        GpsbTesting.settle();
        // No collar lookup answered (no server session): Next shows the collar-not-found help.
        assertTrue(connecting.getSupportFragmentManager().findFragmentById(R.id.frgContainer) instanceof CollarNotFoundFragment);
    }

    @Test
    public void placementFaqTitleOpensItsAnswerUnderIt() {
        // The same new-system intent as the first test. The FAQ is opened by calling the activity
        // directly, not through a button.
        Intent intent = ActGpsbOnboarding.Companion.createIntent(app, null, null, null, null, null, null, null, null);
        ActGpsbOnboarding onboarding = Robolectric.buildActivity(ActGpsbOnboarding.class, intent).setup().get();
        onboarding.onPlacementFaqRequested();
        GpsbTesting.settle();
        app.zallelia.onboarding.GpsbPlacementFaqFragment faq = null;
        // Keeps the last placement FAQ fragment found among those shown.
        for (androidx.fragment.app.Fragment shown : onboarding.getSupportFragmentManager().getFragments()) {
            faq = shown instanceof app.zallelia.onboarding.GpsbPlacementFaqFragment ? (app.zallelia.onboarding.GpsbPlacementFaqFragment) shown : faq;
        }
        android.widget.TextView title = faq.getBinding().tvFaTitleOne;
        assertEquals("Where should the base unit go?", title.getText().toString());
        title.performClick();
        GpsbTesting.settle();
        android.widget.TextView answer = faq.getBinding().tvFaDescriptionOne;
        // After the title is tapped, the answer must be visible and not empty.
        assertTrue(answer.isShown() && answer.getText().length() > 0);
        android.view.ViewGroup list = (android.view.ViewGroup) title.getParent();
        // The answer must be the sibling right after its title in the same parent, so it opens
        // under the title.
        assertEquals(list.indexOfChild(title) + 1, list.indexOfChild(answer));
    }

    @Test
    public void addPetListsTheDogsAndATapStartsOnboardingForThePet() {
        ((PetDaoImpl) PsDatabaseCompanion.getInstance(app).petDao()).savePets(Collections.singletonList(GpsbTesting.dog("Rex")));
        // The add-pet flow for thing-1. The dog Rex is saved to the database before the activity
        // is built, so the list reads him at setup.
        Intent intent = GpsbAddPetIntents.createAddPetIntent(app, "thing-1", null);
        ActGpsbAddPet addPet = Robolectric.buildActivity(ActGpsbAddPet.class, intent).setup().get();
        GpsbTesting.settle();
        GpsbAddPetFragment list = (GpsbAddPetFragment) addPet.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list.requireView().findViewById(R.id.rv_pet_list);
        // One dog is saved, yet the list has two rows: Rex is at position 1, after one other row.
        assertEquals(2, rows.getAdapter().getItemCount());
        PetCardViewHolder rex = (PetCardViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Rex", rex.petName.getText().toString());

        rex.card.performClick();
        GpsbTesting.settle();
        // Tapping Rex's card starts onboarding for the same thing name.
        // DISMISS_ON_OVERVIEW_CONTINUE defaults to false when read, so true proves the intent sets
        // it.
        Intent onboarding = shadowOf(addPet).getNextStartedActivity();
        assertEquals(ActGpsbOnboarding.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("thing-1", onboarding.getStringExtra("THING_NAME"));
        assertTrue(onboarding.getBooleanExtra("DISMISS_ON_OVERVIEW_CONTINUE", false));
    }

    /** The boundary map takes the user's gestures again once the app, left while editing, is back. */
    @Test
    public void theBoundaryMapTakesGesturesAgainWhenTheAppComesBack() {
        // Sets up the same signed-in session and the same held four-post boundary for thing-1 as
        // the settings test.
        AndroidHost.startProviders();
        ApiStandIn.start();
        ApiStandIn.signIn("owner@example.com");
        PsGpsbProduct product = new PsGpsbProduct("thing-1", PsProductType.GPSBASIC, 51.5008, -0.1408,
                PsGpsbUpdateStatus.UNKNOWN, -60, "CONNECTED", "1.0",
                new PsGpsbProductPreferences("Garden", "Europe/London", true, true, true), GpsbTesting.boundary("thing-1", Arrays.asList(
                        new LatLng(51.5012, -0.1421), new LatLng(51.5016, -0.1398), new LatLng(51.5003, -0.1394), new LatLng(51.4999, -0.1417))), "net-1");
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1", new Gson().toJson(new PsGpsbProductResponse(product)));
        // Given the thing name and these flags, the onboarding activity opens on the edit-boundary
        // intro, which is found by its tag below.
        Intent edit = ActGpsbOnboarding.Companion.createIntent(app, "thing-1", null, null, null, null, null, null,
                new gpsb.onboarding.OnboardingFlags(true, false, false));
        // The controller is kept, not only the activity, so the test can drive the lifecycle after
        // the map is up.
        org.robolectric.android.controller.ActivityController<ActGpsbOnboarding> shown = Robolectric.buildActivity(ActGpsbOnboarding.class, edit).setup();
        GpsbTesting.settle();
        ((EditBoundaryIntroFragment) shown.get().getSupportFragmentManager().findFragmentByTag(EditBoundaryIntroFragment.class.getName()))
                .binding.btnPrimary.performClick();
        ApiStandIn.await("the held boundary on the map", () -> MapStandIn.last() != null && !MapStandIn.last().polygons().isEmpty());
        // pause and stop, then restart and resume, play the user leaving the app while editing and
        // coming back.
        shown.pause().stop(); // the user leaves the app, then comes back to it
        shown.restart().resume();
        GpsbTesting.settle();
        // Each of scroll, zoom and rotate gestures must be on again on the current map after
        // resume; the gesture's name is the failure message.
        for (String gesture : new String[]{"ScrollGestures", "ZoomGestures", "RotateGestures"}) {
            assertTrue(gesture, MapStandIn.last().uiSetting(gesture));
        }
    }
}
