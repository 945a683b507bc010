package app.devices

import io.reactivex.rxjava3.functions.BiFunction
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse

/**
 * fetchDoorInfo's zip: the door's info response with the preferences of its preferences response,
 * as one product response.
 */
class DoorInfoZipper private constructor() : BiFunction<PsCSDProductResponse, PsCSDProductResponse, PsCSDProductResponse> {
    override fun apply(info: PsCSDProductResponse, preferences: PsCSDProductResponse) =
        PsCSDProductResponse(info.data.copy(preferences = preferences.data.preferences))

    companion object {
        @JvmField
        val DOOR_INFO_PAIR = DoorInfoZipper()
    }
}
