package app.devices;

import net.rensatix.platform.data.models.gpsb.PsGpsbStimLevelStatusResponse;

// Generic type holder for PsGpsbStimLevelStatusResponse.
public final class StimLevelStatusType extends l5.a_2<PsGpsbStimLevelStatusResponse> {
}
