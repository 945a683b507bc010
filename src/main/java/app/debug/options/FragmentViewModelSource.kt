/*
 * Returns, for the index fixed at construction, the host activity's ViewModelStore, its default
 * factory, or the fragment itself; indices past 28 fall back to the store. Store and factory come
 * from the activity, so view models obtained through them are activity-scoped, and requireActivity
 * throws if the fragment is detached.
 */
package app.debug.options

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class FragmentViewModelSource(
    private val fragment: Fragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> getViewModelStore()
            1 -> getViewModelFactory()
            2, 3 -> fragment
            4 -> getViewModelStore()
            5 -> getViewModelFactory()
            6, 7, 8 -> fragment
            9 -> getViewModelStore()
            10 -> getViewModelFactory()
            11 -> fragment
            12 -> getViewModelStore()
            13 -> getViewModelFactory()
            in 14..26 -> fragment
            27 -> getViewModelStore()
            28 -> getViewModelFactory()
            else -> getViewModelStore()
        }
    }

    fun getViewModelFactory(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    fun getViewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
