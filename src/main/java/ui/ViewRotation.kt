package ui

import android.view.View

/** Turns the view (a section's chevron) by [degrees] from where it stands, animated. */
fun rotateView(view: View, degrees: Float) {
    view.animate().rotationBy(degrees).start()
}
