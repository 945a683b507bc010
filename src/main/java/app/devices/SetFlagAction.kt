/*
 * An RxJava Action that writes false to the shared boolean holder for switch index 0 and true for
 * any other index.
 */
package app.devices

import io.reactivex.rxjava3.functions.Action
import kotlin.jvm.internal.Ref

class SetFlagAction(
    private val flagRef: Ref.BooleanRef,
    private val switchIndex: Int
) : Action {

    override fun run() {
        when (switchIndex) {
            0 -> flagRef.element = false
            else -> flagRef.element = true
        }
    }

}
