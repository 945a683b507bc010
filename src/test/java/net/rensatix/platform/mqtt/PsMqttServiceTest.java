package net.rensatix.platform.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.navigation.IntentFactory;
import app.iot.IotClient;
import app.connection2.MqttMessage;
import app.prefs.AppPreferences;
import java.time.Duration;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.stubs.IotStandIn;
import net.rensatix.platform.testing.ApiStandIn;
import net.rensatix.platform.views.prirobex.debug.ActDebugProductConnectionStatus;
import net.rensatix.platform.views.rensatix.ActDashboard;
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
        // Started before each test so the answers held and requests awaited below have a server
        // behind them.
        ApiStandIn.start();
    }

    @Test
    public void startsOnlyWhenSignedInAndAsksForTheIotLocale() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent home = IntentFactory.GPSB_INTENT.createIntent(app, PsProductType.GPSBASIC, "thing-1");
        Robolectric.buildActivity(ActGpsbHome.class, home).setup();
        // With no sign-in state set, setting up the home screen records no service start; the same
        // intent starts one below only after both preferences are set.
        assertNull(shadowOf(app).getNextStartedService());

        AppPreferences.setLoggedOut(false);
        AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "device-1").commit();
        Robolectric.buildActivity(ActGpsbHome.class, home).setup();
        // getNextStartedService removes the recorded intent from the queue, so it is kept in a
        // variable and reused to build the service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PsMqttService.class.getName(), started.getComponent().getClassName());

        // The backend's locale answer names the IoT endpoint the service connects to next.
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"iot.example\",\"region\":\"eu-west-1\"}}");
        // Only create is run, not startCommand, yet the locale request follows; isRunning is a
        // static flag checked right away.
        Robolectric.buildService(PsMqttService.class, started).create();
        assertTrue(PsMqttService.isRunning);
        ApiStandIn.awaitRequest("GET", "olddirectoryservice/locale");
        // Polled because the locale is saved only after the request is answered, not within
        // create.
        ApiStandIn.await("the locale saved", () -> AppPreferences.encryptedPreferences.getString("PREF_LOCALE", "").contains("iot.example"));
    }

    @Test
    public void signedInDashboardConnectsToTheBrokerAndGetsWhatIsPublishedOnItsTopic() {
        Application app = ApplicationProvider.getApplicationContext();
        // Both the ANDROID_ID and PREF_DEVICE_UUID are device-1, the middle part of the client id
        // awaited below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ApiStandIn.signIn("owner@example.com");
        AppPreferences.setLoggedOut(false);
        AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "device-1").commit();
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"eu-west-1:pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"live.iot.eu-west-1.stand-in\",\"region\":\"eu-west-1\"}}");
        // the groups shared with the user: the one the user owns names the live channel's group
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[{\"email\":\"owner@example.com\","
                + "\"ownerId\":\"owner-7\",\"userId\":\"owner-7\",\"nickname\":null,\"status\":\"ACCEPTED\"}]}");
        Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(app, null, null)).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PsMqttService.class.getName(), started.getComponent().getClassName());
        // startCommand passes flags 0 and start id 1; the connection is awaited only after this
        // call.
        PsMqttService service = Robolectric.buildService(PsMqttService.class, started).create().startCommand(0, 1).get();
        // the SDK connects through the app's IotClient, with the credentials of Cognito Identity
        ApiStandIn.awaitRequest("POST", "GetCredentialsForIdentity");
        ApiStandIn.await("the connection", () -> IotStandIn.connections().contains("owner@example.com/device-1/owner-7"));
        ApiStandIn.await("the app's subscription", () -> IotStandIn.subscriptions().contains("owner-7/cloud-to-app/owner@example.com"));
        IotStandIn.publish("owner-7/cloud-to-app/owner@example.com", "{\"meta\":{\"messageType\":\"x\"}}");
        // messagesData stays null until the first message is delivered, so a non-null value shows
        // the publish arrived.
        ApiStandIn.await("the message", () -> service.messagesData.getValue() != null);
        MqttMessage received = (MqttMessage) service.messagesData.getValue();
        // The payload must come through as the unchanged JSON string.
        assertEquals("{\"meta\":{\"messageType\":\"x\"}}", received.message);

        // F3: the product connection status screen shows the client's status by name
        ActDebugProductConnectionStatus status = Robolectric.buildActivity(ActDebugProductConnectionStatus.class,
                new Intent(app, ActDebugProductConnectionStatus.class)).setup().get();
        status.getBinding().btnRequestConnectionStatusMqtt.performClick();
        ApiStandIn.await("the status shown", () -> status.getBinding().debugAllSerialsTextView.getText().length() > 0);
        // Compared exactly, so the status text must be the name "Idle" and nothing more.
        assertEquals("Idle", status.getBinding().debugAllSerialsTextView.getText().toString());
    }

    @Test
    public void aTopicAskedForBeforeTheConnectionLeavesTheOtherListenersTheirMessages() {
        Application app = ApplicationProvider.getApplicationContext();
        // Asked for while the client has no connection yet: that caller's stream fails.
        Throwable[] early = new Throwable[1];
        // A one-element array holds the error because the lambda can only capture an effectively
        // final variable.
        IotClient.subscribe(IotClient.getInstance(), "early/cloud-to-app/owner@example.com").subscribe(m -> { }, e -> early[0] = (Throwable) e);
        // The assertion runs straight after subscribe, so the failure must be delivered
        // synchronously.
        assertTrue(early[0] instanceof app.iot.errors.IotPublishFailure);

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ApiStandIn.signIn("owner@example.com");
        AppPreferences.setLoggedOut(false);
        AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "device-1").commit();
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"eu-west-1:pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"live.iot.eu-west-1.stand-in\",\"region\":\"eu-west-1\"}}");
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[{\"email\":\"owner@example.com\","
                + "\"ownerId\":\"owner-7\",\"userId\":\"owner-7\",\"nickname\":null,\"status\":\"ACCEPTED\"}]}");
        Robolectric.buildActivity(ActDashboard.class, ActDashboard.Companion.createIntent(app, null, null)).setup();
        Intent started = shadowOf(app).getNextStartedService();
        PsMqttService service = Robolectric.buildService(PsMqttService.class, started).create().startCommand(0, 1).get();
        // The setup repeats the second test so that the early failed subscription is the only
        // difference between them.
        ApiStandIn.await("the app's subscription", () -> IotStandIn.subscriptions().contains("owner-7/cloud-to-app/owner@example.com"));
        // The service's own topic still gets what is published on it.
        IotStandIn.publish("owner-7/cloud-to-app/owner@example.com", "{\"meta\":{\"messageType\":\"x\"}}");
        ApiStandIn.await("the message", () -> service.messagesData.getValue() != null);
        // The service's message still arrives even though another caller's subscription failed
        // earlier.
        assertEquals("{\"meta\":{\"messageType\":\"x\"}}", ((MqttMessage) service.messagesData.getValue()).message);
    }
}
