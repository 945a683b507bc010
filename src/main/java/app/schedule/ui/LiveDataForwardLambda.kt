/*
 * Pushes each value it receives into a MutableLiveData, cast according to mode; setValue must run
 * on the main thread.
 */
package app.schedule.ui

import androidx.lifecycle.MutableLiveData
import net.rensatix.platform.data.models.prirobex.PsCSDProduct

// Forwards each received value into the target live data
class LiveDataForwardLambda(
    private val target: MutableLiveData<Any?>,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> target.value = value
            // Null passes, but a value of another type throws here instead of being stored.
            1, 2 -> target.value = value as PsCSDProduct?
            else -> target.value = value as List<*>?
        }
    }
}
