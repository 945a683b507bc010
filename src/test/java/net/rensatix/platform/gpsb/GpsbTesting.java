package net.rensatix.platform.gpsb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType;
import net.rensatix.platform.data.models.common.boundary.PsGpsState;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarStimSettings;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import app.prefs.AppPreferences;
import com.google.gson.Gson;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.stubs.IotStandIn;
import net.rensatix.platform.testing.ApiStandIn;
import org.robolectric.Robolectric;

/** The GPSB tests' shared rows: a dog and a GPSB collar on base unit "thing-1", and a looper that runs with real time. */
final class GpsbTesting {
    private GpsbTesting() {
    }

    static PsModelPet dog(String name) {
        PsModelPetProfile profile = new PsModelPetProfile(name, "Dog", new ArrayList<>(), null, null, null, null, null, null);
        return new PsModelPet("pet-" + name, "group-1", profile, null, null, Collections.emptyList());
    }

    static PsGpsbPetCollar collar(PsModelPet pet, int staticLevel) {
        return new PsGpsbPetCollar("SER1", "MOD1", null, pet, 80, PsGpsbUpdateStatus.UNKNOWN, "thing-1",
                new PsGpsbPetCollarStimSettings(null, staticLevel, null, "SUCCESS", null),
                "wirelessfence_1_gpsbasiccollar", "1.0", false, null);
    }

    /** A base unit's boundary as the backend holds it: these posts, its first post the safe start, on a satellite map. */
    static PsGpsbBoundary boundary(String thingName, List<LatLng> posts) {
        List<PsBoundaryCoordinate> area = new ArrayList<>();
        for (LatLng post : posts) {
            area.add(new PsBoundaryCoordinate(post.latitude, post.longitude, null));
        }
        return new PsGpsbBoundary(thingName, new PsGpsState(area.get(0), area), 0f, 18, area.get(0),
                PsBoundaryMapType.SATELLITE, 1);
    }

    /**
     * Signs in with a live channel: the locale names the IoT endpoint, the user's own group
     * ("owner-7") names the topics; the base unit "thing-1" is held at the backend, connected; the
     * live-channel service runs and is bound as Android would.
     */
    static void liveChannel() {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        ApiStandIn.start();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        ApiStandIn.signIn("owner@example.com");
        AppPreferences.setLoggedOut(false);
        AppPreferences.getPreferences().edit().putString("PREF_DEVICE_UUID", "device-1").commit();
        ApiStandIn.hold("olddirectoryservice/locale", "{\"data\":{\"cognitoIdentityPoolId\":\"eu-west-1:pool-1\","
                + "\"consent\":{\"urls\":{},\"version\":\"1\"},\"iot_endpoint\":\"live.iot.eu-west-1.stand-in\",\"region\":\"eu-west-1\"}}");
        ApiStandIn.hold("directoryservice/product-sharing", "{\"data\":[{\"email\":\"owner@example.com\","
                + "\"ownerId\":\"owner-7\",\"userId\":\"owner-7\",\"nickname\":null,\"status\":\"ACCEPTED\"}]}");
        ApiStandIn.hold("directoryservice/account", "{\"data\":{\"userId\":\"owner-7\",\"email\":\"owner@example.com\",\"firstName\":\"Ann\",\"receiveNotifications\":true}}");
        PsGpsbProduct product = new PsGpsbProduct("thing-1", PsProductType.GPSBASIC, 51.5008, -0.1408,
                PsGpsbUpdateStatus.UNKNOWN, -60, "CONNECTED", "1.0",
                new PsGpsbProductPreferences("Garden", "Europe/London", true, true, true), null, "net-1");
        ApiStandIn.hold("gpsbasicservice/gpsbasic/product/system/thing-1", new Gson().toJson(new PsGpsbProductResponse(product)));
        android.content.Intent service = new android.content.Intent(app, PsMqttService.class);
        PsMqttService running = Robolectric.buildService(PsMqttService.class, service).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, PsMqttService.class), running.onBind(service));
        ApiStandIn.await("the app's subscription", () -> IotStandIn.subscriptions().contains("owner-7/cloud-to-app/owner@example.com"));
    }

    /** Runs the main looper while the app's io threads work (Room, Rx), for about a second. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
