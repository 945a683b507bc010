package net.rensatix.platform.data.models.gpsb

data class PsGpsbActivity(
    val collarSerial: String,
    val startDate: String,
    val offset: Int,
    val data: List<ActivityItem>
) {
    /**
     * Each constant matches one of this class's property names, for lookups by field key.
     */
    companion object {
        const val FIELD_COLLAR_SERIAL = "collarSerial"
        const val FIELD_START_DATE = "startDate"
        const val FIELD_OFFSET = "offset"
        const val FIELD_COLLAR_DATA = "data"
    }
}
