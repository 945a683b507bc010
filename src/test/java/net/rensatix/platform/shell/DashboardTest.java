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

    @Test
    public void homeListsTheStoredProductsAndOpensAddPetAndAccountSettings() {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ActDashboard home = Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(context, null, null)).setup().get();
        home.getProductSummaryViewModel().getPsRepoProductSummary().saveSummaries(Arrays.asList(
                new PsProductSummary("thing-1", "connected", null, null, "Front door", PsProductType.PRISANO, null, null)));
        // Room answers the list on its own thread
        ApiStandIn.await("the stored product", () -> home.getBinding().rvProducts.getAdapter().getItemCount() == 1);
        home.getBinding().rvProducts.measure(1080, 4000);
        home.getBinding().rvProducts.layout(0, 0, 1080, 4000);
        assertEquals(true, shows(home.getBinding().rvProducts, "Front door"));

        home.getBinding().rvPets.getChildAt(0).performClick(); // the add-pet card
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActPetEdit.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.getBinding().layoutHeader.ivSettings.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(ActSettings.class.getName(), settings.getComponent().getClassName());
        assertEquals(ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT, settings.getStringExtra("CONST_SCREEN_REDIRECT"));
    }
}
