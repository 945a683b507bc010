package observers

import androidx.lifecycle.MediatorLiveData

/** Sets each value a source delivers on [target] (kind 5: the summaries of the pet-products mediator). */
class ValueSetter(val target: MediatorLiveData<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        target.value = value
    }
}
