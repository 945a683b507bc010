/*
 * Handles a loaded product by first saving local data with the pin. When forceActive is set and
 * the product is non-null, it turns on the product's button and static settings and pushes the
 * update. Otherwise it runs the sync step at once. The sync step is a ProductSyncLambda built from
 * onSuccess, the view model, thingName and enabled.
 */
package app.rensatix.actions

import androidx.lifecycle.w0_2
import kotlin.jvm.functions.Function1
import app.functional.Supplier
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel

class ProductActivationLambda(
    private val model: PsSDTProductViewModel,
    private val thingName: String,
    private val pin: String,
    private val onSuccess: Supplier,
    private val enabled: Boolean,
    private val forceActive: Boolean,
    private val onDone: Supplier,
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(o: Any?): Any {
        var product: PsSDTProduct? = o as PsSDTProduct?
        val repo = model.productRepository
        // Local data is saved before either branch, always with false as its third value.
        repo.saveLocalData(PsSDTProductLocalData(thingName, pin, false))
        val syncAction = ProductSyncLambda(onSuccess, model, thingName, enabled)
        // Without forceActive the product is dropped, so the update branch below is skipped.
        if (!forceActive) {
            product = null
        }
        val unit = Unit
        var result: Unit? = null
        if (product != null) {
            product.buttonStaticActive = true
            product.buttonToneActive = true
            product.buttonVibrateActive = true
            product.staticLevel = 1
            product.isOrientationLeft = false
            // The sync action and onDone are handed to the update call, so sync does not run here
            // in this branch.
            model.pushProductUpdate(product, w0_2(15, syncAction, onDone))
            result = unit
        }
        // result stays null only when no update was pushed, and in that case sync runs immediately
        // instead.
        if (result == null) {
            syncAction.get()
        }
        return unit
    }
}
