package app.ui.listeners2

import android.text.Editable
import android.text.TextWatcher

/** Runs onChanged after each edit of a name field, so the screen can re-check its input. */
class NameTextWatcher(private val onChanged: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onChanged()
    }
}
