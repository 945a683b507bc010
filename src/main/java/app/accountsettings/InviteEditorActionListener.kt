package app.accountsettings

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** Done on the invite screen's name (kind 0) or e-mail (kind 1) editor commits that field. */
class InviteEditorActionListener(private val owner: FamilySharingInviteFragment, private val kind: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE && event?.keyCode != KeyEvent.KEYCODE_ENTER) return false
        if (kind == 0) owner.commitName() else owner.commitEmail()
        return true
    }
}
