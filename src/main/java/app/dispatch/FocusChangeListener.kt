package app.dispatch

import android.view.View
import app.prirobex.settings.DoorDetailsFragment

/**
 * Focus listeners picked by kind. Kind 4, on DoorDetailsFragment's door-name row, closes the name
 * editor once the row loses focus.
 */
class FocusChangeListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            4 -> if (!hasFocus) (target as DoorDetailsFragment).finishDoorNameEdit()
        }
    }
}
