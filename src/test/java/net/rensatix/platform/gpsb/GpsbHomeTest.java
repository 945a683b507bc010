/*
 * Robolectric tests for the GPSB home activity and the settings activity it starts. They cover
 * which tab each launch intent selects and which screen each settings row opens. They also check
 * how rows react to base-unit reports sent through GpsbBaseUnitStandIn, plus one full fence edit:
 * from the fence tab through the boundary PATCH to the collar sync screen. Navigation is followed
 * by taking a started intent from an activity's shadow queue and building the next activity from
 * it. idle advances the main looper by a second. Values that arrive through ApiStandIn or the live
 * channel are waited on with ApiStandIn.await, usually calling GpsbTesting.settle inside the
 * condition.
 */
package net.rensatix.platform.gpsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.base2.DashboardIntentFactory;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.dratavel.PetCardViewHolder;
import app.fragment.base.PetsFragment;
import app.navigation.IntentFactory;
import app.pets.settings.PetsSettingsFragment;
import app.zallelia.fence.GpsbFenceFragment;
import app.zallelia.screens.GpsbSettingsIntent;
import app.zallelia.screens.NameOnlyScreen;
import app.zallelia.screens.NameOnlyScreenB;
import app.zallelia.screens.NameOnlyScreenC;
import app.zallelia.screens.ThingFlagScreen;
import app.zallelia.settings.GpsbSettingsFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import net.rensatix.platform.R;
import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponseDeserializer;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.databinding.FragGpsbMainSettingsBinding;
import net.rensatix.platform.stubs.MapStandIn;
import net.rensatix.platform.stubs.GpsbBaseUnitStandIn;
import net.rensatix.platform.testing.AndroidHost;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.gpsb.home.ActGpsbHome;
import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L4 GPSB home (fence, settings and pets tabs), L8 system settings screens opened from its rows. */
@RunWith(RobolectricTestRunner.class)
public class GpsbHomeTest {

    /** The app keeps its session for the whole JVM: the other tests run signed out, on what the app stored. */
    @After
    public void signOut() {
        ApiStandIn.start();
    }


