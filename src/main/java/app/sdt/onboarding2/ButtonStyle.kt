package app.sdt.onboarding2

import android.view.View

/** Host of the power-on step: hears its buttons; the primary button passes null. */
interface ButtonStyle {
    fun clicked(view: View?)
}
