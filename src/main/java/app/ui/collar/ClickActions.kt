package app.ui.collar

import android.view.View

/** Runs action on each click of this view. */
fun View.setOnClickAction(action: () -> Any?) {
    setOnClickListener { action() }
}
