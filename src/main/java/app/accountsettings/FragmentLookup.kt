/*
 * Every store and factory comes from the host activity, never from the fragment. View models
 * obtained through these lookups are therefore scoped to the activity and shared across its
 * fragments. requireActivity throws if the fragment is not attached.
 */
package app.accountsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

// Supplies a fragment, the activity's view model store or the activity's view model factory, by kind
class FragmentLookup(val fr: Fragment, val kind: Int) : () -> Any {

    /**
     * Kinds 0, 1, 6 to 11, 20 and any unlisted value give the fragment; 2, 4, 12, 14, 16, 18, 21,
     * 23, 25 and 27 give the store; 3, 5, 13, 15, 17, 19, 22, 24, 26 and 28 give the factory.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fr

        1 -> fr

        2 -> viewModelStore()

        3 -> defaultViewModelFactory()

        4 -> viewModelStore()

        5 -> defaultViewModelFactory()

        6 -> fr

        7 -> fr

        8 -> fr

        9 -> fr

        10 -> fr

        11 -> fr

        12 -> viewModelStore()

        13 -> defaultViewModelFactory()

        14 -> viewModelStore()

        15 -> defaultViewModelFactory()

        16 -> viewModelStore()

        17 -> defaultViewModelFactory()

        18 -> viewModelStore()

        19 -> defaultViewModelFactory()

        20 -> fr

        21 -> viewModelStore()

        22 -> defaultViewModelFactory()

        23 -> viewModelStore()

        24 -> defaultViewModelFactory()

        25 -> viewModelStore()

        26 -> defaultViewModelFactory()

        27 -> viewModelStore()

        28 -> defaultViewModelFactory()

        else -> {
            fr
        }
    }

    /**
     * Each branch yields the same activity store; kind 27, for example, has no branch here and
     * reaches else with the same result.
     */
    fun viewModelStore(): ViewModelStore = when (kind) {
        2 -> fr.requireActivity().viewModelStore

        4 -> fr.requireActivity().viewModelStore

        12 -> fr.requireActivity().viewModelStore

        14 -> fr.requireActivity().viewModelStore

        16 -> fr.requireActivity().viewModelStore

        18 -> fr.requireActivity().viewModelStore

        21 -> fr.requireActivity().viewModelStore

        23 -> fr.requireActivity().viewModelStore

        25 -> fr.requireActivity().viewModelStore

        else -> {
            fr.requireActivity().viewModelStore
        }
    }

    /**
     * As with the store, every branch, including else for kind 28, returns the activity's default
     * factory.
     */
    fun defaultViewModelFactory(): ViewModelProvider.Factory = when (kind) {
        3 -> fr.requireActivity().defaultViewModelProviderFactory

        5 -> fr.requireActivity().defaultViewModelProviderFactory

        13 -> fr.requireActivity().defaultViewModelProviderFactory

        15 -> fr.requireActivity().defaultViewModelProviderFactory

        17 -> fr.requireActivity().defaultViewModelProviderFactory

        19 -> fr.requireActivity().defaultViewModelProviderFactory

        22 -> fr.requireActivity().defaultViewModelProviderFactory

        24 -> fr.requireActivity().defaultViewModelProviderFactory

        26 -> fr.requireActivity().defaultViewModelProviderFactory

        else -> {
            fr.requireActivity().defaultViewModelProviderFactory
        }
    }

}
