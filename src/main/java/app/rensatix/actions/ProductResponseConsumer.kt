/*
 * Handles each product response by building a ProductActivationLambda and one callback tied to a
 * fresh BooleanRef. That same callback goes both to a runnable delayed by 15 seconds on the
 * model's main handler and to the model's loadProduct call for thingName.
 */
package app.rensatix.actions

import androidx.lifecycle.w0_2
import app.functional.Supplier
import io.reactivex.rxjava3.functions.Consumer
import app.tasks2.DispatchRunnable
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.fenbeno.PsSDTProductResponse
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel

class ProductResponseConsumer(
    private val model: PsSDTProductViewModel,
    private val thingName: String,
    private val pin: String,
    private val onSuccess: Supplier,
    private val enabled: Boolean,
    private val forceActive: Boolean,
    private val onDone: ViewActionLambda,
) : Consumer<PsSDTProductResponse> {

    override fun accept(o: PsSDTProductResponse) {
        val activation = ProductActivationLambda(model, thingName, pin, onSuccess, enabled, forceActive, onDone)
        val handler = model.mainHandler
        // Passing null removes every pending callback and message on the handler, so a delayed
        // runnable left by an earlier response does not fire as well.
        handler.removeCallbacksAndMessages(null)
        val ref = Ref.BooleanRef()
        val callback = w0_2(17, ref, activation)
        // The delay is 15000 ms, and the callback posted here is the same object given to
        // loadProduct below.
        handler.postDelayed(DispatchRunnable(19, model, callback), 15000L)
        model.loadProduct(thingName, w0_2(16, model, callback))
    }
}
