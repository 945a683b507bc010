/*
 * Robolectric tests that drive the LTE fence screens from end to end: drawing and naming a new
 * fence that is then posted to the HTTP API, the fence editor's validation rules, saving a fence
 * to chosen collars over BLE, the fence on/off screen and the correction screen. Each test sets up
 * its own API holds, Room rows, permissions and nearby BLE devices before it builds an activity.
 * It then steps the screens with clicks and map taps, waiting between steps with waitFor, which
 * polls a condition. The @Before method makes every bind to PsBleLteService return one real
 * service binder, and the private helpers build collars and fences and find fragments nested
 * inside the saving activity's dialogs.
 */
package net.rensatix.platform.lte;

import net.rensatix.platform.testing.AndroidHost;
import static net.rensatix.platform.lte.LteOnboardingSubscriptionTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.graphics.Point;
import app.fence.search.ClosedFence;
import app.fence.search.ComplexFenceShape;
import app.fence.search.Fence;
import app.fence.search.FenceLinesOverlap;
import app.fence.search.FencePostsTooClose;
import app.fence.search.OpenFence;
import app.fence.search.SharpCorners;
import app.fence.search.TooManyFencePosts;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.test.core.app.ApplicationProvider;
import app.data.dao.LteCollarDaoImpl;
import app.data.dao.WelraLixDao2;
import app.ble.connection.ConnectionBinder;
import net.rensatix.platform.stubs.devices.LteCollarStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import app.fence2.CreateOrEditFenceFragment;
import app.lte.correction.LteCorrectionFragment;
import app.welralix.GetCollarsReady;
import app.welralix.LteCollarsReadyFragment;
import app.welralix.WelraLixIntents;
import java.util.Collections;
import net.rensatix.platform.R;
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType;
import net.rensatix.platform.data.models.common.boundary.PsGpsState;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteConnection;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState;
import net.rensatix.platform.data.models.lte.PsLteShadowTimestamp;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming.ActLteNamingFence;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence;
import net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff;
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection;
import net.rensatix.platform.stubs.GeocoderStandIn;
import net.rensatix.platform.stubs.MapStandIn;
import net.rensatix.platform.testing.ApiStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M4 fence setup and naming, M5 saving a fence to collars, M6 turning a collar's fence on or off, M7 correction (A7 bound). */
@RunWith(RobolectricTestRunner.class)
public class LteFenceTest {

    /**
     * Command codes matched against LteCollarStandIn.requests to pick out the frames a collar
     * received for setting fence data and for deleting a fence.
     */
    private static final int LTE_SET_FENCE_DATA = 22;
    private static final int LTE_DELETE_FENCE = 36;

