/*
 * Converts a boundary status response into its data model by passing the response's data through
 * toBoundaryStatusData; BOUNDARY_MAPPER is one shared stateless instance.
 */
package app.devices

import kotlin.jvm.functions.Function1
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusResponse
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusDataKt

class BoundaryStatusMapper : Function1<Any, Any> {
    override fun invoke(o: Any): Any = PsGpsbBoundaryStatusDataKt.toBoundaryStatusData((o as PsGpsbBoundaryStatusResponse).data)

    companion object {
        @JvmField val BOUNDARY_MAPPER = BoundaryStatusMapper()
    }
}
