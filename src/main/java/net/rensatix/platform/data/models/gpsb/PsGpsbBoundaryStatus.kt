package net.rensatix.platform.data.models.gpsb

/**
 * fromStatus matches only an exact, case-sensitive constant name.
 */
enum class PsGpsbBoundaryStatus {
    PENDING,
    APPLIED,
    FAILED;

    companion object {
        // Unknown status names fall back to PENDING
        fun fromStatus(status: String): PsGpsbBoundaryStatus =
            values().find { it.name == status } ?: PENDING
    }
}
