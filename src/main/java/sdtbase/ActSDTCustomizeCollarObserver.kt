package sdtbase

import app.collar.ui.CollarOrientationAction
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTCustomizeCollar

/**
 * Observer of the customize screen's product; [kind] is the step CollarOrientationAction opens
 * once the product has loaded (1: pet assignment).
 */
class ActSDTCustomizeCollarObserver(val collar: ActSDTCustomizeCollar, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val product = value as PsSDTProduct? ?: return
        CollarOrientationAction(collar, kind).invoke(product)
    }
}
