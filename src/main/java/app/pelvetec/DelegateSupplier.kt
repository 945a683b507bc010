/*
 * Wraps a supplier lambda and casts its result by index: 0 to 2 cast it to a ViewModelStoreOwner,
 * and any other index casts it to a List, returning an empty list when the supplier throws
 * SSLPeerUnverifiedException.
 */
package app.pelvetec

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

class DelegateSupplier(
    private val source: () -> Any?,
    private val index: Int
) : () -> Any? {

    override fun invoke() : Any? {
        return when (index) {
            0, 1, 2 -> {
                getStore()
            }
            else -> {
                try {
                    // Only the SSL exception is caught; a result that is not a List still throws
                    // ClassCastException.
                    source() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    // an unverified peer yields an empty list
                    emptyList<Any?>()
                }
            }
        }
    }

    fun getStore() = when (index) {
        0 -> {
            source() as ViewModelStoreOwner
        }
        1 -> {
            source() as ViewModelStoreOwner
        }
        else -> {
            source() as ViewModelStoreOwner
        }
    }
}
