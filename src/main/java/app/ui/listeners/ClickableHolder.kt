package app.ui.listeners

import android.view.View

/** A holder of a clickable view whose listener DispatchRunnable index 6 clears. */
interface ClickableHolder {
    val view: View
}
