package uihelpers

import android.view.View

/** Runs [action] on each click of the view it is set on. */
class ClickActionListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