    /**
     * Every test casts this to Application for shadowOf, which works because ApplicationProvider
     * returns the Robolectric test application.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /** Robolectric binds no service by itself: bindService hands out the app's own PsBleLteService binder. */
    @Before
    public void bleLteService() {
        AndroidHost.startProviders();
        // The service is created through Robolectric so its onCreate runs, and its onBind(null)
        // binder is registered for its ComponentName, so every screen that binds PsBleLteService
        // in a test gets this one service instance.
        PsBleLteService service = Robolectric.buildService(PsBleLteService.class).create().get();
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, PsBleLteService.class), service.onBind(null));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = GeocoderStandIn.class)
    public void aNewFenceDrawnOnTheMapIsNamedAndPostedWithItsPosts() {
        // Fences are held as an empty list, so the account starts with no fence, and the collars
        // request returns a single collar built by LteHomeSettingsTest.collarJson.
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/fences", "{\"data\":[]}");
        ApiStandIn.hold("gpsbasicservice/gpslte/product/collars", "{\"data\":[" + LteHomeSettingsTest.collarJson("collar-1", "AA:BB:CC:DD:EE:01") + "]}");
        // The permissions, the location setting and the Bluetooth adapter are all switched on
        // before the setup screen is built, and this test never answers a permission request.
        shadowOf((Application) context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        ((android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        ActWelraLixSetup setup = Robolectric.buildActivity(ActWelraLixSetup.class,
                ActWelraLixSetup.Companion.buildIntent(context)).setup().get();
        // setup() alone does not promise the button is laid out yet, so the test polls until
        // findViewById finds it.
        waitFor(() -> setup.findViewById(R.id.btnStartBuilding) != null);
        setup.findViewById(R.id.btnStartBuilding).performClick();
        // The editor is found by the tag it is added under, which is its fully qualified class
        // name.
        waitFor(() -> setup.getSupportFragmentManager().findFragmentByTag(CreateOrEditFenceFragment.class.getName()) != null);
        CreateOrEditFenceFragment editor = (CreateOrEditFenceFragment) setup.getSupportFragmentManager()
                .findFragmentByTag(CreateOrEditFenceFragment.class.getName());
        // A new fence has no collar to name in the header.
        assertEquals(context.getString(R.string.fence_building_help_title), editor.getBinding().titleText.getText().toString());

        // MapStandIn.last returns the latest map created; gestureTo moves the camera to 52.0, 4.0
        // at zoom 18, and the geocoded address checked later depends on that centre.
        waitFor(() -> MapStandIn.last() != null);
        MapStandIn.StandInMap map = MapStandIn.last();
        map.gestureTo(new LatLng(52.0, 4.0), 18);
        // The four posts make a rectangle of ±0.0003 degrees latitude and ±0.0004 degrees
        // longitude around the centre; tapped a, b, c, d it runs north-west, north-east,
        // south-east, south-west.
        LatLng a = new LatLng(52.0003, 3.9996), b = new LatLng(52.0003, 4.0004), c = new LatLng(51.9997, 4.0004), d = new LatLng(51.9997, 3.9996);
        map.tap(a);
        map.tap(b);
        map.tap(c);
        // The harmless mistake: a post far off the yard, undone.
        map.tap(new LatLng(52.0, 4.0012));
        waitFor(() -> editor.getViewModel().mapState.getValue().fence.posts.size() == 4);
        android.view.View controls = editor.getView().findViewById(R.id.fenceControlBar);
        // This control-bar item takes the count from 4 back to 3 by dropping the stray post, so d
        // becomes the fourth post.
        controls.findViewById(R.id.fenceBuilderControlItem_01ac).performClick();
        waitFor(() -> editor.getViewModel().mapState.getValue().fence.posts.size() == 3);
        map.tap(d);
        waitFor(() -> editor.getViewModel().mapState.getValue().fence.posts.size() == 4);
        // The first post, tapped again, closes the fence; Done hands it to the naming step.
        map.tap(a);
        // The closing tap on a adds no fifth post: the fence type changes to ClosedFence, and the
        // POST below holds only four coordinates.
        waitFor(() -> editor.getViewModel().mapState.getValue().fence instanceof ClosedFence);
        // Idling the main looper runs the work queued by the click before the title's height is
        // measured.
        controls.findViewById(R.id.titleView).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the sheet's title has room while the fence is checked", editor.getBinding().titleText.getHeight() > 0);
        // Robolectric records started activities but does not launch them, so the test builds
        // ActLteNamingFence itself from the recorded intent.
        waitFor(() -> shadowOf(setup).peekNextStartedActivityForResult() != null);

        ActLteNamingFence name = Robolectric.buildActivity(ActLteNamingFence.class,
                shadowOf(setup).getNextStartedActivityForResult().intent).setup().get();
        // Two letters enable Continue and one letter shows the minimum-length error and disables
        // it, so the shortest accepted name is two characters.
        name.getBinding().etName.setText("Ho");
        waitFor(() -> name.getBinding().btnContinue.isEnabled());
        // A second harmless mistake: one letter is too short.
        name.getBinding().etName.setText("H");
        waitFor(() -> name.getBinding().tilName.getError() != null);
        assertEquals(context.getString(R.string.ps_lte_name_fence_error_min), name.getBinding().tilName.getError().toString());
        assertFalse(name.getBinding().btnContinue.isEnabled());
        name.getBinding().etName.setText("Back yard");
        waitFor(() -> name.getBinding().btnContinue.isEnabled());
        assertFalse(name.isFinishing());

        // awaitRequest blocks until the POST reaches ApiStandIn; the body is parsed with Gson so
        // fields compare as JSON values, not as text.
        name.getBinding().btnContinue.performClick();
        com.google.gson.JsonObject posted = com.google.gson.JsonParser.parseString(
                ApiStandIn.awaitRequest("POST", "gpsbasicservice/gpslte/product/fences").body).getAsJsonObject();
        assertEquals("Back yard", posted.get("friendlyName").getAsString());
        // The address is the map centre 52.0, 4.0 printed with five decimals, with GeocoderStandIn
        // as the Geocoder shadow for this test.
        assertEquals("52.00000, 4.00000", posted.get("address").getAsString());
        // The posts come in tap order a, b, c, d: the stray post is gone and a is not repeated at
        // the end. Both sides are parsed JSON trees, so spacing in the text does not matter.
        assertEquals(com.google.gson.JsonParser.parseString("[{\"lat\":52.0003,\"lng\":3.9996},{\"lat\":52.0003,\"lng\":4.0004},"
                + "{\"lat\":51.9997,\"lng\":4.0004},{\"lat\":51.9997,\"lng\":3.9996}]"), posted.getAsJsonObject("gpsState").get("areaCoordinates"));
        // The naming screen finishes after the post and returns RESULT_OK to the setup screen that
        // started it for a result.
        waitFor(name::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
    }

    @Test
    public void fenceRulesFlagPostsTooCloseCrossingsComplexShapesSharpCornersAndMoreThanThirtyTwoPosts() throws Exception {
        // The setup activity is built only to reach its view model, so this test needs no API
        // holds or permissions.
        ActWelraLixSetup setup = Robolectric.buildActivity(ActWelraLixSetup.class,
                ActWelraLixSetup.Companion.buildIntent(context)).setup().get();
        // The points are corners of a square 0.001 degrees on a side: a south-west, b north-east,
        // c north-west, d south-east. Visiting a, b, c, d draws both diagonals, which cross; a, c,
        // b, d walks round the edges and never crosses.
        LatLng a = new LatLng(52.000, 4.000);
        LatLng b = new LatLng(52.001, 4.001);
        LatLng c = new LatLng(52.001, 4.000);
        LatLng d = new LatLng(52.000, 4.001);
        assertEquals(Collections.singletonList(FencePostsTooClose.class),
                errors(setup, new OpenFence(Arrays.asList(a, new LatLng(52.000009, 4.000)))));
        assertEquals(Collections.singletonList(FenceLinesOverlap.class), errors(setup, new OpenFence(Arrays.asList(a, b, c, d))));
        assertEquals(Collections.emptyList(), errors(setup, new OpenFence(Arrays.asList(a, c, b, d))));
        // 33 posts on a circle of radius 0.01 degrees, 0.19 radians apart: 32 × 0.19 = 6.08
        // radians, short of a full turn, so no two posts meet or cross. Neighbours are about
        // 0.0019 degrees apart, so only the post-count rule fires.
        List<LatLng> circle = new ArrayList<>();
        for (int i = 0; i < 33; i++) {
            circle.add(new LatLng(52 + 0.01 * Math.sin(i * 0.19), 4 + 0.01 * Math.cos(i * 0.19)));
        }
        assertEquals(Collections.singletonList(TooManyFencePosts.class), errors(setup, new OpenFence(circle)));

        // Closed fences add the shape checks: a self-crossing loop is also a complex shape, a corner under 20 degrees is sharp.
        assertEquals(Collections.emptyList(), errors(setup, new ClosedFence(Arrays.asList(a, c, b, d))));
        // The errors come back in a fixed order, overlap before complex shape, and the assertion
        // compares lists, so that order is part of what is tested.
        assertEquals(Arrays.asList(FenceLinesOverlap.class, ComplexFenceShape.class),
                errors(setup, new ClosedFence(Arrays.asList(a, b, c, d))));
        // At a, the edges go to (52.0005, 4.010) and (52.0, 4.010). In the flat projection these
        // differ by 0.0005 over 0.010 degrees, about atan(0.05) ≈ 2.9 degrees, which is below 20.
        // The corner at (52.0, 4.010) is a right angle and the third is about 87 degrees, so only
        // one corner is sharp.
        assertEquals(Collections.singletonList(SharpCorners.class),
                errors(setup, new ClosedFence(Arrays.asList(a, new LatLng(52.0005, 4.010), new LatLng(52.000, 4.010)))));
    }

    /** The editor's checks of a fence, with a plain flat projection (the map's own needs Play services). */
    private static List<Class<?>> errors(ActWelraLixSetup setup, Fence fence) throws Exception {
        // Every call on the proxy casts its first argument to LatLng and returns a wrapped Point
        // with x = longitude × 1e6 and y = −latitude × 1e6, so north is up as on a screen. For
        // example, a at (52.0, 4.0) maps to Point(4000000, −52000000).
        IProjectionDelegate flat = (IProjectionDelegate) Proxy.newProxyInstance(IProjectionDelegate.class.getClassLoader(),
                new Class<?>[] {IProjectionDelegate.class}, (proxy, method, args) -> ObjectWrapper.wrap(new Point(
                        (int) (((LatLng) args[0]).longitude * 1e6), (int) (-((LatLng) args[0]).latitude * 1e6))));
        // Projection's constructor that takes a delegate is not public, so reflection and
        // setAccessible are used to build one around the proxy.
        Constructor<Projection> constructor = Projection.class.getDeclaredConstructor(IProjectionDelegate.class);
        constructor.setAccessible(true);
        List<Class<?>> kinds = new ArrayList<>();
        // Only the class of each error is kept, in the order collectFenceErrors returns them, so
        // the tests compare kinds and order but not the errors' contents.
        for (Object error : setup.getViewModel().collectFenceErrors(constructor.newInstance(flat), fence, false)) {
            kinds.add(error.getClass());
        }
        return kinds;
    }

    @Test
    public void namingRejectsTheNameOfAStoredFenceAndNamesOverFiftyCharacters() {
        ((WelraLixDao2) PsDatabase.getDatabase(context).selretraScheduleDao())
                .insertFences(Collections.singletonList(fence("fence-1", "Home"))).blockingAwait();
        // The intent carries CONST_LTE_EDIT_FENCE as false.
        Intent naming = new Intent(context, ActLteNamingFence.class).putExtra("CONST_LTE_EDIT_FENCE", false);
        ActLteNamingFence name = Robolectric.buildActivity(ActLteNamingFence.class, naming).setup().get();

        name.getBinding().etName.setText("Home");
        waitFor(() -> name.getBinding().tilName.getError() != null);
        assertEquals(context.getString(R.string.ps_lte_name_fence_error_existing), name.getBinding().tilName.getError().toString());
        assertFalse(name.getBinding().btnContinue.isEnabled());

        // new char[51] is 51 NUL characters, and replace turns each one into 'x', giving a name
        // one character over fifty.
        name.getBinding().etName.setText(new String(new char[51]).replace('\0', 'x'));
        // Two seconds of main-looper time pass so any delayed check has run. The test asserts only
        // that Continue stays disabled, with no error text, for this case.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(name.getBinding().btnContinue.isEnabled());
        assertFalse(name.isFinishing());
    }

    @Test
    public void savingAFenceToTheChosenOfTwoCollarsSendsItsPostsToThatCollarOverBle() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The save first fetches the day's satellite data file.
        String file = System.getProperty("rensatix.stubs.url", "http://127.0.0.1:18080/") + "gnss/files/ephemeris";
        ApiStandIn.hold("gnss/files/ephemeris", "{\"data\":[]}");
        ApiStandIn.hold("gpsbasicservice/gnss/ephemeris", "{\"data\":{\"url\":\"" + file + "\"}}");
        ((LteCollarDaoImpl) PsDatabase.getDatabase(context).localDataDao()).insertCollars(Arrays.asList(collar(),
                collar("collar-2", "AA:BB:CC:DD:EE:02"))).blockingAwait();
        LteCollarStandIn chosen = new LteCollarStandIn("09LTE-0001", "AA:BB:CC:DD:EE:FF", "2.1.0");
        LteCollarStandIn other = new LteCollarStandIn("09LTE-0002", "AA:BB:CC:DD:EE:02", "2.1.0");
        // Both collars are nearby, so the test proves that only the chosen one receives the fence.
        NearbyDevices.put(chosen, other);
        PsBoundaryCoordinate center = new PsBoundaryCoordinate(52.0, 4.0, 5.0);
        // The fence has three posts, and its last argument "1700000000123" is the value that
        // appears in seconds at the start of the BLE frame.
        PsWelraLix fence = new PsWelraLix("6f1c2a34-0b7d-4e59-9a21-3c5d7e8f9a10", true, "Home", "Main St 1",
                new PsGpsState(center, Arrays.asList(new PsBoundaryCoordinate(52.0003, 3.9996, null),
                        new PsBoundaryCoordinate(52.0003, 4.0004, null), new PsBoundaryCoordinate(51.9997, 4.0004, null))),
                18L, center, PsBoundaryMapType.SATELLITE, 0f, "1700000000123");
        // As the settings' collar choice opens it (ViewStateDispatcher: ClickedNext, SAVE_BLE_ONLY).
        Intent intent = ActLteCollarSavingFence.Companion.newIntent(context, new GetCollarsReady(Collections.singletonList("collar-1"),
                Collections.emptyList(), collar.support.SaveMode.SAVE_BLE_ONLY.getValue(), fence, false));
        ActLteCollarSavingFence saving = Robolectric.buildActivity(ActLteCollarSavingFence.class, intent).setup().get();
        waitFor(() -> readyStep(saving) != null);
        // readyStep returns null until the ready fragment exists, which is why the wait comes
        // before this read.
        assertEquals(Collections.singletonList("collar-1"), readyStep(saving).getCollarThingNames());
        // The chosen collars are read from Room and listed for the user to get ready.
        waitFor(() -> readyStep(saving).getViewModel().collar != null);
        assertEquals("collar-1", readyStep(saving).getViewModel().collar.getThingName());
        assertTrue(readyStep(saving).getBinding().llContainer.isShown());
        // Getting ready starts PsBleLteService through startService as well as the bind registered
        // in @Before.
        assertEquals(PsBleLteService.class.getName(),
                shadowOf((Application) context).getNextStartedService().getComponent().getClassName());
        android.bluetooth.BluetoothManager bluetooth = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf((Application) context).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        bluetooth.getAdapter().enable();
        // Save (with Bluetooth on and allowed) searches for the collar over BLE, then the saving list sends it the fence.
        readyStep(saving).getBinding().btnNextBottom.performClick();
        // The set-fence frame is the last thing expected, so waiting for it means the ephemeris
        // frame has already gone out.
        waitFor(() -> !chosen.requests(LTE_SET_FENCE_DATA).isEmpty());
        // The frame: revision in seconds, the id with a zero byte, the safe start, then the posts (count, then each at 1e-6 degrees).
        java.nio.ByteBuffer sent = java.nio.ByteBuffer.wrap(chosen.requests(LTE_SET_FENCE_DATA).get(0).payload).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // "1700000000123" divided by 1000 and truncated gives 1700000000 seconds.
        assertEquals(1700000000, sent.getInt(0));
        // Bytes 4 to 39 hold the 36-character fence id as UTF-8 text.
        assertEquals(fence.getFenceId(), new String(chosen.requests(LTE_SET_FENCE_DATA).get(0).payload, 4, 36, java.nio.charset.StandardCharsets.UTF_8));
        // Byte 53 holds the post count, which is 3 for this fence.
        assertEquals(3, sent.get(53));
        // From byte 54, each post is two 4-byte integers, latitude then longitude, in millionths
        // of a degree: 52.0003 becomes 52000300 and 3.9996 becomes 3999600, eight bytes per post.
        assertEquals(Arrays.asList(52000300, 3999600, 52000300, 4000400, 51999700, 4000400),
                Arrays.asList(sent.getInt(54), sent.getInt(58), sent.getInt(62), sent.getInt(66), sent.getInt(70), sent.getInt(74)));
        // The nearby collar that was not chosen received no fence data.
        assertTrue(other.requests(LTE_SET_FENCE_DATA).isEmpty());
        // Before it, the day's satellite data file (this firmware takes it: ConnectBinderStep) reached the collar.
        assertTrue(new String(chosen.requests(35).get(0).payload, java.nio.charset.StandardCharsets.UTF_8).endsWith("{\"data\":[]}"));
        // The saving list shows the collar's row saved; Done closes the screen.
        String saved = context.getString(2131953530);
        // The saving list fragment and its view may not exist yet, so the poll checks both for
        // null and simply returns false until the label appears.
        waitFor(() -> {
            ArrayList<android.view.View> found = new ArrayList<>();
            app.welralix.LteSavingFenceListFragment list = (app.welralix.LteSavingFenceListFragment) step(saving, app.welralix.LteSavingFenceListFragment.class);
            if (list != null && list.getView() != null) {
                list.getView().findViewsWithText(found, saved, android.view.View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        });
        ((app.welralix.LteSavingFenceListFragment) step(saving, app.welralix.LteSavingFenceListFragment.class)).getBinding().btnDone.performClick();
        waitFor(saving::isFinishing);
    }

    @Test
    public void savingTheFenceTakesItOffTheCollarNoLongerChosenOverBle() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        String file = System.getProperty("rensatix.stubs.url", "http://127.0.0.1:18080/") + "gnss/files/ephemeris";
        ApiStandIn.hold("gnss/files/ephemeris", "{\"data\":[]}");
        ApiStandIn.hold("gpsbasicservice/gnss/ephemeris", "{\"data\":{\"url\":\"" + file + "\"}}");
        ((LteCollarDaoImpl) PsDatabase.getDatabase(context).localDataDao()).insertCollars(Arrays.asList(collar(),
                collar("collar-2", "AA:BB:CC:DD:EE:02"))).blockingAwait();
        LteCollarStandIn kept = new LteCollarStandIn("09LTE-0001", "AA:BB:CC:DD:EE:FF", "2.1.0");
        LteCollarStandIn dropped = new LteCollarStandIn("09LTE-0002", "AA:BB:CC:DD:EE:02", "2.1.0");
        NearbyDevices.put(kept, dropped);
        // A different fence id, revision and place from the first saving test keep this one's
        // frames apart from it.
        PsBoundaryCoordinate center = new PsBoundaryCoordinate(52.1, 4.1, 5.0);
        PsWelraLix fence = new PsWelraLix("0c9d8e7f-6a5b-4c3d-2e1f-0a9b8c7d6e5f", true, "Park", "Park Ln 2",
                new PsGpsState(center, Arrays.asList(new PsBoundaryCoordinate(52.1003, 4.0996, null),
                        new PsBoundaryCoordinate(52.1003, 4.1004, null), new PsBoundaryCoordinate(52.0997, 4.1004, null),
                        new PsBoundaryCoordinate(52.0997, 4.0996, null))), 18L, center, PsBoundaryMapType.SATELLITE, 0f, "1700000500000");
        // collar-2 was on the fence and is no longer chosen: the choice hands it on as the collar to take the fence off.
        Intent intent = ActLteCollarSavingFence.Companion.newIntent(context, new GetCollarsReady(Collections.singletonList("collar-1"),
                Collections.singletonList("collar-2"), collar.support.SaveMode.SAVE_BLE_ONLY.getValue(), fence, false));
        ActLteCollarSavingFence saving = Robolectric.buildActivity(ActLteCollarSavingFence.class, intent).setup().get();
        waitFor(() -> readyStep(saving) != null && readyStep(saving).getViewModel().collar != null);
        shadowOf((Application) context).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        ((android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        readyStep(saving).getBinding().btnNextBottom.performClick();
        // The chosen collar gets the fence's four posts; the other gets the fence deleted, and nothing else of the fence.
        waitFor(() -> !kept.requests(LTE_SET_FENCE_DATA).isEmpty() && !dropped.requests(LTE_DELETE_FENCE).isEmpty());
        // Byte 53, the post count, is 4 for this fence's four posts.
        assertEquals(4, kept.requests(LTE_SET_FENCE_DATA).get(0).payload[53]);
        // Each collar gets exactly one of the two commands: the kept one has no delete and the
        // dropped one has no fence data.
        assertTrue(kept.requests(LTE_DELETE_FENCE).isEmpty());
        assertTrue(dropped.requests(LTE_SET_FENCE_DATA).isEmpty());
        // Both rows end saved; Done closes the screen.
        String saved = context.getString(2131953530);
        waitFor(() -> {
            ArrayList<android.view.View> found = new ArrayList<>();
            app.welralix.LteSavingFenceListFragment list = (app.welralix.LteSavingFenceListFragment) step(saving, app.welralix.LteSavingFenceListFragment.class);
            if (list != null && list.getView() != null) {
                list.getView().findViewsWithText(found, saved, android.view.View.FIND_VIEWS_WITH_TEXT);
            }
            // Two rows show the saved label: the collar that got the fence and the collar it was
            // taken off.
            return found.size() == 2;
        });
        ((app.welralix.LteSavingFenceListFragment) step(saving, app.welralix.LteSavingFenceListFragment.class)).getBinding().btnDone.performClick();
        waitFor(saving::isFinishing);
    }

    @Test
    public void savingWithTheBluetoothPermissionsButNotFineLocationAsksForItAndSavesOnceGranted() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        String file = System.getProperty("rensatix.stubs.url", "http://127.0.0.1:18080/") + "gnss/files/ephemeris";
        ApiStandIn.hold("gnss/files/ephemeris", "{\"data\":[]}");
        ApiStandIn.hold("gpsbasicservice/gnss/ephemeris", "{\"data\":{\"url\":\"" + file + "\"}}");
        ((LteCollarDaoImpl) PsDatabase.getDatabase(context).localDataDao()).insertCollars(Arrays.asList(collar(),
                collar("collar-2", "AA:BB:CC:DD:EE:02"))).blockingAwait();
        LteCollarStandIn chosen = new LteCollarStandIn("09LTE-0001", "AA:BB:CC:DD:EE:FF", "2.1.0");
        LteCollarStandIn other = new LteCollarStandIn("09LTE-0002", "AA:BB:CC:DD:EE:02", "2.1.0");
        NearbyDevices.put(chosen, other);
        PsBoundaryCoordinate center = new PsBoundaryCoordinate(52.2, 4.2, 5.0);
        PsWelraLix fence = new PsWelraLix("5e4d3c2b-1a09-4f8e-9d7c-6b5a4f3e2d1c", true, "Garden", "Garden Rd 3",
                new PsGpsState(center, Arrays.asList(new PsBoundaryCoordinate(52.2003, 4.1996, null),
                        new PsBoundaryCoordinate(52.2003, 4.2004, null), new PsBoundaryCoordinate(52.1997, 4.2004, null))),
                18L, center, PsBoundaryMapType.SATELLITE, 0f, "1700000900000");
        // Only the two Bluetooth permissions are granted and neither location permission is, but
        // the location setting is on, so the permission check is the only thing that stops the
        // save.
        shadowOf((Application) context).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Intent intent = ActLteCollarSavingFence.Companion.newIntent(context, new GetCollarsReady(Collections.singletonList("collar-1"),
                Collections.emptyList(), collar.support.SaveMode.SAVE_BLE_ONLY.getValue(), fence, false));
        ActLteCollarSavingFence saving = Robolectric.buildActivity(ActLteCollarSavingFence.class, intent).setup().get();
        waitFor(() -> readyStep(saving) != null && readyStep(saving).getViewModel().collar != null);
        readyStep(saving).getBinding().btnNextBottom.performClick();

        // The saving list asks for fine location; once it is granted, the fence goes to the chosen collar only.
        waitFor(() -> shadowOf(saving).getLastRequestedPermission() != null);
        // The request holds fine location alone, which shows the Bluetooth permissions already
        // granted are not asked for again.
        String[] asked = shadowOf(saving).getLastRequestedPermission().requestedPermissions;
        assertEquals(Collections.singletonList(android.Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(asked));
        // Robolectric does not answer permission requests by itself, so the test grants the
        // permission and then calls onRequestPermissionsResult with the recorded request code; 0
        // is PackageManager.PERMISSION_GRANTED.
        shadowOf((Application) context).grantPermissions(asked);
        saving.onRequestPermissionsResult(shadowOf(saving).getLastRequestedPermission().requestCode, asked, new int[] {0});
        waitFor(() -> !chosen.requests(LTE_SET_FENCE_DATA).isEmpty());
        // Once the permission is granted the save carries on to the chosen collar, whose frame
        // carries three posts at byte 53.
        assertEquals(3, chosen.requests(LTE_SET_FENCE_DATA).get(0).payload[53]);
        assertTrue(other.requests(LTE_SET_FENCE_DATA).isEmpty());
    }

    @Test
    public void turningTheFenceOnWithBluetoothOffAsksForBluetoothFirst() {
        // As the home's fence switch opens it (ViewActionLambda kind 2).
        Intent intent = new Intent(context, ActLteTurnFenceOnOff.class).putExtra("ARG_COLLAR", collar()).putExtra("ARG_ENABLED", true);
        ActLteTurnFenceOnOff turn = Robolectric.buildActivity(ActLteTurnFenceOnOff.class, intent).setup().get();
        // The fragment found under NoCollarFoundDialog's tag is expected to be a
        // PairingInfoFragment, the step that appears while Bluetooth is off.
        waitFor(() -> turn.getSupportFragmentManager().findFragmentByTag(
                app.collar.dialog.NoCollarFoundDialog.class.getName()) instanceof app.binding.PairingInfoFragment);
        // fenceOn mirrors the ARG_ENABLED extra, which asked to turn the fence on.
        assertTrue(turn.getViewModel().fenceOn);
    }

    @Test
    public void correctionScreenOpensForTheCollarTheSettingsNameWithTheBleLinkBoundAndCancelCloses() {
        // As ActLteSettings.onChangeCorrectionClicked opens it.
        Intent intent = new Intent(context, ActLteUpdateCorrection.class).putExtra(LteCorrectionFragment.CONST_THING_NAME, "collar-1");
        // The fragment is found by its simple class name, which is the tag it is added under.
        ActLteUpdateCorrection correction = Robolectric.buildActivity(ActLteUpdateCorrection.class, intent).setup().get();
        waitFor(() -> correction.getSupportFragmentManager().findFragmentByTag(LteCorrectionFragment.class.getSimpleName()) != null);
        LteCorrectionFragment fragment = (LteCorrectionFragment) correction.getSupportFragmentManager()
                .findFragmentByTag(LteCorrectionFragment.class.getSimpleName());
        assertEquals("collar-1", fragment.getCollarThingName());
        // dialogFlag holds a ConnectionBinder once the screen is set up, before the user has
        // chosen anything.
        assertTrue(correction.getViewModel().dialogFlag instanceof ConnectionBinder);
        // Save starts disabled and is only enabled by a choice, as the static correction test
        // shows.
        assertFalse(fragment.getBinding().btnSave.isEnabled());
        // The two correction choices show their words in the rows that take the tap; a tap selects vibration.
        assertEquals("Static", ((android.widget.TextView) fragment.getBinding().llStaticContainer.getChildAt(1)).getText().toString());
        assertEquals("Vibration", ((android.widget.TextView) fragment.getBinding().llVibrationContainer.getChildAt(1)).getText().toString());
        fragment.getBinding().llVibrationContainer.performClick();
        waitFor(() -> fragment.getBinding().tvVibration.isSelected());

        fragment.getBinding().btnCancel.performClick();
        waitFor(correction::isFinishing);
    }

    /**
     * collar-1's MAC matches the device 09LTE-0001 that the BLE tests put nearby.
     */
    private static PsLteCollar collar() {
        return collar("collar-1", "AA:BB:CC:DD:EE:FF");
    }

    private static PsLteCollar collar(String thingName, String mac) {
        PsModelPet pet = new PsModelPet();
        pet.setPetId("pet-" + thingName);
        // The collar is built CONNECTED, with an active ACTIVATED connection, lost dog mode
        // DEACTIVATED and zeroed shadow timestamps. Its pet id is "pet-" plus the thing name, so
        // two collars never share a pet id.
        return new PsLteCollar(thingName, PsProductType.GPSLTE_COLLAR, "CONNECTED", null, null, "UNKNOWN",
                new PsLteConnection(true, "ACTIVATED", 3), null, pet, null, null, null, mac,
                PsLteLostDogModeState.DEACTIVATED, null, new PsLteShadowTimestamp(0, 0, 0), null);
    }

    /**
     * A one-post fence with revision "1", used only so its name is stored for the naming check.
     */
    private static PsWelraLix fence(String id, String name) {
        PsBoundaryCoordinate center = new PsBoundaryCoordinate(52.0, 4.0, null);
        return new PsWelraLix(id, true, name, "Main St 1", new PsGpsState(center, Collections.singletonList(center)),
                18L, center, PsBoundaryMapType.SATELLITE, 0f, "1");
    }

    private static LteCollarsReadyFragment readyStep(ActLteCollarSavingFence saving) {
        return (LteCollarsReadyFragment) step(saving, LteCollarsReadyFragment.class);
    }

    /**
     * Looks two levels deep, the activity's fragments and then each one's child fragments, and
     * returns the first of the given kind. It returns null when none exist yet, which the polls
     * rely on.
     */
    private static Fragment step(ActLteCollarSavingFence saving, Class<?> kind) {
        for (Fragment dialog : saving.getSupportFragmentManager().getFragments()) {
            for (Fragment step : dialog.getChildFragmentManager().getFragments()) {
                if (kind.isInstance(step)) {
                    return step;
                }
            }
        }
        return null;
    }

    @Test
    public void savingAStaticCorrectionFindsTheCollarOverBleAndOpensTheLink() {
        // The collar as the settings list stored it, and its LTE collar near the phone.
        ((LteCollarDaoImpl) PsDatabase.getDatabase(context).localDataDao()).insertCollars(Collections.singletonList(collar())).blockingAwait();
        shadowOf((Application) context).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        LteCollarStandIn device = new LteCollarStandIn("09LTE-0001", "AA:BB:CC:DD:EE:FF", "2.1.0");
        NearbyDevices.put(device, new LteCollarStandIn("09LTE-0002", "AA:BB:CC:DD:EE:02", "2.1.0"));
        Intent intent = new Intent(context, ActLteUpdateCorrection.class).putExtra(LteCorrectionFragment.CONST_THING_NAME, "collar-1");
        ActLteUpdateCorrection correction = Robolectric.buildActivity(ActLteUpdateCorrection.class, intent).setup().get();
        waitFor(() -> correction.getSupportFragmentManager().findFragmentByTag(LteCorrectionFragment.class.getSimpleName()) != null);
        LteCorrectionFragment fragment = (LteCorrectionFragment) correction.getSupportFragmentManager()
                .findFragmentByTag(LteCorrectionFragment.class.getSimpleName());

        // Choosing static is what enables Save; before the choice it is disabled.
        fragment.getBinding().llStaticContainer.performClick();
        waitFor(() -> fragment.getBinding().btnSave.isEnabled());
        fragment.getBinding().btnSave.performClick();
        // The scan picks this collar out by its MAC; the link sets the collar's clock (LTE_SET_UTC_TIME), then the level goes to it.
        waitFor(() -> !device.requests(20).isEmpty());
        // The collar reports a connection as well as the received frames.
        assertTrue(device.isConnected());
        assertFalse(device.requests(28).isEmpty());
        // The binder's connection field is set once the link is open.
        assertTrue(((ConnectionBinder) correction.getViewModel().dialogFlag).connection != null);
    }
}
