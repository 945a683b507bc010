/*
 * Robolectric tests that start ActSmfSettings on one screen for feeder1 and check two things: what
 * each screen shows from the feeder list held in ApiStandIn, and which request a change sends.
 * Every test goes through open, which builds the activity from ActSmfSettings.createIntent and
 * idles the main looper for a second. The fragment is then found by the same string that named the
 * screen. Values come from requests, so tests wait with ApiStandIn.await or awaitRequest rather
 * than idling again. The notifications test holds its own feeder list at the same path before it
 * opens a screen.
 */
package net.rensatix.platform.feeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;
import app.pelvetec.NotificationsSettingsFragment;
import app.pelvetec.PetLockSettingsFragment;
import app.pelvetec.SmfTimeZoneFragment;
import app.ui.binding.FragSmfSettingsTimeZoneBinding;
import java.time.Duration;
import net.rensatix.platform.R;
import net.rensatix.platform.databinding.FragSmfSettingsNotificationsBinding;
import net.rensatix.platform.stubs.ShadowCognitoEndpoint;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.selretra.settings.ActSmfSettings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Feeder settings (I4): each screen that the dashboard's settings tab opens in ActSmfSettings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCognitoEndpoint.class)
public class FeederSettingsTest {
    /**
     * Application context from the runner, used both to build the intents and to resolve the
     * string resources that toolbar titles are compared against.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() {
        // start comes first, so the requests a test later counts or searches are only its own, not
        // those of an earlier test in the same JVM.
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        // child_lock true is the state the lock test waits to see checked, and timezone is the
        // zone the time-zone test expects in its row.
        ApiStandIn.hold("selretraservice/feeders", "[{\"thing_name\":\"feeder1\",\"settings\":{\"friendly_name\":\"Kitchen\","
                + "\"paused\":false,\"slow_feed\":false,\"child_lock\":true,\"notify_on_feed\":true,"
                + "\"notify_on_connection_state_change\":true,\"notify_on_low_food\":true,\"notify_on_empty_food\":true,"
                + "\"notify_on_error\":true,\"timezone\":\"Europe/Berlin\"}}]");
    }

    @Test
    public void petLockShowsTheFeedersLockAndSendsTheChange() {
        // The screen constant is also the fragment tag looked up below, so the two strings must
        // stay equal.
        ActSmfSettings host = open("CONST_SCREEN_SETTINGS_SELRETRA_LOCK");
        assertEquals(context.getString(R.string.act_smf_settings_string3), host.getBinding().toolbarTitle.getText().toString());
        PetLockSettingsFragment lock = (PetLockSettingsFragment) host.getSupportFragmentManager()
                .findFragmentByTag("CONST_SCREEN_SETTINGS_SELRETRA_LOCK");
        SwitchCompat allowLocking = lock.getBinding().btnAllowLocking;
        // The click happens only after the switch shows the held child_lock true, so it turns the
        // lock off; that is why the PUT body must carry false.
        ApiStandIn.await("the feeder's lock", allowLocking::isChecked);
        allowLocking.performClick();
        // awaitRequest returns the recorded PUT to the child_lock path. Its body is passed as the
        // assertion message, so a failure prints what was sent.
        String body = ApiStandIn.awaitRequest("PUT", "selretraservice/feeders/feeder1/settings/child_lock").body;
        assertTrue(body, body.contains("\"value\":false"));
    }

    @Test
    public void notificationSwitchesShowTheFeedersAlertsAndEachToggleSendsThemAll() {
        // This list adds battery, connection, diagnostics and feeder alert groups to the same
        // settings. The switches must show these values, and every PUT must repeat them except the
        // toggled field.
        ApiStandIn.hold("selretraservice/feeders", "[{\"thing_name\":\"feeder1\",\"battery\":{\"lowBatteryAlerts\":true,"
                + "\"lowBatteryLevelAlert\":false},\"connection\":{\"internetAlarm\":true},\"diagnostics\":{\"alerting\":false},"
                + "\"feeder\":{\"jamAlert\":true},\"settings\":{\"friendly_name\":\"Kitchen\",\"paused\":false,\"slow_feed\":false,"
                + "\"child_lock\":true,\"notify_on_feed\":true,\"notify_on_connection_state_change\":true,\"notify_on_low_food\":true,"
                + "\"notify_on_empty_food\":true,\"notify_on_error\":true,\"timezone\":\"Europe/Berlin\"}}]");
        FragSmfSettingsNotificationsBinding shown = notifications();
        // lowBatteryAlerts is true, so btnBatteryStatus turning checked marks the alerts as
        // applied before the other four switches are read.
        ApiStandIn.await("the feeder's alerts", shown.btnBatteryStatus::isChecked);
        // The expected order follows the held values: lowBatteryLevelAlert false, internetAlarm
        // true, alerting false, jamAlert true.
        assertEquals("false true false true", shown.btnBatteryWarning.isChecked() + " " + shown.btnWifiStatus.isChecked() + " "
                + shown.btnDiagnostics.isChecked() + " " + shown.btnJamAlert.isChecked());
        // One toggle must PUT all four groups, with only diagnostics' alerting flipped to true.
        shown.btnDiagnostics.performClick();
        awaitSettings("{\"lowBatteryAlerts\":true,\"lowBatteryLevelAlert\":false}", "{\"internetAlarm\":true}", "{\"alerting\":true}", "{\"jamAlert\":true}");
        // The second PUT keeps alerting true from the first toggle and flips jamAlert to false.
        // This shows the fragment sends its current switches, not the values it loaded.
        shown.btnJamAlert.performClick();
        awaitSettings("{\"lowBatteryAlerts\":true,\"lowBatteryLevelAlert\":false}", "{\"internetAlarm\":true}", "{\"alerting\":true}", "{\"jamAlert\":false}");
        // One PUT per click: loading the screen and binding the switches must not send any.
        assertEquals("the two toggles are sent, not the switches as loaded", 2, ApiStandIn.requests().stream()
                .filter(r -> r.method.equals("PUT") && r.path.endsWith("/settings/notifications")).count());

        // Opened again: the switches show what the feeder now holds.
        FragSmfSettingsNotificationsBinding again = notifications();
        // Diagnostics turns checked only once the reload is applied. The rest then match the last
        // PUT: battery status true, warning false, wifi true, jam false.
        ApiStandIn.await("the held alerts", again.btnDiagnostics::isChecked);
        assertEquals("true false true false", again.btnBatteryStatus.isChecked() + " " + again.btnBatteryWarning.isChecked() + " "
                + again.btnWifiStatus.isChecked() + " " + again.btnJamAlert.isChecked());
    }

    @Test
    public void timeZoneRowShowsItsTitleAndZoneAndATapOpensTheZoneList() {
        ActSmfSettings host = open("CONST_SCREEN_SETTINGS_SELRETRA_TIME_ZONE");
        FragSmfSettingsTimeZoneBinding shown = ((SmfTimeZoneFragment) host.getSupportFragmentManager()
                .findFragmentByTag("CONST_SCREEN_SETTINGS_SELRETRA_TIME_ZONE")).getBinding();
        // The row's text fills in only after the feeder's timezone loads, so the exact-string
        // check below waits on it first.
        ApiStandIn.await("the feeder's zone", () -> words(shown.rlBtnSelectZone).contains("Europe/Berlin"));
        // words puts a space after each text, giving "Time zone Europe/Berlin " for the row's two
        // texts; trim drops the trailing space.
        assertEquals("Time zone Europe/Berlin", words(shown.rlBtnSelectZone).trim());
        shown.rlBtnSelectZone.performClick();
        // Idling a second lets the click's fragment and layout work run before visibility, title
        // and height are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, shown.rvTimeZoneList.getVisibility());
        assertEquals(context.getString(R.string.t_EDIT_ZONE), host.getBinding().toolbarTitle.getText().toString());
        // A height above zero shows the toolbar was laid out while the list is showing.
        assertTrue("the screen's title has room over the zone list", host.getBinding().toolbarTitle.getHeight() > 0);
    }

    /** The words a view shows: its texts, in order. */
    private static String words(View view) {
        // A TextView ends the recursion with its text plus one space, so the joined texts stay
        // apart.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        // The loop's condition tests for ViewGroup on each pass, so a view that is neither a
        // TextView nor a group yields an empty string. Children are visited depth-first in child
        // order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(words(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private FragSmfSettingsNotificationsBinding notifications() {
        // Each call builds a new activity, so the second call in the notifications test gets a
        // fresh fragment that loads the alerts again.
        ActSmfSettings host = open("CONST_SCREEN_SETTINGS_SELRETRA_NOTIFICATIONS");
        return ((NotificationsSettingsFragment) host.getSupportFragmentManager()
                .findFragmentByTag("CONST_SCREEN_SETTINGS_SELRETRA_NOTIFICATIONS")).getBinding();
    }

    /** Waits for a PUT of the feeder's notification settings that carries all four alert groups with these values. */
    private static void awaitSettings(String battery, String connection, String diagnostics, String feeder) {
        // The match is a plain substring of the body, so the groups must appear in exactly this
        // key order with no whitespace; reordered keys would not match.
        String whole = "\"battery\":" + battery + ",\"connection\":" + connection + ",\"diagnostics\":" + diagnostics + ",\"feeder\":" + feeder;
        // anyMatch searches every recorded request, so an earlier PUT with the same values also
        // ends the wait; the test's count check guards against extra PUTs.
        ApiStandIn.await("the alerts " + whole, () -> ApiStandIn.requests().stream().anyMatch(r -> r.method.equals("PUT")
                && r.path.endsWith("/feeders/feeder1/settings/notifications") && r.body.contains(whole)));
    }

    private ActSmfSettings open(String screen) {
        // feeder1 is the thing_name of the held feeder, and the screen string picks which fragment
        // the host shows.
        Intent intent = ActSmfSettings.createIntent(context, "feeder1", screen);
        // setup runs create, start and resume, so the fragment exists on return; its data may
        // still be pending until the idle below.
        ActSmfSettings host = Robolectric.buildActivity(ActSmfSettings.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return host;
    }
}
