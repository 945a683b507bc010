/*
 * Zero-argument supplier for a fragment: depending on kind, it returns the host activity's default
 * ViewModel factory, the activity's ViewModelStore, or the fragment itself.
 */
package app.prirobex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.functional.Supplier
import kotlin.jvm.internal.Lambda

class FragmentViewModelProvider(
    val fragment: Fragment,
    val kind: Int,
) : Lambda<Any?>(0), Supplier {

    override fun get2(): Any? {
        when (kind) {
            // Any kind outside both lists, such as 1, returns the fragment.
            0, 3, 5, 7, 9, 11, 13, 15, 17, 24, 27 -> return getDefaultViewModelFactory()

            2, 4, 6, 8, 10, 12, 14, 16, 23, 26 -> return getViewModelStore()

            else -> return fragment
        }
    }

    fun getDefaultViewModelFactory(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached; the same
        // holds for the store below.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    fun getViewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
