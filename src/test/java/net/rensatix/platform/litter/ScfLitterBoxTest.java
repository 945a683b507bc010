/*
 * Robolectric tests that drive the litter box's onboarding, dashboard, reminder and settings
 * screens from end to end. ApiStandIn is given the server replies, and LitterBoxStandIn objects
 * are put in NearbyDevices as the box a scan finds. Each test builds its activity, taps real
 * views, then waits with ApiStandIn.await or idle until the screen, a recorded request or the
 * box's own fields show the expected result. The helpers share one pattern: idle runs the main
 * looper ahead, shown and current read the fragment manager, find walks the visible view tree for
 * text, tapRow turns a text into a click on its list row, and rowTexts lays out a list so it can
 * be read.
 */
package net.rensatix.platform.litter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.base2.DashboardIntentFactory;
import app.belnelix.ReminderFragment;
import app.belnelix.ScfRakeCountFragment;
import app.belnelix.ScfTabFragment;
import app.belnelix.SettingsTabFragment;
import app.data.dao.ProductsDaoImpl;
import belnelix.onboarding.ErrorConnectingFragment;
import belnelix.onboarding.IntroOnboardFragment;
import belnelix.onboarding.ScfObIntroFragment;
import belnelix.onboarding.WifiPasswordFragment;
import belnelix.onboarding.PetsOnboardingFragment;
import belnelix.onboarding.ReprovisioningStep1Fragment;
import belnelix.onboarding.ProductListFragment;
import belnelix.onboarding.ScfNameFragment;
import belnelix.onboarding.SearchingFragment;
import belnelix.onboarding.WifiConnectedFragment;
import belnelix.onboarding.WifiOnboardFragment;
import android.view.View;
import android.view.ViewGroup;
import net.rensatix.platform.stubs.devices.LitterBoxStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import belnelix.settings.ScfNotificationsFragment;
import belnelix.settings.RakeTimeoutFragment;
import belnelix.settings.ScfSettingsFragment;
import belnelix.settings.ScfWifiFragment;
import java.time.Duration;
import java.util.ArrayList;
import net.rensatix.platform.R;
import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.belnelix.PsModelReminder;
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard;
import net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding;
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding;
import net.rensatix.platform.data.models.belnelix.PsProduct;
import app.either.Right;
import com.google.gson.Gson;
import device2.ProvisioningState;
import kotlin.Pair;
import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit;
import net.rensatix.platform.views.rensatix.settings.ActSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;

