package app.authentication

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import extensions.fadeOutGone
import net.rensatix.platform.R

/** Sends the six digits once every field holds one. */
private fun AuthCodeFragment.submitIfComplete() {
    val code = codeFields.joinToString("") { it.text.toString() }
    if (code.length == codeFields.size) {
        listener.submitChallengeAnswer(this, code)
    }
}

/** Back-space in an empty code field moves to the previous field and clears it. */
class NavigationListener(private val fragment: AuthCodeFragment, private val index: Int) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN || index == 0) {
            return false
        }
        val fields = fragment.codeFields
        if (fields[index].text.isNotEmpty()) {
            return false
        }
        fields[index - 1].text.clear()
        fields[index - 1].requestFocus()
        return true
    }
}

/**
 * A digit typed in field index moves to the next field; the last digit sends the code. Typing
 * after a wrong code clears the error marks first.
 */
class CodeTextWatcher(private val fragment: AuthCodeFragment, private val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) return
        val fields = fragment.codeFields
        if (fragment.showingError) {
            fragment.showingError = false
            fields.forEach {
                it.setBackgroundResource(R.drawable.background_text_input_outline)
                it.hint = null
            }
            fragment.binding.tvEmailError.fadeOutGone()
        }
        if (index < fields.size - 1) {
            fields[index + 1].requestFocus()
        } else {
            fragment.submitIfComplete()
        }
    }
}

/** Keeps the keyboard's done action from closing the first code field's keyboard. */
class EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean =
        actionId == EditorInfo.IME_ACTION_DONE
}
