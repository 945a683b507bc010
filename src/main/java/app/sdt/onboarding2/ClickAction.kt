package app.sdt.onboarding2

import android.view.View

/** Host of the completed step: hears which of its buttons was clicked. */
interface ClickAction {
    fun clicked(view: View?)
}
