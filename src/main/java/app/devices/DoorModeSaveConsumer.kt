/*
 * Turns the door mode reported in a product's shadow into a standard override for one door,
 * updates the local store and emits that override once. A missing shadow or mode deletes the
 * stored override. A present mode is written and emitted only when the new override differs from
 * the one held in the shared reference.
 */
package app.devices

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDStandardOverride

class DoorModeSaveConsumer(
    val emitter: ObservableEmitter<PsCSDStandardOverride>,
    val doorId: String,
    val cachedOverride: Ref.ObjectRef<*>,
    val repository: DoorRepository
) : Consumer<PsCSDProduct> {

    override fun accept(psCSDProduct: PsCSDProduct) {
        //  check product mode
        val psCSDProductShadow = psCSDProduct.shadow
        val psCSDDoorMode = psCSDProductShadow?.mode

        // The safe call above makes this null both when the shadow is missing and when the mode
        // is, and the emitted override then has no mode.
        if (psCSDDoorMode == null) {
            val psCSDStandardOverride = PsCSDStandardOverride(doorId, null)
            psCSDStandardOverride.let {
                repository.standardDao.deleteByThingName(doorId)

                emitter.onNext(it)
                emitter.onComplete()

            }
        } else {
            val psCSDStandardOverride = PsCSDStandardOverride(doorId,
                PsCSDDoorMode.fromString(psCSDDoorMode.value)
            )
            // When the new override equals the cached one, nothing is written or emitted and the
            // emitter is not completed.
            if (cachedOverride.`element` != psCSDStandardOverride) {
                psCSDStandardOverride.let {

                    repository.standardDao.insert(it)
                }
                emitter.onNext(psCSDStandardOverride)
                emitter.onComplete()
            }
        }

    }
}
