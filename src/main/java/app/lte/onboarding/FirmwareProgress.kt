package app.lte.onboarding

import android.view.View
import android.widget.ProgressBar

/** The firmware card's progress while a collar update runs: shown, moving with no known end. */
fun ProgressBar.start() {
    isIndeterminate = true
    visibility = View.VISIBLE
}

/** An update that stopped or failed ([error], when known): the progress goes away. */
fun ProgressBar.stop(error: Throwable?) {
    isIndeterminate = false
    visibility = View.GONE
}

/** A finished update: the progress shows full. */
fun ProgressBar.complete() {
    isIndeterminate = false
    progress = max
    visibility = View.VISIBLE
}
