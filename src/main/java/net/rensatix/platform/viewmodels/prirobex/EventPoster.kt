package net.rensatix.platform.viewmodels.prirobex

import androidx.lifecycle.MutableLiveData

/**
 * A result stream of PsCSDProductViewModel under the name ProductResultConsumer posts it by:
 * each post reaches [liveData] (from any thread, as the Rx consumers run).
 */
class EventPoster<T>(@JvmField val liveData: MutableLiveData<T>) {
    fun post(value: T) = liveData.postValue(value)
}
