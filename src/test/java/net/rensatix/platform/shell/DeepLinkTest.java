package net.rensatix.platform.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.core.content.IntentCompat;
import java.time.Duration;
import net.rensatix.platform.views.ActDeepLink;
import net.rensatix.platform.views.ActSplash;
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Open from a link (A3): ActDeepLink restarts the app through ActSplash with the screen to open. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** The screen ActSplash is asked to open for the link, or null. */
    private static Intent open(String link) {
        ActDeepLink deepLink = Robolectric.buildActivity(ActDeepLink.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent splash = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(ActSplash.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return IntentCompat.getParcelableExtra(splash, ActSplash.CONST_INTENT_TO_LAUNCH, Intent.class);
    }

    @Test
    public void appLinksAndSchemeLinksOpenTheProductOrItsNamedScreen() {
        Intent dashboard = open("https://links.localhost/prisano/door-1");
        assertEquals(ActCSDDashboard.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("door-1", dashboard.getStringExtra("CONST_THING_NAME"));

        Intent powerLoss = open("rensatix://prisano/door-2/settings/details/power-loss");
        assertEquals(ActCSDDashboard.class.getName(), powerLoss.getComponent().getClassName());
        assertEquals("door-2", powerLoss.getStringExtra("CONST_THING_NAME"));
        Intent settings = IntentCompat.getParcelableExtra(powerLoss, "CONST_INTENT_TO_LAUNCH", Intent.class);
        assertEquals(ActCSDSettings.class.getName(), settings.getComponent().getClassName());

        // an unknown product: the app just starts
        assertNull(open("https://links.localhost/toaster/t-1"));
        // a product with no dashboard of its own: the app just starts too
        assertNull(open("rensatix://wirelessfence/wf-3"));
    }
}
