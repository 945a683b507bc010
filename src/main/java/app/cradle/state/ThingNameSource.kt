package app.cradle.state

import failures.ThingNameMissing
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import kotlin.jvm.internal.Ref

class ThingNameSource(private val thingNameHolder: Ref.ObjectRef<Any?>) : SingleOnSubscribe<Any> {

    /**
     * Errors with ThingNameMissing when the holder is empty. A present name is emitted
     * from here.
     */
    override fun subscribe(it: SingleEmitter<Any>) {
        val emitter = it
        val oldThingName = thingNameHolder
        // Fail when no thing name was retrieved
        if (oldThingName.element == null) {
            emitter.onError(ThingNameMissing)
        }
        oldThingName.element?.let { emitter.onSuccess(it) }
    }

}
