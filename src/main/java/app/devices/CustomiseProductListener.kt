/*
 * Rx consumer for a door's accepted update: each response is passed, with the repository and the
 * door's thing name, to DoorRepository.updateProductResponse.
 */
package app.devices

import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse

/** kind 1: stores the preferences of a door's accepted update (DoorRepository.updateProductResponse). */
class CustomiseProductListener(
    private val repository: DoorRepository,
    private val thingName: String,
    private val kind: Int,
) : Consumer<PsCSDProductResponse> {
    override fun accept(response: PsCSDProductResponse) {
        DoorRepository.updateProductResponse(repository, thingName, response)
    }
}
