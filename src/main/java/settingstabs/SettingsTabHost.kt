package settingstabs

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.prirobex.debug.ActDebugModeChangesMessages

/**
 * Observer callback of the settings/debug screens, picked by kind: 10 shows the text of
 * ActDebugModeChangesMessages' debugMessages (the door's mode-change messages so far) in its
 * scrolling title view.
 */
class SettingsTabHost(private val kind: Int, private val target: Any) : Lambda<Unit>(1), (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            10 -> {
                val screen = target as ActDebugModeChangesMessages
                (screen.binding.value as bindings.DebugModeMessagesActivityLayout).title.text = p1?.toString().orEmpty()
            }
            else -> throw IllegalStateException("SettingsTabHost $kind has no action")
        }
    }
}
