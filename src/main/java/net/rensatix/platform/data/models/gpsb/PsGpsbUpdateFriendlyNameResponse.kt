package net.rensatix.platform.data.models.gpsb

/**
 * Answer of PATCH preferences/product/gpsbasic/{thingName} with a new friendly name.
 */
data class PsGpsbUpdateFriendlyNameResponse(val data: Data) {
    data class Data(val thingName: String, val preferenceData: PreferenceData)

    data class PreferenceData(val friendlyName: String?)
}
