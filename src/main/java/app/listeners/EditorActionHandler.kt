package app.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.fence2.SearchAddressSheetFragment
import extensions.hideKeyboard

/**
 * Kind 2: the keyboard's search (or done) key on the address field searches the typed text at once
 * and closes the keyboard.
 */
class EditorActionHandler(private val kind: Int, private val sheet: SearchAddressSheetFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        sheet.viewModel.search(view.text.toString())
        view.hideKeyboard()
        return true
    }
}
