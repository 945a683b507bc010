package focus

import android.view.View
import extensions.hideKeyboard

/**
 * Focus changes of a text field, picked by kind: 9 is the feeder's rename field
 * (SelreTraSettingsFragment), whose keyboard goes away once it loses focus.
 */
class FocusListener(private val kind: Int, private val owner: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 9 && !hasFocus) {
            view.hideKeyboard()
        }
    }
}
