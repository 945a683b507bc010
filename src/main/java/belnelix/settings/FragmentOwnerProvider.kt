/*
 * Returns, by index, the object a ViewModel lookup needs, and callers cast the result from Any to
 * the type they expect.
 */
package belnelix.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

// Depending on the index, supplies the fragment itself, its activity's store or its activity's factory.
class FragmentOwnerProvider(val fragment: Fragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0, 1, 2, 3, 6, 7, 8, 9 -> fragment
            // Only the even indices from 4 to 28 give the store; 5, 11 and every other unlisted
            // index fall through to the factory.
            4, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> getViewModelStore()
            else -> getDefaultViewModelFactory()
        }
    }

    fun getDefaultViewModelFactory(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so both
        // getters must run only while it has an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    fun getViewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
