/*
 * Calls ensureBluetoothReady on the fragment for selectors 0 and 1, and onDoneTesting on the view
 * model for any other selector, returning Unit. The receiver is cast per selector, so a mismatched
 * type throws.
 */
package app.fence2

import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel

class FenceMethodReference(
    private val selector: Int,
    private val receiver: Any
) : Function0<Any> {

    override fun invoke(): Any {
        when (selector) {
            0 -> (receiver as CreateOrEditFenceFragment).ensureBluetoothReady()
            1 -> (receiver as CreateOrEditFenceFragment).ensureBluetoothReady()
            else -> (receiver as PsLteCreateOrEditFenceViewModel).onDoneTesting()
        }
        return Unit
    }
}
