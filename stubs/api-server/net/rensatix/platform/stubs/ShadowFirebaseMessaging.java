/*
 * Stand-in for Firebase Cloud Messaging's token service (Google Play services and the FCM servers,
 * which a run here has neither of), for runs under Robolectric: a shadow of FirebaseMessaging.
 * getToken() answers the app's registration token, made on this machine the first time the app asks
 * for one (a random instance id and key, in FCM's "<id>:<key>" form); a new token is handed to the
 * app's messaging service (the service that the manifest declares for com.google.firebase.MESSAGING_EVENT)
 * as FCM hands it: an Intent com.google.firebase.messaging.NEW_TOKEN through the service's handleIntent,
 * which calls its onNewToken, on the main thread before the token is answered. deleteToken() drops the
 * token, so the next getToken() makes a new one. Each test (a new app install) starts with none.
 * It holds no real token, sender or server.
 */
package net.rensatix.platform.stubs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import java.security.SecureRandom;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static String token;

    @Implementation
    protected Task<String> getToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            if (token != null) {
                return Tasks.forResult(token);
            }
            token = random(16) + ":" + random(105);
        }
        String made = token;
        TaskCompletionSource<String> answer = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            onNewToken(made);
            answer.setResult(made);
        });
        return answer.getTask();
    }

    @Implementation
    protected Task<Void> deleteToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            token = null;
        }
        return Tasks.forResult(null);
    }

    /** FCM's NEW_TOKEN delivery to the app's messaging service. */
    private static void onNewToken(String newToken) {
        Context context = ApplicationProvider.getApplicationContext();
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        for (ResolveInfo info : services) {
            try {
                Class<? extends FirebaseMessagingService> type = Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService.class);
                ServiceController<? extends FirebaseMessagingService> service = Robolectric.buildService(type).create();
                service.get().handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", newToken));
                service.destroy();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String random(int bytes) {
        byte[] value = new byte[bytes];
        RANDOM.nextBytes(value);
        return Base64.encodeToString(value, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Resetter
    public static synchronized void reset() {
        token = null;
    }
}
