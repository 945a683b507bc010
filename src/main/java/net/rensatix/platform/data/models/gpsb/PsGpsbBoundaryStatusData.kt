/*
 * Boundary status for one module, with a typed status and an integer percentage.
 */
package net.rensatix.platform.data.models.gpsb

data class PsGpsbBoundaryStatusData(
    val serialNumber: String,
    val moduleId: String,
    val status: PsGpsbBoundaryStatus,
    val percentage: Int
)
