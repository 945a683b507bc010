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
