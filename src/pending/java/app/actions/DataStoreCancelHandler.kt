/*
 * For an update message, the handler fails the message's ack with the given error, or with a
 * CancellationException when there is none, so the waiting caller is released; other messages are
 * ignored.
 */
package app.actions

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException

object DataStoreCancelHandler : Lambda<Unit>(2), (Message<*>, Throwable?) -> Unit {
    override fun invoke(msg: Message<*>, ex: Throwable?) {
        if (msg is UpdateMessage<*>) {
            val throwTemplate = ex
                ?: CancellationException("DataStore scope was cancelled before updateData could complete")

            msg.ack.completeExceptionally(throwTemplate)
        }
    }

}
