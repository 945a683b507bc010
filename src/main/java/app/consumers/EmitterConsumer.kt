package app.consumers

import app.logging.Forest
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Status-wait steps of the provisioning connection: kind 3 notes that status notifications are on,
 * kind 4 ends the wait with the error it receives.
 */
class EmitterConsumer(@JvmField val emitter: SingleEmitter<Any>, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            3 -> Forest.broadcaster.debug("status notifications enabled")
            else -> {
                Forest.broadcaster.debugThrowable(value as Throwable)
                emitter.tryOnError(value)
            }
        }
    }
}
