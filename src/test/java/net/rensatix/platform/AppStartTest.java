/*
 * Checks the signed-out start under Robolectric. After two seconds of main-looper time, the splash
 * starts no screen and stays open. The encrypted preferences exist and take a write. The login
 * button starts the sign-in screen, and the get-started button on a second splash starts the
 * sign-up screen.
 */
package net.rensatix.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import app.prefs.AppPreferences;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.views.ActSignInPreDashboard;
import net.rensatix.platform.views.ActSignUpDashboard;
import net.rensatix.platform.testing.AndroidHost;
import net.rensatix.platform.views.ActSplash;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: PsApplication as Android creates it from the manifest, then the launcher ActSplash. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void signedOutSplashShowsItsButtonsAndEachOpensItsScreen() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof PsApplication);
        AndroidHost.startProviders();
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        // Robolectric's main looper only runs delayed work when its clock is moved forward. Two
        // seconds lets any timed step of the splash run before the test checks that nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // onCreate built the encrypted store on the device's key store (stubs/keystore)
        SharedPreferences encrypted = AppPreferences.encryptedPreferences;
        assertNotNull(encrypted);
        // commit writes at once and returns only after the write, so the read that follows checks
        // a value that went through the encrypted store.
        encrypted.edit().putString("start.check", "written at start").commit();
        assertEquals("written at start", encrypted.getString("start.check", null));

        splash.getBinding().btnLogin.performClick();
        assertEquals(ActSignInPreDashboard.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity already took the first splash's intent, so a fresh splash is
        // built and the get-started click is checked on its own.
        ActSplash again = Robolectric.buildActivity(ActSplash.class).setup().get();
        again.getBinding().btnNotGetStarted.performClick();
        assertEquals(ActSignUpDashboard.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
