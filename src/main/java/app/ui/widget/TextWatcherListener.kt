/*
 * Turns a single callback into a TextWatcher: only the after-change event reaches it, with the
 * edited text, which may be null.
 */
package app.ui.widget

import android.text.Editable
import android.text.TextWatcher

/** TextWatcher that hands each edited text to afterChanged. */
class TextWatcherListener(private val afterChanged: (Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = afterChanged(s)
}
