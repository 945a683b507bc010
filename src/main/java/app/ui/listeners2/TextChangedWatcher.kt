package app.ui.listeners2

import android.text.Editable
import android.text.TextWatcher
import app.settings.ui.CollarNameFragment

/** Kind-indexed watcher of a text field. Kind 9: the collar name changed, so Save is re-checked. */
class TextChangedWatcher(private val kind: Int, private val owner: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            9 -> (owner as CollarNameFragment).updateSaveButton()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
