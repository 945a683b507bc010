/*
 * Sends a click to the fragment's listener: kind 0 calls onError and any other kind calls
 * onFinished.
 */
package app.binding2

class TroubleshootClickAction(private val owner: ChargeTroubleshootFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // This throws if the fragment's lateinit listener was never set in onAttach.
        if (kind != 0) {
            owner.listener.onFinished()
        } else {
            owner.listener.onError()
        }
    }
}