/** Litter box (Scf): onboarding (G1, G2), dashboard tabs (G3), reminders (G4), its settings screens (G5). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class ScfLitterBoxTest {
    /**
     * Thing name shared by the dashboard, rake, reminder and settings tests. It becomes the
     * CONST_THING_NAME extra and the product segment of the paths given to ApiStandIn, so held
     * replies and awaited requests must use the same value.
     */
    private static final String THING = "scf-thing-1";
    /**
     * Application context, used for system services, string resources and the database from
     * PsDatabaseCompanion.getInstance.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    private static void idle() {
        // Moves the main looper's clock three seconds ahead and runs every task that falls due, so
        // posted and delayed work such as fragment transactions finishes before the next check;
        // each call moves the clock forward again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Returns the first fragment of the given type that is resumed, after idle so pending
     * transactions have committed. A fragment that is attached but not resumed does not count.
     * When nothing matches, the AssertionError lists every fragment the manager holds, which shows
     * which step the flow is on instead.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown; shown: " + activity.getSupportFragmentManager().getFragments());
    }

    /** The view showing this text, or null. */
    private static TextView find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so an invisible or gone row is never
        // matched even if it holds the text.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matching is by contains, so "Who uses" finds "Who uses Hall box?". The first match in
        // depth-first order wins, with a parent's own text checked before its children.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        // For a plain view the loop condition fails at once, so only ViewGroups are searched
        // further.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list row that shows this text (the view of the row that has the row's click listener). */
    private static void tapRow(FragmentActivity activity, String text) {
        // The text must be visible on screen, or find returns null and the walk up fails with a
        // NullPointerException. The walk stops at the view whose parent is the RecyclerView, which
        // is the list's item view.
        View row = find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // From the item view, a breadth-first search takes the first view that has a click
        // listener. The queue head is checked, and when it has none it is removed and its children
        // are added at the tail. If the item's root has no listener but an inner layout does, that
        // layout is clicked, not the text itself.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.List.of(row));
        while (!views.peek().hasOnClickListeners()) {
            View view = views.pop();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        // Clicks the view found; idle then lets the screen react to the selection.
        views.peek().performClick();
        idle();
    }

    /**
     * Returns the last fragment in the manager's list, the one added most recently, or null when
     * there is none. Unlike shown, it neither idles nor requires a resumed fragment, so it suits
     * the polling conditions given to ApiStandIn.await.
     */
    private static Fragment current(FragmentActivity activity) {
        java.util.List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        return steps.isEmpty() ? null : steps.get(steps.size() - 1);
    }

    /**
     * G1: the set-up as the product list starts it finds the litter box nearby, lists the networks it
     * sees; a wrong password shows the connection error, Retry and the right one put it on Wi-Fi; its
     * call of the provisioning url makes the product; it is named, two cats use it, and the set-up
     * closes once the product is stored.
     */
    @Test
    public void onboardingFindsTheLitterBoxPutsItOnWifiAndLinksTwoCats() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Providers start, the server starts and an account signs in before the set-up opens, so
        // the set-up has an account and server when it loads.
        net.rensatix.platform.testing.AndroidHost.startProviders();
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The two cats held here are what the pets step lists later, Miso and Tofu, and their ids
        // pet-1 and pet-2 come back in the petProduct request.
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"groupId\":\"g\",\"profile\":{\"name\":\"Miso\",\"petType\":\"Cat\"}},"
                + "{\"petId\":\"pet-2\",\"groupId\":\"g\",\"profile\":{\"name\":\"Tofu\",\"petType\":\"Cat\"}}]}");
        // Bluetooth scan and connect and both location permissions are granted, and location is
        // switched on, before the set-up opens; the scan below finds the box with these in place.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Its Bluetooth address fixes the product's id: 00:AB:00:00:01:23 without its colons is
        // 00AB00000123, the event name and path segment asserted below.
        LitterBoxStandIn box = new LitterBoxStandIn("LB0123", "00:AB:00:00:01:23", "3.1.0");
        // Two networks: Garden needs garden-pass and is the stronger at -40, while Cafe has an
        // empty password at -70. The wait below needs both listed before Garden is picked.
        box.network("Garden", "garden-pass", -40).network("Cafe", "", -70);
        NearbyDevices.put(box);

        // setup runs create, start and resume, so the first step is on screen.
        ActScfOnboarding onboarding = Robolectric.buildActivity(ActScfOnboarding.class, new Intent(app, ActScfOnboarding.class)).setup().get();
        shown(onboarding, IntroOnboardFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
        shown(onboarding, ScfObIntroFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
        // The listed name ends in 123, like this box's address. The step counts as reached only
        // when the product list is the newest fragment and shows that name.
        ApiStandIn.await("the litter box found", () -> current(onboarding) instanceof ProductListFragment
                && find(onboarding.getWindow().getDecorView(), "BelneLix-Smart-LE-123") != null);
        onboarding.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the networks it sees", () -> current(onboarding) instanceof WifiOnboardFragment
                && find(onboarding.getWindow().getDecorView(), "Cafe") != null);
        // Garden is picked in the network list; Continue then goes on to the password step, whose
        // title names Garden.
        tapRow(onboarding, "Garden");
        // The selected network's name view must have a height above zero after layout.
        assertTrue("the network's name has room", ((WifiOnboardFragment) current(onboarding)).getBinding().tvNetworkName.getHeight() > 0);
        ((WifiOnboardFragment) current(onboarding)).getBinding().btnContinue.performClick();
        WifiPasswordFragment password = shown(onboarding, WifiPasswordFragment.class);
        assertEquals("Connect to Garden", password.getBinding().tvTitle.getText().toString());
        // One letter short of garden-pass, so the box records WRONG_PASSWORD and the error step
        // opens.
        password.getBinding().etWifiPassword.setText("garden-pas");
        password.getBinding().btnContinue.performClick();
        ApiStandIn.await("the connection error", () -> current(onboarding) instanceof ErrorConnectingFragment);
        assertEquals("WRONG_PASSWORD", box.status);
        // Retry returns to the password step, where the right password is typed.
        onboarding.findViewById(R.id.btn_retry).performClick();
        shown(onboarding, WifiPasswordFragment.class).getBinding().etWifiPassword.setText("garden-pass");
        password.getBinding().btnContinue.performClick();
        // The connected step is awaited; the checks after it show that by then the box joined
        // Garden and the provisioning call was answered with 200.
        ApiStandIn.await("on Wi-Fi, its product known", () -> current(onboarding) instanceof WifiConnectedFragment);
        assertEquals("Garden", box.joinedNetwork);
        assertEquals(200, box.provisioningAnswer);
        assertEquals("00AB00000123", onboarding.getViewModel().eventName);
        // Back on the connected step leads on to the naming step.
        onboarding.findViewById(R.id.btn_back).performClick();
        ((EditText) shown(onboarding, ScfNameFragment.class).requireView().findViewById(R.id.et_belne_lix_name)).setText("Hall box");
        // The name typed, Hall box, reappears in the pets step's title and as friendlyName in the
        // settings PATCH.
        onboarding.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the account's cats", () -> current(onboarding) instanceof PetsOnboardingFragment
                && find(onboarding.getWindow().getDecorView(), "Tofu") != null);
        assertEquals("Who uses Hall box?", find(onboarding.getWindow().getDecorView(), "Who uses").getText().toString());
        // Each cat's row is tapped once, picking both, so numberOfPetsUsing is 2 below.
        tapRow(onboarding, "Miso");
        tapRow(onboarding, "Tofu");
        // Continue is found by its text, as the click goes to the first visible view whose text
        // contains it.
        find(onboarding.getWindow().getDecorView(), "Continue").performClick();
        // The set-up finishing marks the flow done; the requests checked below were sent before it
        // closed.
        ApiStandIn.await("the set-up closes with its product stored", onboarding::isFinishing);
        // awaitRequest yields the recorded request for this method and path. Its body pairs pet-1
        // with product 00AB00000123 and also names pet-2.
        String pets = ApiStandIn.awaitRequest("PUT", "directoryservice/petProduct").body;
        assertTrue(pets, pets.contains("\"petId\":\"pet-1\",\"productId\":\"00AB00000123\"") && pets.contains("\"petId\":\"pet-2\""));
        // The settings PATCH carries the typed name and the count of cats picked.
        String settings = ApiStandIn.awaitRequest("PATCH", "sfproductservice/product/00AB00000123/settings").body;
        assertTrue(settings, settings.contains("\"friendlyName\":\"Hall box\",\"numberOfPetsUsing\":2"));
    }

    /**
     * G5, the Wi-Fi screen: Change Wi-Fi opens the set-up on the litter box; after its reprovisioning
     * steps the box is found again, put on the other network (an open one, no password step) and the
     * dashboard opens anew.
     */
    @Test
    public void wifiScreenPutsTheLitterBoxOnAnotherNetwork() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        net.rensatix.platform.testing.AndroidHost.startProviders();
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Address 00:AB:00:00:04:56 gives thing name 00AB00000456, the one used by the stored
        // product and checked in the CONST_THING_NAME extra.
        LitterBoxStandIn box = new LitterBoxStandIn("LB0456", "00:AB:00:00:04:56", "3.1.0");
        // Cafe has an empty password, so picking it skips the password step and the box is given
        // "".
        box.network("Garden", "garden-pass", -40).network("Cafe", "", -70);
        NearbyDevices.put(box);
        ((ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao()).saveProduct(new Gson().fromJson(
                "{\"thingName\":\"00AB00000456\",\"connectionStatus\":\"online\"}", PsProduct.class));
        // With the product already stored for that thing name, args_selected_tab makes the
        // dashboard start on its settings tab.
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.BELNELIX, "00AB00000456")
                .putExtra("args_selected_tab", R.id.action_settings);
        ActScfDashboard dashboard = Robolectric.buildActivity(ActScfDashboard.class, intent).setup().get();
        // The Wi-Fi card starts ActSettings; Robolectric records started intents without launching
        // them, so the next started intent is built by hand.
        shown(dashboard, SettingsTabFragment.class).requireView().findViewById(R.id.mcv_wifi_network).performClick();
        idle();
        ActSettings settings = Robolectric.buildActivity(ActSettings.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        View wifi = shown(settings, ScfWifiFragment.class).requireView();
        // The personal form button on the Wi-Fi screen starts the onboarding activity, and its
        // intent carries the box's thing name.
        wifi.findViewById(R.id.personalFormButton).performClick();
        idle();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals("00AB00000456", started.getStringExtra("CONST_THING_NAME"));
        ActScfOnboarding onboarding = Robolectric.buildActivity(ActScfOnboarding.class, started).setup().get();
        // Tapping the image on the reprovisioning step leads on to the search for the box.
        shown(onboarding, ReprovisioningStep1Fragment.class).requireView().findViewById(R.id.circleImageView).performClick();
        ApiStandIn.await("the litter box found", () -> current(onboarding) instanceof ProductListFragment);
        onboarding.findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the networks it sees", () -> current(onboarding) instanceof WifiOnboardFragment
                && find(onboarding.getWindow().getDecorView(), "Cafe") != null);
        // Cafe is picked; Continue goes straight to connecting, with no password step.
        tapRow(onboarding, "Cafe");
        ((WifiOnboardFragment) current(onboarding)).getBinding().btnContinue.performClick();
        ApiStandIn.await("on Cafe", () -> current(onboarding) instanceof WifiConnectedFragment);
        assertEquals("Cafe", box.joinedNetwork);
        // The box was given an empty password, since Cafe needs none.
        assertEquals("", box.givenPassword);
        // Back from the connected step here starts ActDashboard, not the ActScfDashboard that the
        // newer flow opens.
        onboarding.findViewById(R.id.btn_back).performClick();
        assertEquals(net.rensatix.platform.views.rensatix.ActDashboard.class.getName(),
                shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * G2: ActBelneLixOnboarding, opened by its intent, runs its steps in its own host: it finds the litter box,
     * lists the networks it sees; a wrong password shows the connection error, Retry and the right one put
     * it on Wi-Fi; its call of the provisioning url makes the product, and the litter box's dashboard opens.
     */
    @Test
    public void newerOnboardingOpensTheDashboardOfTheProvisionedLitterBox() throws InterruptedException {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        net.rensatix.platform.testing.AndroidHost.startProviders();
        ApiStandIn.start();
        ApiStandIn.signIn("bea@example.com");
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Address 00:AB:00:00:07:89 gives thing name 00AB00000789, checked in the dashboard's
        // extra at the end.
        LitterBoxStandIn box = new LitterBoxStandIn("LB0789", "00:AB:00:00:07:89", "3.1.0");
        // Both networks need a password; Attic at -50 is the stronger and is the one picked.
        box.network("Attic", "attic-pass", -50).network("Porch", "porch-pass", -60);
        NearbyDevices.put(box);
        ActBelneLixOnboarding onboarding = Robolectric.buildActivity(ActBelneLixOnboarding.class,
                new Intent(context, ActBelneLixOnboarding.class)).setup().get();
        shown(onboarding, IntroOnboardFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
        shown(onboarding, ScfObIntroFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
        // The searching step's root has a background, so the intro step under it does not show
        // through.
        assertNotNull("the searching step covers the intro under it", shown(onboarding, SearchingFragment.class).requireView().getBackground());
        ApiStandIn.await("the litter box found", () -> current(onboarding) instanceof ProductListFragment
                && find(onboarding.getWindow().getDecorView(), "BelneLix-Smart-LE-789") != null);
        // Continue is looked up in the current step's own view, since this activity hosts its
        // steps itself.
        current(onboarding).requireView().findViewById(R.id.btn_continue).performClick();
        ApiStandIn.await("the networks it sees", () -> current(onboarding) instanceof WifiOnboardFragment
                && find(onboarding.getWindow().getDecorView(), "Porch") != null);
        tapRow(onboarding, "Attic");
        ((WifiOnboardFragment) current(onboarding)).getBinding().btnContinue.performClick();
        WifiPasswordFragment password = shown(onboarding, WifiPasswordFragment.class);
        assertEquals("Connect to Attic", password.getBinding().tvTitle.getText().toString());
        // Again one letter short, giving WRONG_PASSWORD.
        password.getBinding().etWifiPassword.setText("attic-pas");
        password.getBinding().btnContinue.performClick();
        ApiStandIn.await("the connection error", () -> current(onboarding) instanceof ErrorConnectingFragment);
        assertEquals("WRONG_PASSWORD", box.status);
        // The error step's own background hides the password step under it.
        assertNotNull("the error step covers the password step under it", current(onboarding).requireView().getBackground());
        current(onboarding).requireView().findViewById(R.id.btn_retry).performClick();
        shown(onboarding, WifiPasswordFragment.class).getBinding().etWifiPassword.setText("attic-pass");
        Thread.sleep(600); // Continue lets one tap through per half second: the retry comes as a user's would
        password.getBinding().btnContinue.performClick();
        // Finishing means the flow handed over to the dashboard; the intent it started is read
        // next.
        ApiStandIn.await("the dashboard opens", onboarding::isFinishing);
        assertEquals("Attic", box.joinedNetwork);
        assertEquals(200, box.provisioningAnswer);
        Intent started = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(ActScfDashboard.class.getName(), started.getComponent().getClassName());
        assertEquals("00AB00000789", started.getStringExtra("CONST_THING_NAME"));
    }

    /** The title and description of each row the list lays out. */
    private static java.util.List<String> rowTexts(androidx.recyclerview.widget.RecyclerView list) {
        // Measures at the parent's width and at an unbounded height so every adapter row gets a
        // child view, then lays the list out. The parent must already have a width, or every row
        // is measured at zero width.
        list.measure(View.MeasureSpec.makeMeasureSpec(((View) list.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every row must hold both ids. Each entry is the title, a colon, then the
            // description, as in "Cat detected: A cat used the box.".
            rows.add(((TextView) row.findViewById(R.id.titleView_3)).getText() + ": " + ((TextView) row.findViewById(R.id.circleImageView_3)).getText());
        }
        return rows;
    }

    /** G3: the dashboard the product list opens shows the activity tab with the box's events, and each bottom tab its screen. */
    @Test
    public void dashboardShowsEachTabOfTheLitterBox() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // Events are held newest first, the rake on the 2nd before the cat on the 1st, so the list
        // must reverse them to show the older first.
        ApiStandIn.hold("sfproductservice/product/" + THING + "/activity", "{\"data\":["
                + "{\"timestamp\":\"2026-12-02T09:30:00.000Z\",\"payload\":{\"code\":\"rake_finished\"}},"
                + "{\"timestamp\":\"2026-12-01T08:15:00.000Z\",\"payload\":{\"code\":\"cat_in_box\"}}]}");
        // The factory's intent carries THING, which the activity tab receives as its argument.
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.BELNELIX, THING);
        ActScfDashboard dashboard = Robolectric.buildActivity(ActScfDashboard.class, intent).setup().get();
        ScfTabFragment activityTab = shown(dashboard, ScfTabFragment.class);
        assertEquals(THING, activityTab.requireArguments().getString("CONST_THING_NAME"));
        // The toolbar starts on the activity tab's title.
        assertEquals(context.getString(R.string.belnelix_activity), dashboard.getBinding().toolbarTitle.getText().toString());
        // The activity tab lays out a row for each of the box's two events, the older first.
        androidx.recyclerview.widget.RecyclerView list = activityTab.requireView().findViewById(R.id.recyclerView);
        // Polls until exactly two rows exist, since the events arrive after the tab is shown.
        ApiStandIn.await("a row for each of the box's two events", () -> rowTexts(list).size() == 2);
        assertEquals(java.util.List.of("Cat detected: A cat used the box.", "Rake finished: The rake cycle finished."), rowTexts(list));
        // Selecting each bottom bar item swaps in its fragment; shown fails if that fragment does
        // not resume.
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.action_rake);
        shown(dashboard, ScfRakeCountFragment.class);
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.action_reminders);
        shown(dashboard, ReminderFragment.class);
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.action_settings);
        assertEquals(THING, shown(dashboard, SettingsTabFragment.class).getThingName());
    }

    /** G3: the rake tab shows the count the litter box reports; Rake now asks the server to rake it. */
    @Test
    public void rakeTabShowsTheReportedCountAndRakeNowSendsARake() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The product reply's reported state holds rakeCount 14; the daily reply holds 9 and 14
        // for two days.
        ApiStandIn.hold("sfproductservice/product/" + THING, "{\"data\":[{\"thingName\":\"" + THING + "\",\"shadow\":{\"timestamp\":1,"
                + "\"version\":1,\"state\":{\"reported\":{\"rakeCount\":14,\"connectionStatus\":\"online\"}}}}]}");
        ApiStandIn.hold("sfproductservice/product/" + THING + "/rake-count/daily", "{\"data\":{\"rakes\":[{\"date\":\"2026-12-14\",\"thingName\":\""
                + THING + "\",\"value\":9},{\"date\":\"2026-12-15\",\"thingName\":\"" + THING + "\",\"value\":14}]}}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.BELNELIX, THING);
        ActScfDashboard dashboard = Robolectric.buildActivity(ActScfDashboard.class, intent).setup().get();
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.action_rake);
        ScfRakeCountFragment rake = shown(dashboard, ScfRakeCountFragment.class);
        // The large count shows the reported 14, while the small one is the daily counts summed, 9
        // + 14 = 23.
        ApiStandIn.await("the reported count", () -> rake.getBinding().tvRakeCount.getText().toString().equals("14"));
        // The week's total comes from the daily counts, fetched and stored apart from the product: it may show later.
        ApiStandIn.await("the week's count 23", () -> rake.getBinding().tvRakeCountSmall.getText().toString().equals("23"));
        // Heights above zero show that both views were laid out with room.
        assertTrue("the count and Rake now have room", rake.getBinding().tvRakeCount.getHeight() > 0 && rake.getBinding().btnRakeNow.getHeight() > 0);
        // The tap alone is not followed by the awaited POST here; the network callback below comes
        // first.
        rake.getBinding().btnRakeNow.performClick();
        idle();
        // Android reports the phone's network: the rake goes out while it has one.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Every registered callback gets onAvailable with the shadow's active network, and after
        // that the rake-now POST is awaited.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        ApiStandIn.awaitRequest("POST", "sfproductservice/product/" + THING + "/rake-now");
    }

    /** G4: the stored reminders fill the editor; a new frequency is picked; Save patches the reminders and closes once saved. */
    @Test
    public void remindersEditShowsStoredRemindersAndSaveSendsThem() throws InterruptedException {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // A reply is held for the reminder patch path, so Save gets an answer and the editor can
        // close.
        ApiStandIn.hold("sfreminderservice/reminder/" + THING + "/patch", "{\"data\":{}}");
        ProductsDaoImpl dao = (ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao();
        ArrayList<PsModelReminder> reminders = new ArrayList<>();
        // The dayOf reminder has counter 7 at 08:30 and the early one counter 2; the editor shows
        // 7 as the frequency and 2 as the early warning.
        reminders.add(new PsModelReminder(THING + "dayOf", THING, 7, "", "dayOf", "", "", "08:30", "", false));
        reminders.add(new PsModelReminder(THING + "early", THING, 2, "", "early", "", "", "08:30", "", false));
        dao.saveReminders(reminders);
        ActScfRemindersEdit edit = Robolectric.buildActivity(ActScfRemindersEdit.class,
                new Intent(context, ActScfRemindersEdit.class).putExtra("CONST_THING_NAME", THING)).setup().get();
        idle();
        // The expected label is the plural resource for 7, so the check follows the app's own
        // wording.
        assertEquals(edit.getResources().getQuantityString(R.plurals.reminder_frequency, 7, 7),
                edit.getBinding().tvSelectedReminderFrequency.getText().toString());
        assertEquals(2, edit.getSelectedDayEarlyWarning());
        assertTrue(find(edit.getBinding().rlContainerReminderFrequency, "Reminder frequency") != null);
        // Tapping the row opens the picker, which starts at the stored 7.
        edit.getBinding().rlContainerReminderFrequency.performClick();
        idle();
        assertEquals(7, edit.getBinding().frequencyPicker.getValue());
        // 10 is picked, and Done copies it to the label as the plural for 10.
        edit.getBinding().frequencyPicker.setValue(10);
        edit.getBinding().tvBtnDoneReminderFrequency.performClick();
        assertEquals(edit.getResources().getQuantityString(R.plurals.reminder_frequency, 10, 10),
                edit.getBinding().tvSelectedReminderFrequency.getText().toString());
        // Save sends the patch; the editor closes only after it is answered.
        edit.getBinding().tvBtnToolbarSave.performClick();
        ApiStandIn.await("the editor closes", edit::isFinishing);
        // The request list and each request's method and body are joined, so a failed assertion
        // shows them all. The check needs the dayOf PATCH with counter 10 in days and the kept
        // 08:30 time.
        String bodies = ApiStandIn.requests().toString() + "";
        for (ApiStandIn.Request request : ApiStandIn.requests()) bodies += request.method + " " + request.body;
        assertTrue(bodies, bodies.contains("PATCH {\"thingName\":\"" + THING + "\",\"reminderType\":\"dayOf\"")
                && bodies.contains("\"counter\":10,\"counterType\":\"days\",\"time\":\"08:30\""));
        // Opened again on reminders whose time the server has not set yet: Save first asks for a time.
        reminders.clear();
        // This time the dayOf reminder has an empty time string, so the time label below is empty.
        reminders.add(new PsModelReminder(THING + "dayOf", THING, 3, "", "dayOf", "", "", "", "", false));
        dao.saveReminders(reminders);
        ActScfRemindersEdit again = Robolectric.buildActivity(ActScfRemindersEdit.class,
                new Intent(context, ActScfRemindersEdit.class).putExtra("CONST_THING_NAME", THING)).setup().get();
        idle();
        assertEquals("", again.getBinding().tvSelectedDayTimeEarlyWarning.getText().toString());
        // Save with no time set shows a dialog with no_reminder_types_msg instead of closing.
        again.getBinding().tvBtnToolbarSave.performClick();
        idle();
        assertEquals(context.getString(R.string.no_reminder_types_msg), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Tapping the time row opens the time picker.
        again.getBinding().llContainerDayTimeEarlyWarning.performClick();
        idle();
        // Hours 7, minutes 45 and meridian 0 are expected to be sent as "07:45".
        again.getBinding().npTimeEarlyPicker.getBinding().npHours.setValue(7);
        again.getBinding().npTimeEarlyPicker.getBinding().npMins.setValue(45);
        again.getBinding().npTimeEarlyPicker.getBinding().npMeridian.setValue(0);
        again.getBinding().tvBtnDoneDayTimeEarlyWarning.performClick();
        Thread.sleep(600); // Save lets one tap through per half second
        again.getBinding().tvBtnToolbarSave.performClick();
        ApiStandIn.await("the editor closes", again::isFinishing);
        // Any recorded request holding both dayOf and 07:45 passes.
        assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.body.contains("\"dayOf\"") && r.body.contains("\"time\":\"07:45\"")));
    }

    /** G5: the settings tab's rows show their titles and open ActSettings on the litter box's own screens (rake timer with its delay). */
    @Test
    public void settingsTabRowsOpenTheLitterBoxSettingsScreens() {
        ((ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao()).saveProduct(new Gson().fromJson(
                "{\"thingName\":\"" + THING + "\",\"rakeDelayTime\":7,\"connectionStatus\":\"online\"}", PsProduct.class));
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.BELNELIX, THING)
                .putExtra("args_selected_tab", R.id.action_settings);
        ActScfDashboard dashboard = Robolectric.buildActivity(ActScfDashboard.class, intent).setup().get();
        SettingsTabFragment tab = shown(dashboard, SettingsTabFragment.class);
        // The three arrays match by index: card id, the screen it opens, and the title the card
        // shows.
        int[] rows = {R.id.mcv_litter_box_details, R.id.mcv_notifications, R.id.mcv_wifi_network, R.id.mcv_rake_timer};
        Class<?>[] screens = {ScfSettingsFragment.class, ScfNotificationsFragment.class, ScfWifiFragment.class, RakeTimeoutFragment.class};
        String[] titles = {"Litter box details", "Notifications", "Wi-Fi network", "Rake timer"};
        Fragment screen = null;
        for (int i = 0; i < rows.length; i++) {
            // Each card shows its title, and a tap on it opens its screen.
            assertTrue(titles[i], find(tab.requireView().findViewById(rows[i]), titles[i]) != null);
            tab.requireView().findViewById(rows[i]).performClick();
            idle();
            // Each tap starts ActSettings, which is then built from that intent to reach the
            // screen.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(ActSettings.class.getName(), started.getComponent().getClassName());
            ActSettings settings = Robolectric.buildActivity(ActSettings.class, started).setup().get();
            // The cast is unchecked, but each entry of screens is a Fragment class.
            screen = shown(settings, (Class<? extends Fragment>) screens[i]);
            assertEquals(THING, screen.requireArguments().getString("CONST_THING_NAME"));
        }
        // After the loop, screen is the rake timer's, whose argument carries the stored
        // rakeDelayTime of 7.
        assertEquals(7, screen.requireArguments().getInt("ARGS_RAKE_TIMEOUT"));
    }


    /** G4: among the stored reminders, only the day-of and the early one fill the editor; a reminder of another type is left out. */
    @Test
    public void remindersEditLeavesOutOtherReminderTypes() {
        ProductsDaoImpl dao = (ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao();
        ArrayList<PsModelReminder> reminders = new ArrayList<>();
        reminders.add(new PsModelReminder(THING + "dayOf", THING, 7, "", "dayOf", "", "", "08:30", "", false));
        reminders.add(new PsModelReminder(THING + "early", THING, 2, "", "early", "", "", "08:30", "", false));
        // A cleaning reminder with counter 30 at 18:00 is stored as well, yet the editor still
        // shows 7 and 2, so neither field takes its value.
        reminders.add(new PsModelReminder(THING + "cleaning", THING, 30, "", "cleaning", "", "", "18:00", "", false));
        dao.saveReminders(reminders);
        ActScfRemindersEdit edit = Robolectric.buildActivity(ActScfRemindersEdit.class,
                new Intent(context, ActScfRemindersEdit.class).putExtra("CONST_THING_NAME", THING)).setup().get();
        idle();
        assertEquals(edit.getResources().getQuantityString(R.plurals.reminder_frequency, 7, 7),
                edit.getBinding().tvSelectedReminderFrequency.getText().toString());
        assertEquals(2, edit.getSelectedDayEarlyWarning());
    }

    /** G3: the dashboard opens on a phone with a network: no error is shown, since nothing failed. */
    @Test
    public void dashboardOpensWithoutAnErrorWhenNothingFailed() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.BELNELIX, THING);
        ActScfDashboard dashboard = Robolectric.buildActivity(ActScfDashboard.class, intent).setup().get();
        // The activity tab is shown before any network is reported.
        shown(dashboard, ScfTabFragment.class);
        // Android reports the phone's network.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // Every registered callback gets onAvailable, as in the rake test.
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        idle();
        // A dialog fails the test only when it is showing and holds the generic error text;
        // dialogs with other text pass.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("an error dialog is shown", dialog.isShowing()
                    && find(dialog.getWindow().getDecorView(), context.getString(R.string.generic_error_tryAgainLater)) != null);
        }
    }
}
