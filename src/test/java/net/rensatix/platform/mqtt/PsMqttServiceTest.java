package net.rensatix.platform.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.navigation.IntentFactory;
import app.prefs.AppPreferences;
import java.time.Duration;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.gpsb.home.ActGpsbHome;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A5 the live device channel: PsMqttService, started and bound by every BaseMqttActivity. */
@RunWith(RobolectricTestRunner.class)
public class PsMqttServiceTest {

    @Before
    public void server() {
        ApiStandIn.start();
    }

    @Test
    public void startsOnlyWhenSignedInAndAsksForTheIotLocale() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent home = IntentFactory.GPSB_INTENT.createIntent(app, PsProductType.GPSBASIC, "thing-1");
        Robolectric.buildActivity(ActGpsbHome.class, home).setup();
        assertNull(shadowOf(app).getNextStartedService());

        AppPreferences.setLoggedOut(false);
        AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "device-1").commit();
        Robolectric.buildActivity(ActGpsbHome.class, home).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PsMqttService.class.getName(), started.getComponent().getClassName());

        // The backend's locale answer names the IoT endpoint the service connects to next.
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"iot.example\",\"region\":\"eu-west-1\"}}");
        Robolectric.buildService(PsMqttService.class, started).create();
        assertTrue(PsMqttService.isRunning);
        ApiStandIn.awaitRequest("GET", "olddirectoryservice/locale");
        ApiStandIn.await("the locale saved", () -> AppPreferences.getPreferences().getString("PREF_LOCALE", "").contains("iot.example"));
    }
}
