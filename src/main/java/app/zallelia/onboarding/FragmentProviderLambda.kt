/*
 * A zero-argument function object whose result depends on the selector: the host activity's
 * default ViewModel factory, the host activity's ViewModelStore, or, for every other selector, the
 * fragment itself.
 */
package app.zallelia.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class FragmentProviderLambda(
    val fragment: Fragment,
    val selector: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (selector) {
            0, 2, 4, 6, 8, 10, 12, 14, 20, 24, 27 ->
                viewModelFactory()
            1, 3, 5, 7, 9, 11, 13, 19, 23, 26 ->
                viewModelStore()
            else ->
                fragment
        }
    }

    /**
     * requireActivity throws unless the fragment is attached.
     */
    fun viewModelFactory(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

    fun viewModelStore(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
