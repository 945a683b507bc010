/*
 * Pulls the data payload out of a stim-level status response, as a function object for stream
 * mapping.
 */
package app.devices

import net.rensatix.platform.data.models.gpsb.PsGpsbStimLevelStatusResponse

object StimLevelStatusDataMapper : (PsGpsbStimLevelStatusResponse) -> Any? {
    override fun invoke(value: PsGpsbStimLevelStatusResponse): Any? {
        return value.data
    }
}
