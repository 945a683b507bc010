package net.rensatix.platform.litter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    private static final String THING = "scf-thing-1";
    private final Context context = ApplicationProvider.getApplicationContext();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown; shown: " + activity.getSupportFragmentManager().getFragments());
    }

    /** G1: intro, Wi-Fi info, a typed network; with the backend's provisioning address but no litter box connected over BLE, the error step follows. */
    @Test
    public void onboardingWalksFromIntroToTheWifiStepAndReportsTheFailedJoin() {
        ApiStandIn.start();
        ApiStandIn.signIn("ann@example.com");
        ActScfOnboarding onboarding = Robolectric.buildActivity(ActScfOnboarding.class,
                new Intent(context, ActScfOnboarding.class)).setup().get();
        shown(onboarding, IntroOnboardFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
        shown(onboarding, ScfObIntroFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
        WifiPasswordFragment wifi = shown(onboarding, WifiPasswordFragment.class);
        TextView continueButton = wifi.requireView().findViewById(R.id.btn_continue);
        ((EditText) wifi.requireView().findViewById(R.id.et_wifi_ssid)).setText("Home");
        assertFalse(continueButton.isEnabled());
        ((EditText) wifi.requireView().findViewById(R.id.et_wifi_password)).setText("secret12");
        assertTrue(continueButton.isEnabled());
        ApiStandIn.awaitRequest("POST", "sfprovisioningservice/url");
        ApiStandIn.await("the provisioning address held", () -> wifi.getViewModel().provisioningData.getValue() instanceof Right);
        continueButton.performClick();
        shown(onboarding, ErrorConnectingFragment.class);
    }

    /** G2: the newer onboarding opens on its setup start; once the device is ready to use, its dashboard opens. */
    @Test
    public void newerOnboardingOpensTheDashboardOfTheProvisionedLitterBox() {
        ProductsDaoImpl dao = (ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao();
        dao.saveProduct(new Gson().fromJson("{\"thingName\":\"" + THING + "\",\"friendlyName\":\"Hall box\"}", PsProduct.class));
        ActBelneLixOnboarding onboarding = Robolectric.buildActivity(ActBelneLixOnboarding.class,
                new Intent(context, ActBelneLixOnboarding.class)).setup().get();
        shown(onboarding, IntroOnboardFragment.class);
        onboarding.getViewModel().eventName = THING;
        onboarding.getViewModel().mutableConnectionState.setValue(new Pair<>(ProvisioningState.READY_TO_USE, new Right(true)));
        ApiStandIn.await("the dashboard opens", onboarding::isFinishing);
        Intent started = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(ActScfDashboard.class.getName(), started.getComponent().getClassName());
        assertEquals(THING, started.getStringExtra("CONST_THING_NAME"));
        assertTrue(onboarding.isFinishing());
    }

    /** G3: the dashboard the product list opens shows the activity tab, and each bottom tab its screen. */
    @Test
    public void dashboardShowsEachTabOfTheLitterBox() {
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.BELNELIX, THING);
        ActScfDashboard dashboard = Robolectric.buildActivity(ActScfDashboard.class, intent).setup().get();
        assertEquals(THING, shown(dashboard, ScfTabFragment.class).requireArguments().getString("CONST_THING_NAME"));
        assertEquals(context.getString(R.string.belnelix_activity), dashboard.getBinding().toolbarTitle.getText().toString());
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
        ApiStandIn.hold("sfproductservice/product/" + THING, "{\"data\":[{\"thingName\":\"" + THING + "\",\"shadow\":{\"timestamp\":1,"
                + "\"version\":1,\"state\":{\"reported\":{\"rakeCount\":14,\"connectionStatus\":\"online\"}}}}]}");
        ApiStandIn.hold("sfproductservice/product/" + THING + "/rake-count/daily", "{\"data\":{\"rakes\":[{\"date\":\"2026-12-14\",\"thingName\":\""
                + THING + "\",\"value\":9},{\"date\":\"2026-12-15\",\"thingName\":\"" + THING + "\",\"value\":14}]}}");
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.BELNELIX, THING);
        ActScfDashboard dashboard = Robolectric.buildActivity(ActScfDashboard.class, intent).setup().get();
        dashboard.getBinding().navigationBar.setSelectedItemId(R.id.action_rake);
        ScfRakeCountFragment rake = shown(dashboard, ScfRakeCountFragment.class);
        ApiStandIn.await("the reported count", () -> rake.getBinding().tvRakeCount.getText().toString().equals("14"));
        assertEquals("23", rake.getBinding().tvRakeCountSmall.getText().toString());
        rake.getBinding().btnRakeNow.performClick();
        idle();
        // Android reports the phone's network: the rake goes out while it has one.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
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
        ApiStandIn.hold("sfreminderservice/reminder/" + THING + "/patch", "{\"data\":{}}");
        ProductsDaoImpl dao = (ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao();
        ArrayList<PsModelReminder> reminders = new ArrayList<>();
        reminders.add(new PsModelReminder(THING + "dayOf", THING, 7, "", "dayOf", "", "", "08:30", "", false));
        reminders.add(new PsModelReminder(THING + "early", THING, 2, "", "early", "", "", "08:30", "", false));
        dao.saveReminders(reminders);
        ActScfRemindersEdit edit = Robolectric.buildActivity(ActScfRemindersEdit.class,
                new Intent(context, ActScfRemindersEdit.class).putExtra("CONST_THING_NAME", THING)).setup().get();
        idle();
        assertEquals(edit.getResources().getQuantityString(R.plurals.reminder_frequency, 7, 7),
                edit.getBinding().tvSelectedReminderFrequency.getText().toString());
        assertEquals(2, edit.getSelectedDayEarlyWarning());
        edit.getBinding().rlContainerReminderFrequency.performClick();
        idle();
        assertEquals(7, edit.getBinding().frequencyPicker.getValue());
        edit.getBinding().frequencyPicker.setValue(10);
        edit.getBinding().tvBtnDoneReminderFrequency.performClick();
        assertEquals(edit.getResources().getQuantityString(R.plurals.reminder_frequency, 10, 10),
                edit.getBinding().tvSelectedReminderFrequency.getText().toString());
        edit.getBinding().tvBtnToolbarSave.performClick();
        ApiStandIn.await("the editor closes", edit::isFinishing);
        String bodies = ApiStandIn.requests().toString() + "";
        for (ApiStandIn.Request request : ApiStandIn.requests()) bodies += request.method + " " + request.body;
        assertTrue(bodies, bodies.contains("PATCH {\"thingName\":\"" + THING + "\",\"reminderType\":\"dayOf\"")
                && bodies.contains("\"counter\":10,\"counterType\":\"days\",\"time\":\"08:30\""));
        // Opened again on reminders whose time the server has not set yet: Save first asks for a time.
        reminders.clear();
        reminders.add(new PsModelReminder(THING + "dayOf", THING, 3, "", "dayOf", "", "", "", "", false));
        dao.saveReminders(reminders);
        ActScfRemindersEdit again = Robolectric.buildActivity(ActScfRemindersEdit.class,
                new Intent(context, ActScfRemindersEdit.class).putExtra("CONST_THING_NAME", THING)).setup().get();
        idle();
        assertEquals("", again.getBinding().tvSelectedDayTimeEarlyWarning.getText().toString());
        again.getBinding().tvBtnToolbarSave.performClick();
        idle();
        assertEquals(context.getString(R.string.no_reminder_types_msg), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        again.getBinding().llContainerDayTimeEarlyWarning.performClick();
        idle();
        again.getBinding().npTimeEarlyPicker.getBinding().npHours.setValue(7);
        again.getBinding().npTimeEarlyPicker.getBinding().npMins.setValue(45);
        again.getBinding().npTimeEarlyPicker.getBinding().npMeridian.setValue(0);
        again.getBinding().tvBtnDoneDayTimeEarlyWarning.performClick();
        Thread.sleep(600); // Save lets one tap through per half second
        again.getBinding().tvBtnToolbarSave.performClick();
        ApiStandIn.await("the editor closes", again::isFinishing);
        assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.body.contains("\"dayOf\"") && r.body.contains("\"time\":\"07:45\"")));
    }

    /** G5: the settings tab's rows open ActSettings on the litter box's own screens (rake timer with its delay). */
    @Test
    public void settingsTabRowsOpenTheLitterBoxSettingsScreens() {
        ((ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao()).saveProduct(new Gson().fromJson(
                "{\"thingName\":\"" + THING + "\",\"rakeDelayTime\":7,\"connectionStatus\":\"online\"}", PsProduct.class));
        Intent intent = DashboardIntentFactory.createLaunchIntent(new DashboardIntentFactory(), context, PsProductType.BELNELIX, THING)
                .putExtra("args_selected_tab", R.id.action_settings);
        ActScfDashboard dashboard = Robolectric.buildActivity(ActScfDashboard.class, intent).setup().get();
        SettingsTabFragment tab = shown(dashboard, SettingsTabFragment.class);
        int[] rows = {R.id.mcv_litter_box_details, R.id.mcv_notifications, R.id.mcv_wifi_network, R.id.mcv_rake_timer};
        Class<?>[] screens = {ScfSettingsFragment.class, ScfNotificationsFragment.class, ScfWifiFragment.class, RakeTimeoutFragment.class};
        Fragment screen = null;
        for (int i = 0; i < rows.length; i++) {
            tab.requireView().findViewById(rows[i]).performClick();
            idle();
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(ActSettings.class.getName(), started.getComponent().getClassName());
            ActSettings settings = Robolectric.buildActivity(ActSettings.class, started).setup().get();
            screen = shown(settings, (Class<? extends Fragment>) screens[i]);
            assertEquals(THING, screen.requireArguments().getString("CONST_THING_NAME"));
        }
        assertEquals(7, screen.requireArguments().getInt("ARGS_RAKE_TIMEOUT"));
    }
}
