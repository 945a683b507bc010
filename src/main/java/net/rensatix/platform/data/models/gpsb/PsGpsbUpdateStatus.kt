package net.rensatix.platform.data.models.gpsb

/**
 * The state of a GPSB product's pending configuration update, as the API names it.
 */
enum class PsGpsbUpdateStatus(val value: String?) {
    PENDING("PENDING"),
    DELETING("DELETING"),
    FAILED("FAILED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /** The status of a product whose update state is not known. */
        @JvmStatic
        val DEFAULT_UPDATE_STATUS: PsGpsbUpdateStatus = UNKNOWN
    }
}
