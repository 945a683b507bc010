package net.rensatix.platform.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import net.rensatix.platform.utils.notifications.PsNotificationService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push notifications (A4): a push about a product shows a notification that opens its deep link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void aPushAboutADoorShowsANotificationOpeningTheDoorsLink() {
        Context context = ApplicationProvider.getApplicationContext();
        // what the manifest's androidx.startup provider does on a device
        net.rensatix.platform.testing.AndroidHost.startProviders();
        // The push arrives as a plain data payload; thingName is the value the deep link must end
        // with, as checked at the last assertion.
        Bundle data = new Bundle();
        data.putString("title", "Front door");
        data.putString("body", "Locked at 19:30");
        data.putString("thingName", "door-1");
        data.putString("productName", "prisano");
        // The service is created through Robolectric so it has a context, then the message is
        // handed straight to onMessageReceived instead of going through the messaging library.
        PsNotificationService service = Robolectric.buildService(PsNotificationService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size()); // the group summary and the message
        // Index 0 is the group summary, so the message itself is the second entry.
        Notification message = shown.get(1);
        assertEquals("Front door", message.extras.getString(Notification.EXTRA_TITLE));
        // The body is not shown verbatim: "19:30" in the payload comes out as "7:30 PM", so the
        // service reformats the time for display.
        assertEquals("Locked at 7:30 PM", message.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(message.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("door-1", open.getData().getLastPathSegment());

        // a second push at once: one summary for the type, both messages stay
        data.putString("body", "Unlocked at 19:31");
        service.onMessageReceived(new RemoteMessage(data));
        // One summary plus two messages: the second push neither replaced the first message nor
        // added a summary of its own.
        assertEquals(3, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }

    /** A4: turning the account's notifications on (settings) registers this device's messaging token at the backend. */
    @Test
    public void notificationsTurnedOnSendTheDevicesTokenToTheBackend() {
        net.rensatix.platform.testing.ApiStandIn.start();
        net.rensatix.platform.testing.ApiStandIn.signIn("ann@example.com");
        Context context = ApplicationProvider.getApplicationContext();
        // The permission to post notifications is granted beforehand, so the switch is exercised
        // with it already held.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // The device id is fixed here because the registration body must carry it as deviceId.
        android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-7");
        // As the account settings' notifications row opens it
        net.rensatix.platform.views.rensatix.settings.ActSettings settings = Robolectric.buildActivity(net.rensatix.platform.views.rensatix.settings.ActSettings.class,
                new Intent(context, net.rensatix.platform.views.rensatix.settings.ActSettings.class).putExtra("CONST_SCREEN_REDIRECT",
                        net.rensatix.platform.views.rensatix.settings.ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT_NOTIFICATIONS)).setup().get();
        android.widget.CompoundButton toggle = ((app.accountsettings.AccountNotificationsFragment) settings.getSupportFragmentManager()
                .findFragmentById(net.rensatix.platform.R.id.fragContainer)).getBinding().switchAppNotifications;
        // The switch is marked pressed, as a finger would leave it, before the click toggles it.
        toggle.setPressed(true);
        toggle.performClick();

        com.google.gson.JsonObject sent = com.google.gson.JsonParser.parseString(net.rensatix.platform.testing.ApiStandIn
                .awaitRequest("POST", "notificationservice/register/push-notifications").body).getAsJsonObject();
        assertEquals("device-7", sent.get("deviceId").getAsString());
        assertEquals("android", sent.get("platform").getAsString());
        // The token's value is not fixed by the test; only that it holds a colon is checked, with
        // the whole sent object as the failure message.
        org.junit.Assert.assertTrue(sent.toString(), sent.get("deviceToken").getAsString().contains(":"));
    }
}
