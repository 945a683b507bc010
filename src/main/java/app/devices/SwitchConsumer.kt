/*
 * Writes into a shared ObjectRef by kind: kinds 0, 2 and 4 clear it to null on a Disposable, kind
 * 1 sets true for any Boolean, kind 3 stores the item, and other kinds store it cast to String.
 */
package app.devices

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class SwitchConsumer(
    private val kind: Int,
    private val target: Ref.ObjectRef<Any?>,
) : Consumer<Any> {
    private fun clearRef(it: Disposable) {
        target.element = null
    }

    override fun accept(o: Any) {
        when (kind) {
            0 -> clearRef(o as Disposable)
            1 -> {
                o as Boolean
                target.element = true
            }

            2 -> clearRef(o as Disposable)
            3 -> target.element = o
            4 -> clearRef(o as Disposable)
            else -> {
                val s = o as String
                target.element = s
            }
        }
    }
}
