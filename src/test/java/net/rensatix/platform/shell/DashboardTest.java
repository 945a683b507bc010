/*
 * Robolectric tests of the multi-product home screen and of one token step used by it. The two
 * screen tests put a fixed ANDROID_ID in place, build ActDashboard and write product summaries
 * straight into its repository. They then poll, forcing a layout of the product list, until the
 * names show, because rows only exist after the list is laid out. The helpers shows and find
 * search a view tree for exact TextView text. After each click the main looper is idled so that
 * posted work runs before the shadow is asked which activity or dialog followed.
 */
package net.rensatix.platform.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import java.util.Arrays;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.pets.ActPetEdit;
import net.rensatix.platform.views.rensatix.ActDashboard;
import net.rensatix.platform.views.rensatix.settings.ActSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The multi-product home (C1): the user's products from Room, the add-pet card, the settings gear. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Depth-first walk that returns true at the first TextView whose text equals the given string
     * exactly; contentEquals compares any CharSequence, spanned text included. Only ViewGroups are
     * descended, so a plain leaf that is not a match ends as false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same walk as shows, but it returns the first matching TextView in pre-order, or null if none
     * matches. The loop condition folds in the ViewGroup check, so a leaf skips the loop entirely.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeListsTheStoredProductsAndOpensAddPetAndAccountSettings() {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // setup() drives the activity through create, start and resume, so its view model and
        // binding exist before the summaries are saved.
        ActDashboard home = Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(context, null, null)).setup().get();
        // The summaries go straight into the repository, so the list can only reach the
        // RecyclerView through the database.
        home.getProductSummaryViewModel().getPsRepoProductSummary().saveSummaries(Arrays.asList(
                new PsProductSummary("thing-1", "connected", null, null, "Front door", PsProductType.PRISANO, null, null),
                new PsProductSummary("thing-2", "connected", null, null, "Kitchen feeder", PsProductType.SELRETRA, null, null)));
        // Room answers the list on its own thread
        ApiStandIn.await("the stored products", () -> {
            // RecyclerView binds rows only during layout, so every poll measures and lays out
            // first. The raw ints act as MeasureSpecs with zero mode bits, which is UNSPECIFIED
            // mode.
            home.getBinding().rvProducts.measure(1080, 4000);
            home.getBinding().rvProducts.layout(0, 0, 1080, 4000);
            return shows(home.getBinding().rvProducts, "Front door") && shows(home.getBinding().rvProducts, "Kitchen feeder");
        });

        // Assumes child 0 of the pets list already exists and is the add-pet card.
        home.getBinding().rvPets.getChildAt(0).performClick(); // the add-pet card
        // Advances the looper clock by one second, running any click work that is posted or
        // delayed within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity removes the intent it returns, so the settings check below sees
        // only later starts.
        assertEquals(ActPetEdit.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.getBinding().layoutHeader.ivSettings.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(ActSettings.class.getName(), settings.getComponent().getClassName());
        assertEquals(ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT, settings.getStringExtra("CONST_SCREEN_REDIRECT"));
    }

    /** C1: the home's push-token step (CallbackDispatcher 5) hands a failed Firebase token task on as an error, not a crash. */
    @Test
    public void aFailedPushTokenEndsAsAnErrorOfTheTokenStep() {
        // Tasks.forException gives a task that has already failed. A listener added without an
        // executor is called on the main thread, so nothing reaches the observer until the looper
        // is idled below.
        io.reactivex.rxjava3.observers.TestObserver<Object> token = io.reactivex.rxjava3.core.Single.create(emitter ->
                com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"))
                        .addOnCompleteListener(new app.devices.TaskResultEmitter(emitter, 2))).test();
        shadowOf(Looper.getMainLooper()).idle();
        token.assertError(java.io.IOException.class);
    }

    /** C2: a tap on an online product starts the rating clock; 120 days on, the next tap asks for a rating, each button labelled for what it opens. */
    @Test
    public void anOnlineProductTappedAfter120DaysAsksForARating() {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ActDashboard home = Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(context, null, null)).setup().get();
        home.getProductSummaryViewModel().getPsRepoProductSummary().saveSummaries(Arrays.asList(
                new PsProductSummary("thing-1", "OFFLINE", null, null, "Back door", PsProductType.PRISANO, null, null),
                new PsProductSummary("thing-2", "ONLINE", null, null, "Yard fence", PsProductType.GPSBASIC, null, null)));
        ApiStandIn.await("the fence listed", () -> {
            home.getBinding().rvProducts.measure(1080, 4000);
            home.getBinding().rvProducts.layout(0, 0, 1080, 4000);
            return find(home.getBinding().rvProducts, "Yard fence") != null;
        });
        // find returns the TextView holding the name, not the row itself.
        View fence = find(home.getBinding().rvProducts, "Yard fence");
        // Climbs from that TextView to the direct child of the RecyclerView, the row view that
        // performClick is called on.
        while (fence.getParent() != home.getBinding().rvProducts) {
            fence = (View) fence.getParent();
        }
        fence.performClick(); // the first tap: the fence's dashboard, and the rating clock starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(net.rensatix.platform.views.gpsb.home.ActGpsbHome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The cast to LteDaoImpl exposes updatePromptTime, which sets the start of the rating
        // clock.
        app.ui.listeners2.LteDaoImpl ratings = (app.ui.listeners2.LteDaoImpl) net.rensatix.platform.data.database.PsDatabase.getDatabase(context).lteDao();
        // 121 days is 121·24·3600·1000 = 10,454,400,000 ms, which is more than int can hold, so
        // the 121L literal keeps the sum in long. The clock is set one day past the 120-day mark.
        ratings.updatePromptTime(System.currentTimeMillis() - 121L * 24 * 3600 * 1000);

        fence.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This time no activity starts; the tap shows the rating dialog instead.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        View rating = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(true, shows(rating, "Rate your experience") && shows(rating, "How would you rate the app?"));
        // isShown is true only if the view and all its ancestors are visible, so this checks that
        // the buttons are on screen, not merely present.
        assertEquals(true, find(rating, "Rate the app").isShown() && find(rating, "Ask me later").isShown());
        find(rating, "Tell us what to improve").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(true, shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Help us improve"));
    }
}
