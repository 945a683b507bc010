/*
 * Works as a pass-through map step that copies a thing name into a shared ObjectRef while handing
 * the value on unchanged. ThingNameCheckSubscriber later reads such a ref.
 */
package app.provisioning

import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.lte.PsLteCradleResponse

class CradleThingNameMapper(
    private val variant: Int,
    private val thingNameRef: Ref.ObjectRef<String?>
) : Function<Any, Any> {
    override fun apply(it: Any): Any = when (variant) {
        // Variant 0 expects a String, and any other variant expects a PsLteCradleResponse. A value
        // of the wrong type throws ClassCastException.
        0 -> applyDirectThingName(it)
        else -> applyCradleResponse(it)
    }

    private fun applyDirectThingName(it: Any): Any {
        val value = it as String
        thingNameRef.element = value
        return it
    }

    private fun applyCradleResponse(it: Any): Any {
        it as PsLteCradleResponse
        val value = it.product.thingName
        thingNameRef.element = value
        return it
    }
}
