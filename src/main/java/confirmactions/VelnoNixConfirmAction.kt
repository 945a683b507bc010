package confirmactions

import ltesettingsscreens.LteCollarSettingsFragment
import net.rensatix.platform.data.models.PsProductType

/** The confirm button of a removal dialog; [id] picks the screen whose product is removed. */
class VelnoNixConfirmAction(val id: Int, val target: Any, val productType: PsProductType) : () -> Unit {
    override fun invoke() {
        when (id) {
            // The LTE collar settings remove their collar.
            28 -> (target as LteCollarSettingsFragment).removeCollar()
            else -> throw IllegalArgumentException("VelnoNixConfirmAction id $id")
        }
    }
}
