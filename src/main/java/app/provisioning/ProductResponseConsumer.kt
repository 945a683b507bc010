/*
 * Handles the product-lookup Single during GPSB provisioning. On success it stores the product in
 * a shared ref and moves on to the connection step. On failure it falls back to the pairing step.
 */
package app.provisioning

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

class ProductResponseConsumer private constructor(
    private val variant: Int,
    private val productRef: Ref.ObjectRef<PsGpsbProduct?>,
    private val model: PsGpsbProvisioningViewModel
) : Consumer<Any> {
    /**
     * The two public constructors differ only in argument order: (ref, model) builds the success
     * handler and (model, ref) builds the error handler. Swapping the arguments swaps the
     * behaviour.
     */
    constructor(
        productRef: Ref.ObjectRef<PsGpsbProduct?>,
        model: PsGpsbProvisioningViewModel
    ) : this(0, productRef, model)

    constructor(
        model: PsGpsbProvisioningViewModel,
        productRef: Ref.ObjectRef<PsGpsbProduct?>
    ) : this(1, productRef, model)

    override fun accept(it: Any) {
        when (variant) {
            0 -> handleProductResponse(it)
            else -> handleError(it)
        }
    }

    private fun handleProductResponse(it: Any?) {
        val response = it as PsGpsbProductResponse
        productRef.element = response.product
        // postValue is used so this can run off the main thread, and observers get the step on the
        // main thread.
        model.provisioningStateLiveData.postValue(ConnectionStep())
    }

    private fun handleError(it: Any?) {
        // The throwable is cast but not used. The stored product, which may be null, stays in
        // productRef.
        it as Throwable
        model.provisioningStateLiveData.postValue(PairingStep())
    }
}
