package app.util

import android.view.View
import extensions.gone
import extensions.show

/** Shows the view at once (the pet edit form's rows). */
fun showView(view: View) = view.show()

/** Takes the view out of layout at once. */
fun hideView(view: View) = view.gone()