    /**
     * GPSB_INTENT carries a settings target: the home must land on the settings tab and also start
     * ActGpsbSettings without any click.
     */
    @Test
    public void homeSettingsTargetShowsSettingsTabAndOpensBaseUnitSettings() {
        Intent intent = IntentFactory.GPSB_INTENT.createIntent(
                ApplicationProvider.getApplicationContext(), PsProductType.GPSBASIC, "thing-1");
        ActGpsbHome home = Robolectric.buildActivity(ActGpsbHome.class, intent).setup().get();
        idle();
        GpsbSettingsFragment tab = (GpsbSettingsFragment) current(home);
        assertEquals("thing-1", tab.getThingName());
        // The started screen is a ThingFlagScreen with flag true, unlike the false that the device
        // settings row sends in the live-channel test.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActGpsbSettings.class.getName(), started.getComponent().getClassName());
        ThingFlagScreen screen = started.getParcelableExtra("EXTRA_SCREEN");
        assertEquals("thing-1", screen.thingName);
        assertTrue(screen.flag);

        // bind attaches to the tab's existing view only to reach its rows; it does not inflate a
        // new layout.
        FragGpsbMainSettingsBinding rows = FragGpsbMainSettingsBinding.bind(tab.requireView());
        assertEquals("Base unit", rows.baseUnitRow.binding.titleView.getText().toString());
        // A nonzero height on the last row shows the rows were laid out down to the end.
        assertTrue("the last settings row has room", rows.schedulesRow.binding.titleView.getHeight() > 0);
        // Each row starts ActGpsbSettings with its own screen type. getNextStartedActivity removes
        // the intent it returns, so each check sees only that click's start.
        rows.wifiRow.binding.cardView.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getParcelableExtra("EXTRA_SCREEN") instanceof NameOnlyScreenC);
        rows.petsRow.binding.cardView.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getParcelableExtra("EXTRA_SCREEN") instanceof NameOnlyScreenB);
        rows.notificationsRow.binding.cardView.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getParcelableExtra("EXTRA_SCREEN") instanceof NameOnlyScreen);

        // Switching the bottom navigation replaces the content_view fragment; the pets tab must
        // get the same thing name under CONST_THING_NAME.
        home.getBinding().bottomNavigation.setSelectedItemId(R.id.navigationPet);
        idle();
        assertEquals("thing-1", ((PetsFragment) current(home)).requireArguments().getString("CONST_THING_NAME"));
    }

    @Test
    public void dashboardOfAGpsbSystemOpensOnTheFenceTab() {
        // Unlike GPSB_INTENT, the dashboard's launch intent is expected to select the fence tab.
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(),
                ApplicationProvider.getApplicationContext(), PsProductType.GPSBASIC, "thing-1");
        ActGpsbHome home = Robolectric.buildActivity(ActGpsbHome.class, intent).setup().get();
        idle();
        assertEquals(R.id.navigationFence, home.getBinding().bottomNavigation.getSelectedItemId());
        GpsbFenceFragment fence = (GpsbFenceFragment) current(home);
        assertEquals("thing-1", fence.getThingName());
    }

    /**
     * L4: the fence tab draws the held boundary, the pets tab opens; from the settings tab's base unit
     * row the boundary is edited (a post
     * tapped in the wrong place undone, one added) and saved, and the base unit puts it on its two
     * collars: the fence save lists both, each row ends applied and the save closes.
     */
    @Test
    public void fenceTabShowsTheHeldBoundaryOnTheMapAndTheTabCanBeLeft() {
        // Providers and the live channel are set up before anything is held or built, so the
        // home's first reads and the later online report can reach it.
        AndroidHost.startProviders();
        GpsbTesting.liveChannel();
        GpsbBaseUnitStandIn.radioStep(800); // the base unit's radio, quicker than its three seconds a post
        // Five posts make the held boundary. Each map outline must equal this list in order, and
        // the edit later adds a sixth.
        List<LatLng> posts = Arrays.asList(new LatLng(44.9801, -93.2702), new LatLng(44.9803, -93.2681),
                new LatLng(44.9790, -93.2679), new LatLng(44.9786, -93.2694), new LatLng(44.9789, -93.2703));
        // Boundary and product are both held before the home is built, so its first loads find
        // them.
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/boundary",
                new Gson().toJson(new PsGpsbBoundaryResponse(GpsbTesting.boundary("thing-1", posts))));
        // The product is held OFFLINE with the same boundary. Its preferences name it Garden, the
        // name the fence title waits for.
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1", new Gson().toJson(new PsGpsbProductResponse(new PsGpsbProduct("thing-1",
                PsProductType.GPSBASIC, 44.9795, -93.2692, PsGpsbUpdateStatus.UNKNOWN, -60, "OFFLINE", "1.0",
                new net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences("Garden", "Europe/London", true, true, true),
                GpsbTesting.boundary("thing-1", posts), "net-1"))));
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(),
                ApplicationProvider.getApplicationContext(), PsProductType.GPSBASIC, "thing-1");
        ActGpsbHome home = Robolectric.buildActivity(ActGpsbHome.class, intent).setup().get();
        // The map arrives after the activity is set up, so the wait is on MapStandIn.last having a
        // polygon rather than on a fixed idle.
        ApiStandIn.await("the boundary on the map", () -> MapStandIn.last() != null && !MapStandIn.last().polygons().isEmpty());
        idle();

        MapStandIn.StandInMap map = MapStandIn.last();
        assertEquals(2, map.mapType()); // satellite, as held
        // List equality means each outline must have exactly the five posts in order. A reordered
        // outline, or one closed by repeating the first post, fails.
        for (MapStandIn.Shape outline : map.polygons()) {
            assertEquals(posts, outline.points());
        }
        // the camera fits the boundary: every post lies inside the map view
        for (LatLng post : posts) {
            // Each post is projected to screen pixels; the bounds are inclusive, so a post exactly
            // on the view's edge still passes.
            android.graphics.Point at = map.projection().toScreenLocation(post);
            assertTrue(at + " off the map", at.x >= 0 && at.x <= map.view().getWidth() && at.y >= 0 && at.y <= map.view().getHeight());
        }
        GpsbFenceFragment fence = (GpsbFenceFragment) current(home);
        assertEquals(android.view.View.VISIBLE, fence.getBinding().mapGpsbFence.getVisibility());
        assertTrue("the fence tab's info button has room", fence.getBinding().infoButton.getHeight() > 0);
        GpsbBaseUnitStandIn.online("thing-1", "wirelessfence_1_gpsbasic"); // its product is read: held offline
        // settle runs inside the condition, so each poll processes pending work before the title
        // is read.
        ApiStandIn.await("the base unit's name", () -> {
            GpsbTesting.settle();
            return fence.getBinding().titleView.getText().toString().equals("Garden");
        });
        // isShown needs the label and all its ancestors visible, and alpha 1 rules out a faded
        // label.
        assertTrue("the offline base unit's label can be read", fence.getBinding().tvGpsbFenceOfflineLabel.isShown()
                && fence.getBinding().tvGpsbFenceOfflineLabel.getAlpha() == 1f);

        home.getBinding().bottomNavigation.setSelectedItemId(R.id.navigationPet);
        idle();
        assertTrue(current(home) instanceof PetsFragment);

        // the base unit holds Rex's and Bella's collars, as the backend lists them
        PsGpsbPetCollar rex = GpsbTesting.collar(GpsbTesting.dog("Rex"), 3);
        // The second collar copies the first's stim settings, product type and firmware. It
        // changes the serial, module and dog, so the two rows differ in name and in the applied
        // entries.
        PsGpsbPetCollar bella = rex.copy("SER2", "MOD2", "2", GpsbTesting.dog("Bella"), 90, PsGpsbUpdateStatus.UNKNOWN, "thing-1",
                rex.getStimSettings(), rex.getProductType(), rex.getFirmwareVersion(), false, null);
        // Held after the home is up but before the fence save opens, so the save's collar list
        // finds both.
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1/collars", new Gson().toJson(
                new net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse(List.of(rex, bella))));
        // Serial and module pairs registered here reappear in the applied list as
        // thing-1/SER1/MOD1 and thing-1/SER2/MOD2.
        GpsbBaseUnitStandIn.holds("thing-1", rex.getCollarSerial(), rex.getModuleId());
        GpsbBaseUnitStandIn.holds("thing-1", "SER2", "MOD2");
        // the settings tab's base unit row, then its edit-fence row
        home.getBinding().bottomNavigation.setSelectedItemId(R.id.navigationSettings);
        idle();
        FragGpsbMainSettingsBinding.bind(current(home).requireView()).baseUnitRow.binding.cardView.performClick();
        idle();
        // The row click only queues an intent; building ActGpsbSettings from it follows the same
        // navigation the app takes.
        ActGpsbSettings settings = Robolectric.buildActivity(ActGpsbSettings.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        ((app.zallelia.settings2.GpsbBaseUnitSettingsFragment) settings.getSupportFragmentManager().getFragments().get(0))
                .getBinding().itemGpsbBaseUnitSettingsEditFence.binding.cardView.performClick();
        idle();
        // The edit-fence row's queued intent is built into ActGpsbOnboarding the same way,
        // continuing the chain.
        net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding edit = Robolectric.buildActivity(
                net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        idle();
        ((steps.EditBoundaryIntroFragment) edit.getSupportFragmentManager().findFragmentByTag(steps.EditBoundaryIntroFragment.class.getName()))
                .binding.btnPrimary.performClick();
        // Comparing against map makes the wait skip the fence tab's map and end only when the edit
        // screen's own map shows the held boundary.
        ApiStandIn.await("the held boundary to edit", () -> MapStandIn.last() != map && !MapStandIn.last().polygons().isEmpty());
        MapStandIn.StandInMap editing = MapStandIn.last();
        editing.tap(new LatLng(44.9830, -93.2760)); // a post far off the garden: undone
        idle();
        // Undo removes the last tapped post, the far-off one, so only the next tap adds to the
        // five held posts.
        edit.getBinding().ivBtnUndo.performClick();
        idle();
        LatLng added = new LatLng(44.9795, -93.2710);
        editing.tap(added);
        idle();
        // The toolbar's right button saves. The PATCH body is parsed below and its
        // gpsState.areaCoordinates read.
        edit.getBinding().layoutToolbar.btnRight.performClick();
        com.google.gson.JsonArray area = com.google.gson.JsonParser.parseString(ApiStandIn.awaitRequest("PATCH",
                "gpsbasicservice/gpsbasic/product/system/thing-1/boundary").body).getAsJsonObject().getAsJsonObject("gpsState").getAsJsonArray("areaCoordinates");
        // Five held posts plus one added tap gives six, and the added post is last at index 5, so
        // the undone tap left no trace.
        assertEquals(6, area.size());
        assertEquals(added.longitude, area.get(5).getAsJsonObject().get("lng").getAsDouble(), 1e-9);

        // the saved boundary opens the fence save for the base unit's collars (no collar named)
        ApiStandIn.await("the fence save opened", () -> {
            idle();
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // can still take it.
            return shadowOf(edit).peekNextStartedActivity() != null;
        });
        Intent opened = shadowOf(edit).getNextStartedActivity();
        assertEquals("thing-1", opened.getStringExtra("CONST_INTENT_KEY_THING_NAME"));
        net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar save = Robolectric.buildActivity(
                net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar.class, opened).setup().get();
        // Names are gathered across polls in first-seen order, since rows can change and the
        // screen can finish between polls.
        List<String> shown = new java.util.ArrayList<>();
        ApiStandIn.await("both collars' rows applied and the save closed", () -> {
            GpsbTesting.settle();
            // Once the save is finishing its views are not read again, and the wait ends on the
            // return below.
            if (!save.isFinishing()) {
                RecyclerView rows = app.ui.binding.ConstraintListBinding.bind(save.getSupportFragmentManager().findFragmentById(R.id.frgContainer).requireView()).recyclerView;
                // Measuring and laying out the RecyclerView at 1080x1920 by hand makes it bind
                // view holders. Otherwise findViewHolderForAdapterPosition would find none.
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 1920);
                for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                    // Only SyncItemViewHolder rows carry a name to collect; other row types are
                    // skipped.
                    if (rows.findViewHolderForAdapterPosition(i) instanceof app.dratavel.SyncItemViewHolder) {
                        String name = ((android.widget.TextView) ((app.dratavel.SyncItemViewHolder) rows.findViewHolderForAdapterPosition(i)).binding.rootView).getText().toString();
                        // Each name is added once, so polling the same row again does not
                        // duplicate it.
                        if (!shown.contains(name)) {
                            shown.add(name);
                        }
                    }
                }
            }
            return save.isFinishing();
        });
        // The expected order is the order of the held collar list.
        assertEquals(List.of("Rex", "Bella"), shown);
        // RESULT_OK must be the result the save set before finishing.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(save).getResultCode());
        // the base unit put the edited boundary (the backend's revision 1) on both its collars
        assertEquals(List.of("thing-1/SER1/MOD1@1", "thing-1/SER2/MOD2@1"), GpsbBaseUnitStandIn.applied());
    }

    @Test
    public void settingsShowsTheScreenOfEachRowAndThePetsScreenListsTheCollars() {
        ((GpsbPetCollarDaoImpl) PsDatabaseCompanion.getInstance(ApplicationProvider.getApplicationContext()).csdScheduleDao())
                .insertionAdapter.insert(GpsbTesting.collar(GpsbTesting.dog("Rex"), 3));
        // Rex's collar is written straight into the database before any screen opens, so the pets
        // screen has one collar to list. The names here are index-matched with the screens below.
        String[] expected = {"GpsbBaseUnitSettingsFragment", "UpdateWifiFragment", "PetsSettingsFragment",
                "GpsbNotificationSettingsFragment"};
        // All four screens carry thing-1, which each fragment must receive as CONST_THING_NAME.
        // ThingFlagScreen with flag false selects the base unit settings.
        Object[] screens = {new ThingFlagScreen("thing-1", false), new NameOnlyScreenC("thing-1"),
                new NameOnlyScreenB("thing-1"), new NameOnlyScreen("thing-1")};
        for (int i = 0; i < screens.length; i++) {
            Intent intent = GpsbSettingsIntent.createIntent(ApplicationProvider.getApplicationContext(),
                    (app.zallelia.screens.SettingsScreen) screens[i]);
            ActGpsbSettings settings = Robolectric.buildActivity(ActGpsbSettings.class, intent).setup().get();
            idle();
            // get(0) relies on the settings activity hosting a single fragment at this point.
            Fragment shown = settings.getSupportFragmentManager().getFragments().get(0);
            assertEquals(expected[i], shown.getClass().getSimpleName());
            assertEquals("thing-1", shown.requireArguments().getString("CONST_THING_NAME"));
            if (shown instanceof PetsSettingsFragment) {
                // settle lets the collar read from the database reach the adapter before the rows
                // are counted.
                GpsbTesting.settle();
                RecyclerView rows = shown.requireView().findViewById(R.id.rv_pet_list);
                assertEquals(2, rows.getAdapter().getItemCount()); // the add-pet card and Rex's collar
                assertEquals("Rex", ((PetCardViewHolder) rows.findViewHolderForAdapterPosition(1)).petName.getText().toString());
            }
        }
    }

    @Test
    public void aProductWithoutSignalOrUpdateStatusReadsAsUnknownWithNoSignal() {
        // The JSON omits updateStatus and sends rssi as null; the deserializer must turn these
        // into UNKNOWN and 0.
        String json = "{\"data\":{\"thingName\":\"thing-1\",\"productType\":\"GPSBASIC\",\"connectionStatus\":\"CONNECTED\","
                + "\"preferences\":{\"friendlyName\":\"Yard\",\"sendErrorNotifications\":true},\"networkId\":\"net-1\",\"rssi\":null}}";
        // The deserializer is registered for the response type, so Gson hands it the whole object,
        // including the data wrapper.
        PsGpsbProduct product = new GsonBuilder().registerTypeAdapter(PsGpsbProductResponse.class, new PsGpsbProductResponseDeserializer())
                .create().fromJson(json, PsGpsbProductResponse.class).getProduct();
        assertEquals(PsGpsbUpdateStatus.UNKNOWN, product.getUpdateStatus());
        assertEquals(0, product.getRssi());
        assertEquals("Yard", product.getPreferences().getFriendlyName());
    }

    /** L8: the base unit's name row opens its editor; Done saves the name at the backend, the screen and the stored unit take it, no error. */
    @Test
    public void baseUnitRenameSavesTheNameWithoutAnError() {
        // This test signs in itself and empties ApiStandIn again at its end, on top of the @After
        // method.
        net.rensatix.platform.testing.ApiStandIn.start();
        net.rensatix.platform.testing.ApiStandIn.signIn("ann@example.com");
        // The systems list is the only answer held; it supplies Yard, which the name field must
        // show before editing.
        net.rensatix.platform.testing.ApiStandIn.hold("gpsbasicservice/gpsbasic/product/systems", "{\"data\":[{\"thingName\":\"thing-1\",\"productType\":\"wirelessfence_1_gpsbasic\",\"updateStatus\":\"UNKNOWN\",\"connectionStatus\":\"connected\",\"rssi\":-50,"
                + "\"preferences\":{\"friendlyName\":\"Yard\",\"tz\":\"Europe/London\"},\"networkId\":null}]}");
        ActGpsbSettings settings = Robolectric.buildActivity(ActGpsbSettings.class, GpsbSettingsIntent.createIntent(
                ApplicationProvider.getApplicationContext(), new ThingFlagScreen("thing-1", false))).setup().get();
        app.zallelia.settings2.GpsbBaseUnitSettingsFragment unit = (app.zallelia.settings2.GpsbBaseUnitSettingsFragment)
                settings.getSupportFragmentManager().getFragments().get(0);
        net.rensatix.platform.testing.ApiStandIn.await("the base unit's name", () -> unit.getBinding().etGpsbBaseUnitSettingsName.getText().toString().equals("Yard"));
        // Clicking the name item opens the editor; the idle lets that finish before the text is
        // replaced.
        unit.getBinding().itemGpsbBaseUnitSettingsName.performClick();
        idle();
        unit.getBinding().etGpsbBaseUnitSettingsName.setText("Garden");
        idle();
        // Done sends a PATCH to the preferences path, and its body must carry the new
        // friendlyName.
        unit.getBinding().btnGpsbBaseUnitSettingsDone.performClick();
        String body = net.rensatix.platform.testing.ApiStandIn.awaitRequest("PATCH", "gpsbasicservice/preferences/product/gpsbasic/thing-1").body;
        assertTrue(body, body.contains("\"friendlyName\":\"Garden\""));
        // The answer names the thing and its new name: the stored base unit and the screen's product take it, no error shows.
        net.rensatix.platform.testing.ApiStandIn.await("the stored new name", () -> ((app.data.dao.GpsbProductDaoImpl) PsDatabaseCompanion
                .getInstance(ApplicationProvider.getApplicationContext()).gpsbProductDao()).getAll().get(0).getPreferences().getFriendlyName().equals("Garden"));
        idle();
        // baseUnitName holds the product object, cast here to read its preferences; it must carry
        // the new name after the stored unit changed.
        assertEquals("Garden", ((net.rensatix.platform.data.models.gpsb.PsGpsbProduct) unit.getViewModel().baseUnitName.getValue()).getPreferences().getFriendlyName());
        // No dialog at all, or one that is not showing, counts as no error shown.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        net.rensatix.platform.testing.ApiStandIn.start(); // the GPSB classes share this JVM: they find the stand-in empty, signed out
    }

    /**
     * L9: the settings rows follow the settings value the live channel brings: a base unit that
     * comes online is read, and the rows a GPSB base unit has no settings for (lights, light health,
     * replacement parts, schedules) hide; another base unit's report changes nothing; the device
     * settings row stays and opens the base unit's settings.
     */
    @Test
    public void settingsRowsFollowTheBaseUnitReportedOnTheLiveChannel() {
        // The live channel is set up before the home is built, so the online reports sent later
        // reach it.
        GpsbTesting.liveChannel();
        Intent intent = IntentFactory.GPSB_INTENT.createIntent(
                ApplicationProvider.getApplicationContext(), PsProductType.GPSBASIC, "thing-1");
        ActGpsbHome home = Robolectric.buildActivity(ActGpsbHome.class, intent).setup().get();
        GpsbSettingsFragment tab = (GpsbSettingsFragment) current(home);
        FragGpsbMainSettingsBinding rows = FragGpsbMainSettingsBinding.bind(tab.requireView());
        // The account request marks the home's start-up as under way; the two settles run the work
        // that follows before the first visibility check.
        ApiStandIn.awaitRequest("GET", "directoryservice/account");
        GpsbTesting.settle();
        GpsbTesting.settle();
        assertEquals(android.view.View.VISIBLE, rows.lightingRow.getVisibility()); // nothing reported yet

        GpsbBaseUnitStandIn.online("thing-2", "wirelessfence_1_gpsbasic"); // another base unit
        GpsbTesting.settle();
        assertEquals(null, tab.getViewModel().settings.getValue());
        GpsbBaseUnitStandIn.online("thing-1", "wirelessfence_1_gpsbasic");
        // Polls with settle until settings is set, since the read after the report completes over
        // later looper turns.
        ApiStandIn.await("the base unit's settings", () -> {
            GpsbTesting.settle();
            return tab.getViewModel().settings.getValue() != null;
        });
        assertEquals("Garden", ((PsGpsbProduct) tab.getViewModel().settings.getValue()).getPreferences().getFriendlyName());
        // These rows must be GONE, not INVISIBLE, so they take no space in the list.
        for (android.view.View hidden : new android.view.View[]{rows.lightingRow, rows.deviceHealthRow, rows.replacementRow, rows.schedulesRow}) {
            assertEquals(android.view.View.GONE, hidden.getVisibility());
        }
        assertEquals(android.view.View.VISIBLE, rows.deviceSettingsRow.getVisibility());
        // Draining the queue means the next getNextStartedActivity returns only the intent this
        // click starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens opened so far (the settings target's base unit screen)
        }
        rows.deviceSettingsRow.binding.cardView.performClick();
        ThingFlagScreen screen = shadowOf(home).getNextStartedActivity().getParcelableExtra("EXTRA_SCREEN");
        assertEquals("thing-1", screen.thingName);
        // flag is false here, unlike the true the settings target sends on launch.
        assertTrue(!screen.flag);
    }

    /** The settings target opens the base unit's settings once: a recreated home (a turned phone) does not open them again. */
    @Test
    public void theSettingsTargetIsOpenedOnceAcrossARecreatedHome() {
        Intent intent = IntentFactory.GPSB_INTENT.createIntent(
                ApplicationProvider.getApplicationContext(), PsProductType.GPSBASIC, "thing-1");
        // The controller is kept so the same activity can be recreated from its saved state.
        org.robolectric.android.controller.ActivityController<ActGpsbHome> shown = Robolectric.buildActivity(ActGpsbHome.class, intent).setup();
        idle();
        // The first queued start is the settings target's own launch.
        assertEquals(ActGpsbSettings.class.getName(), shadowOf(shown.get()).getNextStartedActivity().getComponent().getClassName());
        // recreate destroys the activity and builds a new one from its saved state. The new
        // instance's started queue must stay empty.
        shown.recreate();
        idle();
        assertEquals(null, shadowOf(shown.get()).getNextStartedActivity());
    }

    /**
     * Advances the paused main looper by one second, running posted and delayed work due in that
     * window.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The tabs are swapped inside content_view, so this returns whichever tab is showing.
     */
    private static Fragment current(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }
    /** A base unit the backend holds with no boundary yet ("boundary": null) is read all the same: its fence tab names it. */
    @Test
    public void aBaseUnitWithoutABoundaryYetIsNamedOnItsFenceTab() {
        GpsbTesting.liveChannel();
        // The product is built with a null boundary and CONNECTED status; Yard is the name the
        // fence title must show.
        com.google.gson.JsonObject held = new Gson().toJsonTree(new PsGpsbProductResponse(new PsGpsbProduct("thing-1", PsProductType.GPSBASIC,
                51.5008, -0.1408, PsGpsbUpdateStatus.UNKNOWN, -60, "CONNECTED", "1.0",
                new net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences("Yard", "Europe/London", true, true, true), null, "net-1"))).getAsJsonObject();
        // Gson drops null fields by default, so the tree is edited to put an explicit JSON null
        // under boundary; a plain toJson would leave the key out.
        held.getAsJsonObject("data").add("boundary", com.google.gson.JsonNull.INSTANCE);
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1", held.toString());
        ActGpsbHome home = Robolectric.buildActivity(ActGpsbHome.class, DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(),
                ApplicationProvider.getApplicationContext(), PsProductType.GPSBASIC, "thing-1")).setup().get();
        GpsbFenceFragment fence = (GpsbFenceFragment) current(home);
        // Waiting for the account request and settling lets start-up work finish before the online
        // report is sent.
        ApiStandIn.awaitRequest("GET", "directoryservice/account");
        GpsbTesting.settle();
        GpsbBaseUnitStandIn.online("thing-1", "wirelessfence_1_gpsbasic");
        ApiStandIn.await("the base unit's name", () -> {
            GpsbTesting.settle();
            return fence.getBinding().titleView.getText().toString().equals("Yard");
        });
    }
}
