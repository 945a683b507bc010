package app.ui.widget

import android.view.View
import android.widget.CompoundButton

/** The settings screens' name for the switch accessibility helpers of app.accessibility. */
object ViewExtensions {
    /** Refreshes the container's spoken description from the switch's state. */
    @JvmStatic
    fun updateSwitchDescription(switch: CompoundButton, container: View) =
        app.accessibility.updateSwitchDescription(switch, container)
}
