/*
 * Returns either an activity's default ViewModel factory or its ViewModel store through one
 * no-argument function, chosen by the kind fixed at construction. A caller that needs both builds
 * two instances with different kinds. Nothing is kept between calls, so each invoke asks the
 * activity again.
 */
package app.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(
    @JvmField val activity: ComponentActivity,
    @JvmField val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    fun getDefaultFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun getViewModelStore(): ViewModelStore {
        return activity.viewModelStore
    }

    // Even kinds supply the factory, odd kinds the store.
    override fun invoke(): Any {
        // Only the even values 0 to 12 reach the factory. Every other value takes the store
        // branch, including negatives and anything above 12. For example, kind 14 and kind -2 both
        // return the store.
        return when (kind) {
            0 -> getDefaultFactory()
            1 -> getViewModelStore()
            2 -> getDefaultFactory()
            3 -> getViewModelStore()
            4 -> getDefaultFactory()
            5 -> getViewModelStore()
            6 -> getDefaultFactory()
            7 -> getViewModelStore()
            8 -> getDefaultFactory()
            9 -> getViewModelStore()
            10 -> getDefaultFactory()
            11 -> getViewModelStore()
            12 -> getDefaultFactory()
            else -> getViewModelStore()
        }
    }
}
