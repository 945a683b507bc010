@file:JvmName("Observers")

package observation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands the next value of [liveData] to [action] while [owner] is active, then stops observing.
 * With [deliverCurrent] false a value the live data already holds is skipped, so a caller that
 * observes again from inside [action] waits for a new value instead of getting the same one back.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, deliverCurrent: Boolean, action: (T) -> Unit) {
    liveData.observe(owner, object : Observer<T> {
        var skipCurrent = !deliverCurrent && liveData.isInitialized

        override fun onChanged(value: T) {
            if (skipCurrent) {
                skipCurrent = false
                return
            }
            liveData.removeObserver(this)
            action(value)
        }
    })
}
