package app.debug.options

import net.rensatix.platform.views.debug.ActDebugOptions
import settings.OptionGroup

class DebugOptionAction(
    private val owner: DebugOptionsFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException if the listener is not an ActDebugOptions.
        val debugOptions = owner.listener as ActDebugOptions
        // Indices 0 to 2 map to session, BLE log and BelneLix options; any other index opens door
        // options.
        val group = when (index) {
            0 -> OptionGroup.SESSION_OPTIONS
            1 -> OptionGroup.BLE_DEBUG_LIST_OPTIONS
            2 -> OptionGroup.BELNELIX_OPTIONS
            else -> OptionGroup.DOOR_OPTIONS
        }
        debugOptions.showOption(group, true)
    }
}
