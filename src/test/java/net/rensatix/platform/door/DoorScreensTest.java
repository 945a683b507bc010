/*
 * Drives the door's dashboard, customise, schedule editor and settings activities under
 * Robolectric against ApiStandIn, which answers each path with the JSON held for it and records
 * every request. Before each test the door is held on the backend and also stored in Room. The
 * tests then act on the screens and check the requests sent, the held state and what the views
 * show. Work that finishes off the main thread is waited for with ApiStandIn.await and
 * awaitRequest, and idle() then runs the main looper. The words and clickFirstClickable helpers
 * read and tap view trees by walking them.
 */
package net.rensatix.platform.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.peltalin.ActivitiesTabFragment;
import app.peltalin.SettingsTabFragment;
import app.peltalin.StandardDoorTabFragment;
import app.either.Left;
import app.prirobex.customise.DeviceNameFragment;
import java.time.Duration;
import java.util.Collections;
import net.rensatix.platform.R;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The door's screens after set-up (jobs J2-J5), on a door kept in Room and held by the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class DoorScreensTest {
    /**
     * The same record is served as both the door's product and its preferences, wrapped in
     * {"data":...}. Its name "Back door" is what the dashboard, editor and settings assertions
     * expect.
     */
    private static final String DOOR_JSON = "{\"thingName\":\"door-1\",\"productType\":\"PRISANO\","
            + "\"preferenceData\":{\"friendlyName\":\"Back door\",\"tz\":\"Europe/London\"}}";
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The Room row written in the setup; the settings tests also pass it into their intents.
     */
    private PsCSDProduct door;

    @Before
    public void door() {
        // ApiStandIn is started and signed in before any path is held.
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // The product and preferences paths answer with the same body, so a screen that fetches
        // either one gets the same name and zone.
        ApiStandIn.hold("prirobexservice/prisano/product/product/door-1", "{\"data\":" + DOOR_JSON + "}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/door-1", "{\"data\":" + DOOR_JSON + "}");
        // The shadow is null here, so the stored door reports no mode until a test holds one.
        door = new PsCSDProduct("door-1", PsProductType.PRISANO, null,
                new PsCSDProductPreferences("Back door", "Europe/London"), null, null);
        // The door is stored so that screens reading the local database find it before any fetch
        // returns.
        PsDatabase.getDatabase(context).productDao().insert(door);
    }

    private static void idle() {
        // Advances the main looper's clock by two seconds and runs the tasks due in that time,
        // including delayed posts that a plain idle would leave.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static View view(Fragment fragment, int id) {
        // requireView throws if the fragment has no view yet, so call this only after the screen
        // has been set up.
        return fragment.requireView().findViewById(id);
    }

    /** The words a user sees in a view: its text, or its children's, in order. */
    private static java.util.List<String> words(View view) {
        // Walks the tree depth first, parent before children, so the list follows layout order.
        // Example: a card holding "Time zone" and "Europe/Oslo" gives exactly those two strings.
        java.util.List<String> words = new java.util.ArrayList<>();
        // Visibility is checked only on text views; the children of a hidden group are still
        // walked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            words.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                words.addAll(words(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return words;
    }

    private static boolean clickFirstClickable(View view) {
        // A view with a listener is clicked in place of its children. The result is
        // performClick's, and false comes back when no view in the tree has a listener.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** J3: the dashboard opens on the door's details tab; its settings tab leads to the door's settings. */
    @Test
    public void dashboardShowsTheDoorAndOpensItsSettings() {
        // setup() takes the dashboard through create, start, resume and visible, so the first tab
        // is already attached.
        ActCSDDashboard act = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(context, "door-1", null)).setup().get();
        idle();
        // nav_hosted_fragment_view holds the fragment of the tab currently selected.
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view) instanceof StandardDoorTabFragment);
        assertEquals("Back door", act.getMProduct().getPreferences().getFriendlyName());
        // The door tab's back arrow shows an image and says what it does.
        android.widget.ImageView back = act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view).requireView().findViewById(R.id.btn_back);
        assertTrue(back.getDrawable() != null && "Back".contentEquals(back.getContentDescription()));
        // Choosing a navigation item swaps the hosted fragment, and idle lets that transaction run
        // before the check.
        act.getBinding().navigationBar.setSelectedItemId(R.id.nav_settings);
        idle();
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view) instanceof SettingsTabFragment);
        // The settings tab's five buttons each say what they do.
        View tab = act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view).requireView();
        java.util.List<String> words = new java.util.ArrayList<>();
        // The ids are read in a fixed order so the list can be compared with the expected order.
        for (int id : new int[] {R.id.firmware_button, R.id.rename_button, R.id.audio_button, R.id.configuration_button, R.id.remove_button}) {
            words.add(((TextView) tab.findViewById(id)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Update firmware", "Rename door", "Change audio", "Configure Wi-Fi", "Remove door"), words);
        // Its smart mode information and shop cards say what they open, and a tap opens it.
        View info = tab.findViewById(R.id.mcv_date_time);
        View shop = tab.findViewById(R.id.mcv_shop_accessories);
        assertEquals(java.util.Arrays.asList("About smart mode"), words(info));
        assertEquals(java.util.Arrays.asList("Shop accessories"), words(shop));
        // A height of zero would mean the card was laid out with no room.
        assertTrue("Shop accessories has room", shop.getHeight() > 0);
        // The latest dialog is taken before the tap so that a dialog already shown cannot pass for
        // the new one.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        info.performClick();
        idle();
        android.app.Dialog smartInfo = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(smartInfo != null && smartInfo != before && smartInfo.isShowing());
        // Dismissed so the dialog does not sit over the taps that follow.
        smartInfo.dismiss();
        shop.performClick();
        idle();
        // The shop card starts a view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(act).getNextStartedActivity().getAction());
        tab.findViewById(R.id.rename_button).performClick();
        // getNextStartedActivity hands out started intents in order, and the shop's was already
        // taken, so this is the rename button's.
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(ActCSDSettings.class.getName(), started.getComponent().getClassName());
        // KEY_SCREEN picks the screen ActCSDSettings opens on.
        assertEquals("CONST_SCREEN_DOOR_SETTINGS_DOOR_DETAILS", started.getStringExtra("KEY_SCREEN"));
    }

    /**
     * J3: the activities tab opens from the navigation bar and lists the door's activities of the day: a pet
     * came in, the mode was set to smart; an entry the door sent without its access is left out.
     */
    @Test
    public void activitiesTabOpens() {
        // Timestamps are written in UTC with milliseconds and a trailing Z, the form the activity
        // feed is held in.
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // The events are placed 60, 30 and 10 minutes before now.
        long now = System.currentTimeMillis();
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Tom\",\"petType\":\"CAT\",\"breed\":[]}}]}");
        // Only the PET_EXITED entry lacks an access value in its payload; it is the one expected
        // to be left out.
        ApiStandIn.hold("prirobexservice/prisano/product/product/door-1/activity", "{\"data\":["
                + "{\"thingName\":\"door-1\",\"code\":\"PET_ENTERED\",\"timestamp\":\"" + utc.format(new java.util.Date(now - 3_600_000)) + "\","
                + "\"payload\":{\"access\":2,\"petId\":\"pet-1\"}},"
                + "{\"thingName\":\"door-1\",\"code\":\"PET_EXITED\",\"timestamp\":\"" + utc.format(new java.util.Date(now - 1_800_000)) + "\","
                + "\"payload\":{\"petId\":\"pet-1\"}},"
                + "{\"thingName\":\"door-1\",\"code\":\"USER_MODE_CHANGE_SMART\",\"timestamp\":\"" + utc.format(new java.util.Date(now - 600_000)) + "\","
                + "\"payload\":{}}]}");
        ActCSDDashboard act = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(context, "door-1", null)).setup().get();
        idle();
        act.getBinding().navigationBar.setSelectedItemId(R.id.nav_activities);
        idle();
        assertTrue(String.valueOf(act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view)),
                act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view) instanceof ActivitiesTabFragment);
        // The tab must have asked for the door's activity before the list is read.
        ApiStandIn.awaitRequest("GET", "prirobexservice/prisano/product/product/door-1/activity");
        androidx.recyclerview.widget.RecyclerView list = act.findViewById(R.id.rv_activities);
        // Rows: a header for each day, then its events (view type 1), newest first.
        ApiStandIn.await("the two events listed", () -> {
            idle();
            int events = 0;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                events += list.getAdapter().getItemViewType(i) == 1 ? 1 : 0;
            }
            return events == 2;
        });
        // The RecyclerView creates row views only when measured and laid out; 2000 px of height
        // gives room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Only rows laid out as children are read; a row without a title view, such as a header,
        // is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_event_title);
            if (title instanceof TextView) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        // The event titles are compared as their raw codes.
        assertTrue(titles.toString(), titles.contains("USER_MODE_CHANGE_SMART") && titles.contains("PET_ENTERED") && !titles.contains("PET_EXITED"));
    }

    /**
     * J3: a door the backend holds, online and unlocked: the settings tab's smart mode goes to its shadow;
     * the door takes it and reports it, so the dashboard, loaded again, stays smart; switched back, it is
     * in the standard mode again. Opened again and again, each tap sends the door one mode, which it keeps.
     */
    @Test
    public void smartModeOfAHeldDoorStays() {
        // The door named BACK009 is online; its mode field shows the mode the door last took.
        net.rensatix.platform.stubs.devices.DoorStandIn back = new net.rensatix.platform.stubs.devices.DoorStandIn(
                "BACK009", "02:AA:00:00:00:09", "2.1.0").online();
        String path = "prirobexservice/prisano/product/product/" + back.thingName();
        // The held door reports MANUAL_UNLOCKED and is online, so the dashboard starts in the
        // standard mode.
        ApiStandIn.hold(path, "{\"data\":{\"thingName\":\"" + back.thingName() + "\",\"productType\":\"PRISANO\","
                + "\"shadow\":{\"state\":{\"reported\":{\"door\":{\"mode\":\"MANUAL_UNLOCKED\"},\"connectionStatus\":\"online\"}}},"
                + "\"preferenceData\":{\"friendlyName\":\"Garden door\",\"tz\":\"Europe/London\"}}}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/" + back.thingName(), "{\"data\":{\"thingName\":\""
                + back.thingName() + "\",\"preferenceData\":{\"friendlyName\":\"Garden door\",\"tz\":\"Europe/London\"}}}");
        org.robolectric.android.controller.ActivityController<ActCSDDashboard> first = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(context, back.thingName(), null)).setup();
        ActCSDDashboard act = first.get();
        // Waits until the fetched shadow has been parsed into the product, so the mode switch acts
        // on the fetched door.
        ApiStandIn.await("the door unlocked", () -> act.getMProduct() != null && act.getMProduct().getShadow() != null
                && act.getMProduct().getShadow().getMode() == net.rensatix.platform.data.models.prirobex.PsCSDDoorMode.MANUAL_UNLOCKED);
        // The door tab shows the door's name above its state, not over it.
        idle();
        // getLocationInWindow puts the y coordinate at index 1. The name's top plus its height
        // must not pass the state's top.
        int[] name = new int[2], state = new int[2];
        act.findViewById(R.id.tv_product_title).getLocationInWindow(name);
        act.findViewById(R.id.tv_door_mode_state).getLocationInWindow(state);
        assertTrue("the door's name above its state", name[1] + act.findViewById(R.id.tv_product_title).getHeight() <= state[1]);
        act.getBinding().navigationBar.setSelectedItemId(R.id.nav_settings);
        idle();
        ((SettingsTabFragment) act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view)).getBinding().cvSmartMode.performClick();
        // The tap sends a desired-state patch to the door's shadow path, and the body must be
        // exactly this JSON.
        assertEquals("{\"door\":{\"mode\":\"SMART\"}}", ApiStandIn.awaitRequest("PATCH", path + "/shadow").body);
        // isPrisaNo is true exactly when the door is in SMART, as the loop below checks after
        // every tap.
        ApiStandIn.await("smart mode", () -> act.getDashboardViewModel().isPrisaNo());
        // back.mode is the mode the door took from the patch.
        assertEquals("SMART", back.mode);

        // Opened again (over the first, which stops), the dashboard loads the door from the backend: still smart.
        first.pause().stop();
        org.robolectric.android.controller.ActivityController<ActCSDDashboard> second = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(context, back.thingName(), null)).setup();
        ActCSDDashboard again = second.get();
        idle();
        // The second dashboard reads smart from the fetched record, which now holds what the door
        // reported.
        assertTrue(again.getDashboardViewModel().isPrisaNo());
        again.getBinding().navigationBar.setSelectedItemId(R.id.nav_settings);
        idle();
        SettingsTabFragment settings = (SettingsTabFragment) again.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view);
        // The checked mode switch shows smart.
        assertTrue(settings.getBinding().scDoorMode.isChecked());
        settings.getBinding().cvSmartMode.performClick();
        // Switching back gives MANUAL_LOCKED, not the MANUAL_UNLOCKED the door started in.
        ApiStandIn.await("the standard mode", () -> !again.getDashboardViewModel().isPrisaNo() && "MANUAL_LOCKED".equals(back.mode));
        // The held record now reports the door's new mode.
        assertTrue(ApiStandIn.held(path), ApiStandIn.held(path).contains("\"reported\":{\"door\":{\"mode\":\"MANUAL_LOCKED\"}"));

        // Opened again and again, its settings tab chosen as soon as it shows (the stored door not yet on the
        // screen), tapped once the door has been fetched: each tap sends one mode, which the door keeps.
        second.pause().stop();
        // Each tap toggles the mode, and the door starts this loop locked, so the expected modes
        // alternate from SMART.
        for (String mode : new String[] {"SMART", "MANUAL_LOCKED", "SMART"}) {
            // The counts are taken before each opening so that the checks below see only what that
            // opening sent and fetched.
            long sent = ApiStandIn.requests().stream().filter(r -> r.method.equals("PATCH")).count();
            long fetched = ApiStandIn.requests().stream().filter(r -> r.method.equals("GET") && r.path.endsWith(path)).count();
            org.robolectric.android.controller.ActivityController<ActCSDDashboard> open = Robolectric.buildActivity(ActCSDDashboard.class,
                    ActCSDDashboard.Companion.createDashboardIntent(context, back.thingName(), null)).create().start().resume();
            open.get().getBinding().navigationBar.setSelectedItemId(R.id.nav_settings);
            // Runs only the main-thread tasks due now, without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            // At least one second must pass, and a new GET for the door must arrive, before the
            // tap.
            long loaded = System.currentTimeMillis() + 1000;
            ApiStandIn.await("the door fetched", () -> System.currentTimeMillis() > loaded
                    && ApiStandIn.requests().stream().filter(r -> r.method.equals("GET") && r.path.endsWith(path)).count() > fetched);
            ((SettingsTabFragment) open.get().getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view)).getBinding().cvSmartMode.performClick();
            // Waits a further 1.5 seconds after the tap, so a second PATCH, if one were sent,
            // would be counted below.
            long settled = System.currentTimeMillis() + 1500;
            ApiStandIn.await("the door " + mode, () -> System.currentTimeMillis() > settled && mode.equals(back.mode));
            // Exactly one PATCH per tap.
            assertEquals(sent + 1, ApiStandIn.requests().stream().filter(r -> r.method.equals("PATCH")).count());
            assertEquals(mode.equals("SMART"), open.get().getDashboardViewModel().isPrisaNo());
            // Stopped so that the next opening is the one in front.
            open.pause().stop();
        }
    }

    /** J2: the customise screen, opened as set-up and settings open it, loads the door it was given and names it. */
    @Test
    public void customiseNamesTheDoorItWasGiven() {
        // The intent names door-1; the other arguments are false and null, as they are passed.
        ActCSDCustomizeProduct act = Robolectric.buildActivity(ActCSDCustomizeProduct.class,
                ActCSDCustomizeProduct.Companion.buildIntent(context, "door-1", false, null, null)).setup().get();
        idle();
        assertEquals("door-1", act.getThingName());
        // The first step is the naming step.
        assertTrue(act.getSupportFragmentManager().getFragments().get(0) instanceof DeviceNameFragment);
        // The door's fetch is waited for before the name is typed.
        ApiStandIn.awaitRequest("GET", "prirobexservice/prisano/product/product/door-1");
        View step = act.getSupportFragmentManager().getFragments().get(0).requireView();
        ((TextView) step.findViewById(R.id.input)).setText("Front door");
        // On this step the button with id cancel_button reads Next and moves forward.
        assertEquals("Next", ((TextView) step.findViewById(R.id.cancel_button)).getText().toString());
        step.findViewById(R.id.cancel_button).performClick();
        // The new name goes out as a preferences PATCH.
        ApiStandIn.Request sent = ApiStandIn.awaitRequest("PATCH", "prirobexservice/preferences/product/prisano/door-1");
        assertTrue(sent.body, sent.body.contains("\"friendlyName\":\"Front door\""));
        // Saved without an error: the answer's preferences are stored and the name result is a success.
        ApiStandIn.await("the name saved", () -> act.getViewModel().nameSettings.getValue() instanceof app.either.Right);
        // The stored door now carries the name from the answer.
        assertEquals("Front door", PsDatabase.getDatabase(context).productDao().findByThingName("door-1").getPreferences().getFriendlyName());
    }

    /** J2: the header's back arrow on the time zone step goes back to the naming step, as back does. */
    @Test
    public void customiseHeaderBackGoesBackAStep() {
        ActCSDCustomizeProduct act = Robolectric.buildActivity(ActCSDCustomizeProduct.class,
                ActCSDCustomizeProduct.Companion.buildIntent(context, "door-1", false, null, null)).setup().get();
        ApiStandIn.awaitRequest("GET", "prirobexservice/prisano/product/product/door-1");
        ((TextView) act.findViewById(R.id.input)).setText("Front door");
        act.findViewById(R.id.cancel_button).performClick();
        // Typing a name and tapping Next moves the flow to the time zone step.
        ApiStandIn.await("the time zone step", () -> act.getSupportFragmentManager().getFragments().get(0)
                instanceof app.prirobex.customise.TimezoneSetupFragment);
        // The arrow's card takes the tap.
        ((android.view.ViewGroup) act.findViewById(R.id.iv_toolbar_back)).getChildAt(0).performClick();
        idle();
        // The naming step is shown again.
        assertTrue(act.getSupportFragmentManager().getFragments().get(0) instanceof DeviceNameFragment);
    }

    /** J4: the schedule tab's "get started" opens the editor on the same door; the event needs pets, then goes out. */
    @Test
    public void scheduleEditorSendsTheDoorsNewEvent() throws InterruptedException {
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Tom\",\"petType\":\"CAT\",\"breed\":[]}}]}");
        ActCSDDashboard dashboard = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(context, "door-1", null)).setup().get();
        // onGetStartedClicked starts the editor, and its intent is built into the next activity.
        dashboard.onGetStartedClicked();
        ActCSDAddEditSchedule act = Robolectric.buildActivity(ActCSDAddEditSchedule.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("door-1", act.getThingName());
        assertEquals("Back door", act.getPsCSDProduct().getPreferences().getFriendlyName());
        // Each card shows its title and value; a tap on the start time card opens or closes its picker.
        assertEquals("Schedule name", words(act.getBinding().cvTitle).get(0));
        assertEquals(java.util.Arrays.asList("Start time", act.getBinding().tvStartTimeValue.getText().toString()), words(act.getBinding().cvStartTime));
        assertEquals(java.util.Arrays.asList("Repeat", act.getBinding().tvRepeatValue.getText().toString()), words(act.getBinding().cvRepeat));
        assertEquals("Pets", words(act.getBinding().cvPets).get(0));
        assertEquals("Pet access", words(act.getBinding().cvAccess).get(0));
        // The picker's visibility is recorded, and two taps must change it and then restore it.
        int picker = act.getBinding().npStartTime.getVisibility();
        act.getBinding().cvStartTime.performClick();
        assertTrue(picker != act.getBinding().npStartTime.getVisibility());
        act.getBinding().cvStartTime.performClick();
        assertEquals(picker, act.getBinding().npStartTime.getVisibility());
        act.getBinding().etTitle.setText("Night");
        act.findViewById(R.id.btn_monday).performClick();
        act.findViewById(R.id.btn_allow_in).performClick();
        // The first save has no pet chosen, so validationState becomes a Left.
        act.getBinding().inclToolbar.btnRight.performClick();
        idle();
        assertTrue(act.getViewModel().validationState.getValue() instanceof Left);
        ApiStandIn.await("the pets list", () -> act.getBinding().rvPets.getAdapter() != null
                && act.getBinding().rvPets.getAdapter().getItemCount() > 0);
        // The list is forced visible, measured and laid out, because rows exist as child views
        // only after layout.
        act.getBinding().rvPets.setVisibility(View.VISIBLE);
        act.getBinding().rvPets.measure(0, 0);
        act.getBinding().rvPets.layout(0, 0, 1000, 1000);
        // Clicks the first view with a listener in the first row, which picks pet-1.
        clickFirstClickable(act.getBinding().rvPets.getChildAt(0));
        assertEquals(Collections.singletonList("pet-1"), act.getSelectedPetIds());
        // Save lets one click through in each 500 ms.
        Thread.sleep(600);
        act.getBinding().inclToolbar.btnRight.performClick();
        ApiStandIn.Request sent = ApiStandIn.awaitRequest("POST", "prirobexservice/prisano/product/schedules");
        // The body carries the title, access 2 after btn_allow_in, and the one pet chosen.
        assertTrue(sent.body, sent.body.contains("\"title\":\"Night\"") && sent.body.contains("\"access\":2")
                && sent.body.contains("\"petIds\":[\"pet-1\"]"));
        // The editor closes after the schedule is sent.
        ApiStandIn.await("the editor closed", act::isFinishing);

        // A second schedule, Morning without Saturday; the door then holds both.
        dashboard.onGetStartedClicked();
        ActCSDAddEditSchedule second = Robolectric.buildActivity(ActCSDAddEditSchedule.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        idle();
        second.getBinding().etTitle.setText("Morning");
        // The stored schedules below hold 1111110 for this one: a tap on Saturday in a new editor
        // clears the last digit of an all-days mask, 1111111.
        second.findViewById(R.id.btn_saturday).performClick();
        second.findViewById(R.id.btn_allow_in).performClick();
        ApiStandIn.await("the pets list", () -> second.getBinding().rvPets.getAdapter() != null
                && second.getBinding().rvPets.getAdapter().getItemCount() > 0);
        second.getBinding().rvPets.setVisibility(View.VISIBLE);
        second.getBinding().rvPets.measure(0, 0);
        second.getBinding().rvPets.layout(0, 0, 1000, 1000);
        clickFirstClickable(second.getBinding().rvPets.getChildAt(0));
        second.getBinding().inclToolbar.btnRight.performClick();
        ApiStandIn.await("the second editor closed", second::isFinishing);
        // The held schedules record then lists both titles.
        String schedules = ApiStandIn.held("prirobexservice/prisano/product/schedules");
        assertTrue(schedules, schedules.contains("\"title\":\"Night\"") && schedules.contains("\"title\":\"Morning\"")
                && schedules.contains("\"dayOfWeek\":\"1111110\""));
    }

    /** J4: a held schedule opens for editing with its own days, title and pets; the edit goes out for this door. */
    @Test
    public void scheduleEditorEditsAHeldSchedule() throws InterruptedException {
        // Held schedule s-2 has days 1000001 (Sunday and Saturday by the day rule) and pet pet-2.
        String night = "{\"thingName\":\"door-1\",\"scheduleId\":\"s-2\",\"access\":2,\"isEnabled\":true,\"petIds\":[\"pet-2\"],"
                + "\"startTime\":\"22:00\",\"dayOfWeek\":\"1000001\",\"title\":\"Night\",\"nextActionAt\":0,\"prevActionAt\":0}";
        ApiStandIn.hold("prirobexservice/prisano/product/schedules/door-1/s-2", "{\"data\":" + night + "}");
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Tom\",\"petType\":\"CAT\",\"breed\":[]}},"
                + "{\"petId\":\"pet-2\",\"profile\":{\"name\":\"Kit\",\"petType\":\"CAT\",\"breed\":[]}}]}");
        // The account's pets are stored, as the app's pet list stores them before a schedule is opened.
        io.reactivex.rxjava3.disposables.Disposable pets = new app.devices.PetRepository().observePets().subscribe(list -> { }, error -> { });
        ApiStandIn.await("the account's pets stored", () -> new app.devices.PetRepository().getPet("pet-2") != null);
        pets.dispose();
        ActCSDDashboard dashboard = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(context, "door-1", null)).setup().get();
        // openScheduleEditor starts the editor for s-2, which fetches that schedule for this door.
        dashboard.openScheduleEditor("s-2");
        ActCSDAddEditSchedule act = Robolectric.buildActivity(ActCSDAddEditSchedule.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ApiStandIn.awaitRequest("GET", "prirobexservice/prisano/product/schedules/door-1/s-2");
        // The title field shows the held schedule's title once it has loaded.
        ApiStandIn.await("the held event", () -> "Night".equals(act.getBinding().etTitle.getText().toString()));
        idle();
        // Both the door and the event observers have run: the days are the event's, set once.
        assertTrue(act.findViewById(R.id.btn_sunday).isSelected() && act.findViewById(R.id.btn_saturday).isSelected());
        assertTrue(!act.findViewById(R.id.btn_monday).isSelected());
        // The editor scrolls: Remove, under the days, pets and access choices, has room.
        assertTrue("Remove has room", act.getBinding().btnRemoveEvent.isShown() && act.getBinding().btnRemoveEvent.getHeight() > 0);
        // A tap on Saturday clears the last digit: 1000001 becomes 1000000.
        act.findViewById(R.id.btn_saturday).performClick();
        // Waits out the save button's 500 ms window.
        Thread.sleep(600);
        act.getBinding().inclToolbar.btnRight.performClick();
        // An edit goes out as a PUT with the schedule's id, where a new schedule went out as a
        // POST.
        ApiStandIn.Request sent = ApiStandIn.awaitRequest("PUT", "prirobexservice/prisano/product/schedules");
        assertTrue(sent.body, sent.body.contains("\"thingName\":\"door-1\"") && sent.body.contains("\"dayOfWeek\":\"1000000\"")
                && sent.body.contains("\"petIds\":[\"pet-2\"]") && sent.body.contains("\"scheduleId\":\"s-2\""));
    }

    /** J5: the door's pets, its own time zone and its Wi-Fi as the door reports them; a door pet opens its key details. */
    @Test
    public void settingsShowTheDoorsPetsZoneAndWifi() {
        // The door is held again with the Oslo zone and a shadow reporting firmware and an rssi of
        // -60.
        ApiStandIn.hold("prirobexservice/prisano/product/product/door-1", "{\"data\":{\"thingName\":\"door-1\",\"productType\":\"PRISANO\","
                + "\"shadow\":{\"connectionStatus\":\"ONLINE\",\"systemStatus\":{\"firmware\":\"1.2\",\"rssi\":-60}},"
                + "\"preferenceData\":{\"friendlyName\":\"Back door\",\"tz\":\"Europe/Oslo\"}}}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/door-1", "{\"data\":{\"thingName\":\"door-1\",\"productType\":\"PRISANO\","
                + "\"preferenceData\":{\"friendlyName\":\"Back door\",\"tz\":\"Europe/Oslo\"}}}");
        // Only pet-1 carries a tag.
        ApiStandIn.hold("petservice/pets", "{\"data\":[{\"petId\":\"pet-1\",\"profile\":{\"name\":\"Tom\",\"petType\":\"CAT\",\"breed\":[]},"
                + "\"tags\":[{\"tagId\":\"tag-1\",\"technology\":\"RENSATIX_KEY\"}]},"
                + "{\"petId\":\"pet-2\",\"profile\":{\"name\":\"Kit\",\"petType\":\"CAT\",\"breed\":[]}}]}");
        // The pet-product relation links pet-1 alone to door-1.
        ApiStandIn.hold("directoryservice/petProduct", "{\"data\":[{\"productType\":\"prisano\",\"petId\":\"pet-1\",\"relationType\":\"owner\",\"productId\":\"door-1\"}]}");

        ActCSDSettings pets = Robolectric.buildActivity(ActCSDSettings.class,
                ActCSDSettings.Companion.createIntent(context, door, "CONST_SCREEN_DOOR_SETTINGS_UNPAIR_PETS", null)).setup().get();
        Fragment petsScreen = pets.getSupportFragmentManager().getFragments().get(0);
        // Lists one door pet among the account's two pets.
        ApiStandIn.await("the door's pet among the pets", () -> ((app.prirobex.settings.PetsSettingsFragment) petsScreen).getCurrentPets().size() == 1
                && ((app.prirobex.settings.PetsSettingsFragment) petsScreen).getAdapterPets().size() == 2);
        assertEquals("pet-1", ((app.prirobex.settings.PetsSettingsFragment) petsScreen).getCurrentPets().get(0).getPetId());
        ((app.prirobex.settings.PetsSettingsFragment) petsScreen).onPetClicked(((app.prirobex.settings.PetsSettingsFragment) petsScreen).getCurrentPets().get(0));
        Intent keyDetails = shadowOf(pets).getNextStartedActivity();
        assertEquals("CONST_SCREEN_DOOR_KEY_DETAILS", keyDetails.getStringExtra("KEY_SCREEN"));

        ActCSDSettings dateTime = Robolectric.buildActivity(ActCSDSettings.class,
                ActCSDSettings.Companion.createIntent(context, door, "CONST_SCREEN_DOOR_SETTINGS_DATE_TIME", null)).setup().get();
        Fragment zone = dateTime.getSupportFragmentManager().getFragments().get(0);
        // The zone shown is the door's Oslo zone held in its preferences.
        ApiStandIn.await("the door's zone", () -> "Europe/Oslo".equals(((TextView) view(zone, R.id.tv_timezone)).getText().toString()));
        assertEquals(java.util.Arrays.asList("Time zone", "Europe/Oslo"), words(view(zone, R.id.mcv_timezone)));

        ActCSDSettings wifi = Robolectric.buildActivity(ActCSDSettings.class,
                ActCSDSettings.Companion.createIntent(context, door, "CONST_SCREEN_DOOR_SETTINGS_DOOR_WIFI", null)).setup().get();
        Fragment wifiScreen = wifi.getSupportFragmentManager().getFragments().get(0);
        // The change Wi-Fi button turns enabled once the door's details have loaded.
        ApiStandIn.await("the door's Wi-Fi", () -> view(wifiScreen, R.id.ll_btn_change_wifi).isEnabled());
        // With an rssi reported, the signal text is not "No data".
        assertTrue(((TextView) view(wifiScreen, R.id.signal_status_text_view)).getText().toString(),
                !((TextView) view(wifiScreen, R.id.signal_status_text_view)).getText().toString().equals("No data"));
    }

    /** J5 for a user with no stored pets: the pets screen's spinner gives way to the (empty) list. */
    @Test
    public void petsScreenOfAUserWithoutPetsShowsTheList() {
        // Both the account's pets and the pet-product relations are empty.
        ApiStandIn.hold("petservice/pets", "{\"data\":[]}");
        ApiStandIn.hold("directoryservice/petProduct", "{\"data\":[]}");
        ActCSDSettings pets = Robolectric.buildActivity(ActCSDSettings.class,
                ActCSDSettings.Companion.createIntent(context, door, "CONST_SCREEN_DOOR_SETTINGS_UNPAIR_PETS", null)).setup().get();
        Fragment petsScreen = pets.getSupportFragmentManager().getFragments().get(0);
        // The looper is run inside each check so that posted visibility changes apply.
        ApiStandIn.await("the pets list shown", () -> {
            idle();
            return view(petsScreen, R.id.rv_pets_list).getVisibility() == View.VISIBLE;
        });
        // The loading spinner is no longer shown.
        assertTrue(view(petsScreen, R.id.pb_loading_content).getVisibility() != View.VISIBLE);
    }

    /** J5: door details show the name; editing it sends the new name. */
    @Test
    public void settingsRenameTheDoor() {
        ActCSDSettings act = Robolectric.buildActivity(ActCSDSettings.class,
                ActCSDSettings.Companion.createIntent(context, door, "CONST_SCREEN_DOOR_SETTINGS_DOOR_DETAILS", null)).setup().get();
        idle();
        Fragment details = act.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Back door", ((TextView) view(details, R.id.tv_door_name)).getText().toString());
        assertEquals(java.util.Arrays.asList("Door name", "Back door"), words(view(details, R.id.rl_btn_door_name)));
        assertEquals(java.util.Arrays.asList("Power loss behavior"), words(view(details, R.id.cv_power_loss_behavior)));
        // A tap on the name row opens the name editor, and done sends the name.
        view(details, R.id.rl_btn_door_name).performClick();
        ((TextView) view(details, R.id.et_door)).setText("Garden door");
        view(details, R.id.btn_door_name_done).performClick();
        // The rename goes out as a preferences PATCH, as in the customise flow.
        ApiStandIn.Request sent = ApiStandIn.awaitRequest("PATCH", "prirobexservice/preferences/product/prisano/door-1");
        assertTrue(sent.body, sent.body.contains("\"friendlyName\":\"Garden door\""));
        // The backend's answer carries the door's new preferences: the details show the saved name.
        ApiStandIn.await("the saved name", () -> ((TextView) view(details, R.id.tv_door_name)).getText().toString().equals("Garden door"));
    }

    /** J3: on a smart door's tab (its schedules sheet closed), back leaves the dashboard, as the tab's back arrow says. */
    @Test
    public void backLeavesTheSmartDoorsDashboard() {
        // A second online door, BACK010, so this test's state does not mix with the earlier
        // door's.
        net.rensatix.platform.stubs.devices.DoorStandIn back = new net.rensatix.platform.stubs.devices.DoorStandIn(
                "BACK010", "02:AA:00:00:00:10", "2.1.0").online();
        String path = "prirobexservice/prisano/product/product/" + back.thingName();
        ApiStandIn.hold(path, "{\"data\":{\"thingName\":\"" + back.thingName() + "\",\"productType\":\"PRISANO\","
                + "\"shadow\":{\"state\":{\"reported\":{\"door\":{\"mode\":\"MANUAL_UNLOCKED\"},\"connectionStatus\":\"online\"}}},"
                + "\"preferenceData\":{\"friendlyName\":\"Garden door\",\"tz\":\"Europe/London\"}}}");
        ApiStandIn.hold("prirobexservice/preferences/product/prisano/" + back.thingName(), "{\"data\":{\"thingName\":\""
                + back.thingName() + "\",\"preferenceData\":{\"friendlyName\":\"Garden door\",\"tz\":\"Europe/London\"}}}");
        ActCSDDashboard act = Robolectric.buildActivity(ActCSDDashboard.class,
                ActCSDDashboard.Companion.createDashboardIntent(context, back.thingName(), null)).setup().get();
        // Waits for the shadow before the mode is switched, as in the held-door test.
        ApiStandIn.await("the door loaded", () -> act.getMProduct() != null && act.getMProduct().getShadow() != null);
        idle();
        act.getBinding().navigationBar.setSelectedItemId(R.id.nav_settings);
        idle();
        ((SettingsTabFragment) act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view)).getBinding().cvSmartMode.performClick();
        // The dashboard must have switched to smart mode.
        ApiStandIn.await("smart mode", () -> act.getDashboardViewModel().isPrisaNo());
        act.getBinding().navigationBar.setSelectedItemId(R.id.nav_details);
        idle();
        Fragment tab = act.getSupportFragmentManager().findFragmentById(R.id.nav_hosted_fragment_view);
        // A smart door's details tab is PrisaNoTabFragment, and it must be resumed so its back
        // arrow takes the tap.
        assertTrue(String.valueOf(tab), tab instanceof app.peltalin.PrisaNoTabFragment && tab.isResumed());
        view(tab, R.id.btn_back).performClick();
        idle();
        // The back arrow finishes the dashboard itself.
        assertTrue("back leaves the dashboard", act.isFinishing());
    }
}
