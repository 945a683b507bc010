/*
 * Logs the verbose line "Sent LDM HB message" when built with 1, and does nothing for 0 or any
 * other value. The companion holds one shared instance for 0 and one for 1.
 */
package app.mqtt

import app.logging.Forest

class HeartbeatAction(
    private val whichQueue: Int,
) : () -> Unit {

    override fun invoke() {
        when (whichQueue) {
            0 -> {
                // No-op
            }

            1 -> {
                Forest.broadcaster.verbose("Sent LDM HB message")
            }
        }
    }

    companion object {
        val INSTANCE_ZERO = HeartbeatAction(0)
        val INSTANCE_ONE = HeartbeatAction(1)
    }
}
