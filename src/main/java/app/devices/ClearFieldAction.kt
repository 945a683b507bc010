/*
 * An RxJava Action that sets the shared reference holder's element to null when run, whichever
 * switch index it was built with.
 */
package app.devices

import io.reactivex.rxjava3.functions.Action
import kotlin.jvm.internal.Ref

class ClearFieldAction(
    private val switchIndex: Int,
    private val flagRef: Ref.ObjectRef<Any?>
) : Action {

    override fun run() {
        when (switchIndex) {
            0 -> flagRef.element = null
            1 -> flagRef.element = null
            else -> flagRef.element = null
        }
    }

}
