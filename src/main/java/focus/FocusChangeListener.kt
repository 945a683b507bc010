package focus

import android.view.View
import app.debug2.DebugOptionsFragment

/**
 * Focus listener picked by kind. Kind 7, on the Scf debug options' network-timeout row, collapses
 * the timeout picker once the row loses focus.
 */
class FocusChangeListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            7 -> if (!hasFocus) (target as DebugOptionsFragment).refreshNetworkTimeout()
        }
    }
}
