/*
 * Reads owner.listener when clicked, not when built, so the listener set in onAttach is the one
 * notified.
 */
package app.onboarding.common

class ObClickAction(private val owner: EnableBluetoothFragment<*>, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> owner.listener.onItemSelected(owner)
            else -> owner.listener.onItemDeselected(owner)
        }
    }
}
