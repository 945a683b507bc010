/*
 * Parsed reply of the stim-settings update, whose only content is the data.success flag.
 */
package net.rensatix.platform.data.models.gpsb

/**
 * Answer of PATCH gpsbasic/product/system/{thingName}/collar/{collarSerialNumber}/{moduleId}/stim-settings.
 */
data class PsGpsbUpdateCollarStimSettingsResponse(val data: Data) {
    data class Data(val success: Boolean)
}
