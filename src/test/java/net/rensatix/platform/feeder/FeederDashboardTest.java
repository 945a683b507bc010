/*
 * Drives the feeder dashboard and the meal schedule editor under Robolectric against ApiStandIn,
 * which answers the app's requests with the JSON each test holds for a path and records what the
 * app sends. Each test builds an activity from an intent, runs the main looper with idle(), then
 * waits with ApiStandIn.await until a view reflects the held data before it asserts on view
 * bindings. Outgoing requests are read back with awaitRequest or requests() and checked by body or
 * by count. The helpers text and icon read rows of a laid-out RecyclerView, and open builds the
 * schedule editor for a new or an existing meal.
 */
package net.rensatix.platform.feeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.base2.DashboardIntentFactory;
import app.fragment.hilt.SelreTraFragment;
import app.fragment.hilt.SelreTraFragment2;
import app.prefs.AppPreferences;
import app.selretra.ScheduleIntents;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard;
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feeder dashboard (I2) and the meal schedule editor (I3). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class FeederDashboardTest {
    /**
     * Application context from ApplicationProvider, used to build launch intents and to read
     * string resources such as add_meals.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Runs before each test, so every test can hold responses and read requests with a user
     * already signed in.
     */
    @Before
    public void signIn() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
    }

    @Test
    public void dashboardShowsTheNextMealAndFeedNowSendsTheAmount() {
        // One feeder whose thing name, feeder1, matches the launch intent below; the held paths
        // carry no leading slash.
        ApiStandIn.hold("selretraservice/feeders", "[{\"thing_name\":\"feeder1\",\"settings\":{\"friendly_name\":\"Kitchen\","
                + "\"paused\":false,\"slow_feed\":false,\"child_lock\":false,\"notify_on_feed\":true,"
                + "\"notify_on_connection_state_change\":true,\"notify_on_low_food\":true,\"notify_on_empty_food\":true,"
                + "\"notify_on_error\":true,\"timezone\":\"\"}}]");
        // Two meals at the ends of the day: at any time before 23:59 the 23:59 meal, amount 3, is
        // the next one. The other tests show amounts as eighths of a cup (2 is 1/4, 3 is 3/8, 4 is
        // 1/2), so 3 gives the "3/8 cup" awaited below.
        ApiStandIn.hold("selretraservice/feeders/feeder1/schedules", "[{\"id\":1,\"time\":\"00:00\",\"amount\":1},{\"id\":2,\"time\":\"23:59\",\"amount\":3}]");
        // createLaunchIntent is called statically with a new factory as its first argument; the
        // product type and thing name pick the feeder whose held data the dashboard loads.
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.SELRETRA, "feeder1");
        // setup() takes the activity through create, start and resume until it is visible, so its
        // first fragment is already attached.
        ActSmfDashboard dashboard = Robolectric.buildActivity(ActSmfDashboard.class, intent).setup().get();
        idle();
        // The container holds the current tab's fragment; on launch that is the SelreTraFragment
        // feed screen.
        SelreTraFragment feed = (SelreTraFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.containerViewId);
        // The next meal is the first stored one still to come today (23:59), else the day's first.
        ApiStandIn.await("the next meal", () -> feed.getBinding().tvNextMeal.getText().toString().contains("3/8 cup"));
        // A second idle after the text appears lets work posted after it run, such as the alpha
        // the next assertion reads.
        idle();
        assertEquals("Schedule, Food and Controls are drawn", 1f, feed.getBinding().tlBottomContainer.getAlpha(), 0f);
        assertTrue("the feed now button shows", feed.getBinding().btnFeedNowAction.isShown());
        // The feed-now button opens llFeedAmountPicker; inside it feedMinus is the button that
        // feeds, as its "Feed now" description shows.
        feed.getBinding().btnFeedNowAction.performClick();
        assertEquals(View.VISIBLE, feed.getBinding().llFeedAmountPicker.getVisibility());
        assertEquals("Feed now", feed.getBinding().feedMinus.getContentDescription());
        assertTrue("the feed button's image", feed.getBinding().feedMinus.getDrawable() != null);
        // Tapping without changing the picker sends its starting amount, 1, to the meals path.
        feed.getBinding().feedMinus.performClick();
        String body = ApiStandIn.awaitRequest("POST", "selretraservice/feeders/feeder1/meals").body;
        assertTrue(body, body.contains("\"amount\":1"));

        // Switching tab replaces the container's fragment, so the schedule fragment is looked up
        // again instead of reusing feed.
        dashboard.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_schedule);
        idle();
        dashboard.getSupportFragmentManager().findFragmentById(R.id.containerViewId).requireView()
                .findViewById(R.id.btnScheduleAdd).performClick();
        idle();
        // The add button starts ActSmfSchedule as a new activity; getNextStartedActivity returns
        // that intent, and the thing name travels in the CONST_THING_NAME extra.
        Intent editor = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ActSmfSchedule.class.getName(), editor.getComponent().getClassName());
        assertEquals("feeder1", editor.getStringExtra("CONST_THING_NAME"));
    }

    /** Seen offline, the feeder is online when its dashboard opens again: the stored offline state shows first, then the feed button loses its offline mark and grey. */
    @Test
    public void feederBackOnlineLosesTheOfflineMark() {
        // %d takes connection_status: the test fills in 0 for the first launch and 2 for the
        // second, the value the later await checks.
        String feeder = "[{\"thing_name\":\"feeder1\",\"connection_status\":%d,\"settings\":{\"friendly_name\":\"Kitchen\","
                + "\"paused\":false,\"slow_feed\":false,\"child_lock\":false,\"notify_on_feed\":true,"
                + "\"notify_on_connection_state_change\":true,\"notify_on_low_food\":true,\"notify_on_empty_food\":true,"
                + "\"notify_on_error\":true,\"timezone\":\"\"}}]";
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.SELRETRA, "feeder1");
        ApiStandIn.hold("selretraservice/feeders", String.format(feeder, 0));
        // First dashboard, built while the feeder is held with status 0; awaiting the visible
        // offline label makes sure this state has been seen before the held response changes.
        SelreTraFragment offline = (SelreTraFragment) Robolectric.buildActivity(ActSmfDashboard.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.containerViewId);
        ApiStandIn.await("the feeder offline", () -> offline.getBinding().tvOfflineStatus.getVisibility() == View.VISIBLE);
        // Holding the same path again replaces its response, so only dashboards built after this
        // get status 2.
        ApiStandIn.hold("selretraservice/feeders", String.format(feeder, 2));
        SelreTraFragment online = (SelreTraFragment) Robolectric.buildActivity(ActSmfDashboard.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.containerViewId);
        // Waits on the product's status rather than on the label, since the stored offline state
        // is drawn first and the label is hidden only after the fresh list arrives.
        ApiStandIn.await("the feeder online", () -> online.getSelreTraProduct() != null && online.getSelreTraProduct().getConnectionStatus() == 2);
        idle();
        assertTrue(online.getBinding().tvOfflineStatus.getVisibility() != View.VISIBLE);
        // A null tint list on the feed button icon means no grey tint is applied to it.
        assertEquals(null, androidx.core.widget.ImageViewCompat.getImageTintList(online.getBinding().ivFeedButtonIcon));
    }

    /** The schedule tab observes (and so fetches) the feeder's meals once; the app coming back to the front adds no observer. */
    @Test
    public void scheduleTabObservesTheMealsOnceThoughResumed() {
        // Only the meals are held; the test counts the GET requests for them and does not look at
        // what the tab draws.
        ApiStandIn.hold("selretraservice/feeders/feeder1/schedules", "[{\"id\":1,\"time\":\"08:00\",\"amount\":1},{\"id\":2,\"time\":\"18:00\",\"amount\":2}]");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.SELRETRA, "feeder1");
        // The controller is kept so the same activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<ActSmfDashboard> controller = Robolectric.buildActivity(ActSmfDashboard.class, intent).setup();
        controller.get().getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_schedule);
        idle();
        // Counts GETs of the schedules path; recorded paths begin with a slash, unlike the keys
        // given to hold.
        java.util.function.LongSupplier fetches = () -> ApiStandIn.requests().stream()
                .filter(r -> r.method.equals("GET") && r.path.equals("/selretraservice/feeders/feeder1/schedules")).count();
        ApiStandIn.await("the schedule fetched", () -> fetches.getAsLong() > 0);
        // The count after the first fetch is the baseline; each pause and resume below puts the
        // app in the background and back, and an observer added on resume would fetch again and
        // raise the count.
        long before = fetches.getAsLong();
        controller.pause().resume();
        controller.pause().resume();
        idle();
        assertEquals(before, fetches.getAsLong());
    }

    @Test
    public void messagesTabListsEachDaysMessagesUnderItsDate() {
        // The feeder as the service sends it: the app's parser reads every settings field (a partial one fails the whole list).
        ApiStandIn.hold("selretraservice/feeders", "[{\"thing_name\":\"feeder1\",\"settings\":{\"friendly_name\":\"Kitchen\","
                + "\"paused\":false,\"slow_feed\":false,\"child_lock\":false,\"notify_on_feed\":true,"
                + "\"notify_on_connection_state_change\":true,\"notify_on_low_food\":true,\"notify_on_empty_food\":true,"
                + "\"notify_on_error\":true,\"timezone\":\"UTC\"}}]");
        // Yesterday's scheduled meal, today's low hopper and a meal from the feeder's button (the days as the feeder's zone, UTC, has them now).
        LocalDate today = LocalDate.now(ZoneOffset.UTC), yesterday = today.minusDays(1);
        // Three messages on two UTC days, built by joining LocalDate's ISO text with a time, e.g.
        // yesterday + "T08:00:00.000Z": yesterday's scheduled meal of amount 2, today's hopper low
        // at 07:30 and today's button meal of amount 3 at 08:00.
        ApiStandIn.hold("selretraservice/feeders/feeder1/messages", "[{\"message_type\":\"FEED_DONE\",\"payload\":{\"time\":\"" + yesterday + "T08:00:00.000Z\","
                + "\"amount\":2,\"source\":\"schedule\",\"isFoodLow\":0}},{\"message_type\":\"HOPPER_LOW\",\"payload\":{\"time\":\"" + today + "T07:30:00.000Z\"}},"
                + "{\"message_type\":\"FEED_DONE\",\"payload\":{\"time\":\"" + today + "T08:00:00.000Z\",\"amount\":3,\"source\":\"button\",\"isFoodLow\":0}}]");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.SELRETRA, "feeder1");
        ActSmfDashboard dashboard = Robolectric.buildActivity(ActSmfDashboard.class, intent).setup().get();
        // The activity tab puts SelreTraFragment2, which holds the message list, in the container.
        dashboard.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_activity);
        idle();
        RecyclerView list = ((SelreTraFragment2) dashboard.getSupportFragmentManager().findFragmentById(R.id.containerViewId)).getBinding().rvSelreTraActivity;
        // Newest first: today's header and its two messages, then yesterday's header and its meal.
        ApiStandIn.await("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // A height above zero shows the feeder's time zone line was laid out below the list and
        // not squeezed out by it.
        assertTrue("the feeder's date has room under the list", ((SelreTraFragment2) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.containerViewId)).getBinding().tvFeederTimeZone.getHeight() > 0);
        // Measuring and laying the list out at 1080 by 1920 makes it bind rows as child views,
        // which text and icon read by index; the five rows start at the top, so index and row
        // match.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Rows run newest first: 0 today's header, 1 the 08:00 button meal, 2 the 07:30 hopper
        // low, 3 yesterday's header, 4 yesterday's scheduled meal. A header for yesterday reads
        // "Yesterday" then the date as MM/dd.
        assertEquals("Yesterday " + yesterday.format(DateTimeFormatter.ofPattern("MM/dd")), text(list, 3, R.id.primary_8));
        // Each message under its kind's title, text and icon; a meal's kind is where it came from.
        assertEquals("Meal served | A meal was served with the button. 3/8 cup", text(list, 1, R.id.tv_event_title) + " | " + text(list, 1, R.id.tv_event_description));
        // The hopper message sits below the button meal because 07:30 is earlier than 08:00 on the
        // same day.
        assertEquals("Hopper low | The hopper is low on food.", text(list, 2, R.id.tv_event_title) + " | " + text(list, 2, R.id.tv_event_description));
        assertEquals("Meal served | A scheduled meal was served. 1/4 cup", text(list, 4, R.id.tv_event_title) + " | " + text(list, 4, R.id.tv_event_description));
        assertEquals(R.drawable.ic_done, icon(list, 1));
        assertEquals(R.drawable.ic_selretra_hopper, icon(list, 2));
    }

    /**
     * Finds the view with the given id inside the row's child view and returns its text; the cast
     * fails if that id is not a TextView in the row.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the resource id the row's icon was loaded from, so the caller can
     * compare it with R.drawable ids.
     */
    private static int icon(RecyclerView list, int row) {
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.iv_act_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mealEditorAddsANewMealAndUpdatesAnExistingOne() {
        // A new meal starts at the feeder's default amount (a picker index the feeder home stores).
        AppPreferences.preferences().edit().putInt("PREF_SMF_PRODUCT_DEFAULT_FEED_AMOUNT_feeder1", 2).commit();
        // Before this, the default amount is stored with commit(), which writes at once, so the
        // editor reads 2 when it opens; a null meal opens the add mode, with the add_meals title
        // and no remove button.
        ActSmfSchedule add = open(null);
        assertEquals(context.getString(R.string.add_meals), add.getBinding().toolbarTitle.getText().toString());
        assertTrue(add.getBinding().btnScheduleRemove.getVisibility() != View.VISIBLE);
        add.getBinding().amountContainer.performClick();
        // The picker value is one below the amount sent: 3 set here shows as "1/2 cup" and goes
        // out as amount 4.
        assertEquals(2, add.getBinding().amountPicker.getValue());
        add.getBinding().amountPicker.setValue(3);
        add.getBinding().amountDone.performClick();
        assertEquals("1/2 cup", add.getBinding().scheduleAmount.getText().toString());
        add.getBinding().timeViewContainer.performClick();
        // Hours 7, minutes 5 and meridian 1 come out as "19:05" in the POST body, so meridian 1 is
        // the afternoon half of a 12-hour clock.
        add.getBinding().timePicker.getBinding().npHours.setValue(7);
        add.getBinding().timePicker.getBinding().npMins.setValue(5);
        add.getBinding().timePicker.getBinding().npMeridian.setValue(1);
        add.getBinding().doneButton.performClick();
        add.getBinding().submitButton.performClick();
        String body = ApiStandIn.awaitRequest("POST", "selretraservice/feeders/feeder1/schedules").body;
        assertTrue(body, body.contains("\"time\":\"19:05\"") && body.contains("\"amount\":4"));
        // After its POST the editor finishes itself with RESULT_OK.
        ApiStandIn.await("the editor closing", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // An existing meal, id 7 at 08:30 with amount 2, opens in edit mode with the remove
        // button; submitting it unchanged sends a PUT to schedules/7 with the same time and
        // amount.
        ActSmfSchedule edit = open(new PsSelreTraSchedule(7, "08:30", 2, "feeder1"));
        assertEquals("1/4 cup", edit.getBinding().scheduleAmount.getText().toString());
        assertEquals(View.VISIBLE, edit.getBinding().btnScheduleRemove.getVisibility());
        edit.getBinding().submitButton.performClick();
        body = ApiStandIn.awaitRequest("PUT", "selretraservice/feeders/feeder1/schedules/7").body;
        assertTrue(body, body.contains("\"time\":\"08:30\"") && body.contains("\"amount\":2"));
    }

    private ActSmfSchedule open(PsSelreTraSchedule meal) {
        // The editor gets thing name feeder1, the UTC zone and the meal, where null means a new
        // meal.
        Intent intent = ScheduleIntents.createScheduleIntent(context, "feeder1", TimeZone.getTimeZone("UTC"), meal);
        ActSmfSchedule editor = Robolectric.buildActivity(ActSmfSchedule.class, intent).setup().get();
        idle();
        return editor;
    }

    private static void idle() {
        // Moves the main looper's clock one second ahead and runs the tasks due by then; tasks
        // posted with a longer delay stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A message that comes without a payload (no time) is left out; the feeder's other messages are still listed. */
    @Test
    public void aMessageWithoutPayloadLeavesTheOthersListed() {
        ApiStandIn.hold("selretraservice/feeders", "[{\"thing_name\":\"feeder1\",\"settings\":{\"friendly_name\":\"Kitchen\","
                + "\"paused\":false,\"slow_feed\":false,\"child_lock\":false,\"notify_on_feed\":true,"
                + "\"notify_on_connection_state_change\":true,\"notify_on_low_food\":true,\"notify_on_empty_food\":true,"
                + "\"notify_on_error\":true,\"timezone\":\"UTC\"}}]");
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        // The first message has only a type and no payload; the second is today's button meal. The
        // awaited count of 2 is today's header plus that meal, so the first message adds neither a
        // row nor a header.
        ApiStandIn.hold("selretraservice/feeders/feeder1/messages", "[{\"message_type\":\"FOOD_LOW\"},{\"message_type\":\"FEED_DONE\",\"payload\":{\"time\":\""
                + today + "T08:00:00.000Z\",\"amount\":3,\"source\":\"button\",\"isFoodLow\":0}}]");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.SELRETRA, "feeder1");
        ActSmfDashboard dashboard = Robolectric.buildActivity(ActSmfDashboard.class, intent).setup().get();
        dashboard.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_activity);
        idle();
        RecyclerView list = ((SelreTraFragment2) dashboard.getSupportFragmentManager().findFragmentById(R.id.containerViewId)).getBinding().rvSelreTraActivity;
        // Today's header and its meal.
        ApiStandIn.await("the meal listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}
