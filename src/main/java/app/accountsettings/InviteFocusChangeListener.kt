package app.accountsettings

import android.view.View

/** Leaving the invite screen's name (kind 0) or e-mail (kind 1) editor commits that field. */
class InviteFocusChangeListener(private val owner: FamilySharingInviteFragment, private val kind: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) return
        if (kind == 0) owner.commitName() else owner.commitEmail()
    }
}
