/*
 * Offers three zero-argument actions on ActProductFound, picked by selector. Selector 0 finishes
 * the activity and returns Unit. Selector 1 reads the found PsBleDevice parcelable from the
 * launching intent. Any other value reads the PsProductType serializable. Every result comes back
 * as Any?, so callers must cast it.
 */
package app.binding

import app.util3.getParcelableFromIntent
import app.util3.getSerializableFromIntent
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsBleDevice
import net.rensatix.platform.views.rensatix.ActProductFound

class ProductFoundAccessor(
    val found: ActProductFound,
    val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
                0 -> {
        found.finish()
        return Unit
    }
                
                1 -> {
        return found.intent.getParcelableFromIntent<PsBleDevice>(
                            "CONST_DEVICE_FOUND",
                            PsBleDevice::class.java
                        )
    }
                
                else -> {
        return found.intent.getSerializableFromIntent<PsProductType>("ARGS_PRODUCT", PsProductType::class.java)
    }
                
            }
    }
}
