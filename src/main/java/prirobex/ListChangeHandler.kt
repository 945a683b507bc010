/*
 * An observer callback for a MediatorLiveData that keeps the latest value in leftRef and, once
 * rightRef holds a value, posts both as a Pair whenever the new value differs from the stored one.
 * Selector 0 places the new value first; any other selector places it second.
 */
package prirobex

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class ListChangeHandler : Function1<Any?, Unit> {

    val leftRef: Ref.ObjectRef<Any?>
    val rightRef: Ref.ObjectRef<Any?>
    val liveData: MediatorLiveData<Any?>
    val selector: Int

    constructor(leftRef: Ref.ObjectRef<Any?>, rightRef: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<Any?>, selector: Int) {
        this.leftRef = leftRef
        this.rightRef = rightRef
        this.liveData = liveData
        this.selector = selector
    }

    override fun invoke(value: Any?) {
        if (selector == 0) {
            val newList = value as ArrayList<*>?
            val changed = newList != leftRef.element
            leftRef.element = newList
            if (rightRef.element != null && changed) {
                liveData.postValue(Pair(newList!!, rightRef.element!!))
            }
        } else {
            val newItem = value as List<*>?
            val changed = newItem != leftRef.element
            leftRef.element = newItem
            if (rightRef.element != null && changed) {
                liveData.postValue(Pair(rightRef.element!!, newItem!!))
            }
        }
    }
}
