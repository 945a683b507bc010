package app.devices;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.gpsb.PsGpsbStimLevelStatusResponse;

// Generic type holder for PsGpsbStimLevelStatusResponse.
public final class StimLevelStatusType extends TypeToken<PsGpsbStimLevelStatusResponse> {
}
