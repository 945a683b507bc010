/*
 * Wraps a SpotlightView as a no-argument function that hides it.
 */
package app.schedule.ui

import app.spotlight.SpotlightView

class ReceiverHideAdapter(
    private val receiver: SpotlightView,
) : () -> Unit {

    override fun invoke() {
        receiver.hide()
    }
}
