package app.ui.lte

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

// Supplies the owner fragment, or its activity's view model store or factory, depending on the index.
class FragmentProviderLambda(
  private val owner: Fragment,
  private val index: Int,
) : () -> Any {

  /**
   * Indexes 5 to 28 mix store and factory entries; any index not listed, including negatives,
   * returns the owner. The store and factory come from the hosting activity, so view models are
   * shared across its fragments, and requireActivity throws if invoke runs while detached.
   */
  override fun invoke(): Any = when (index) {
    in 0..4 -> owner
    5 -> viewModelStore()
    6 -> defaultViewModelProviderFactory()
    7 -> viewModelStore()
    8 -> defaultViewModelProviderFactory()
    9 -> owner
    10 -> viewModelStore()
    11 -> defaultViewModelProviderFactory()
    12 -> owner
    13 -> viewModelStore()
    14 -> defaultViewModelProviderFactory()
    15 -> viewModelStore()
    16 -> defaultViewModelProviderFactory()
    17 -> viewModelStore()
    18 -> defaultViewModelProviderFactory()
    19 -> viewModelStore()
    20 -> defaultViewModelProviderFactory()
    21 -> viewModelStore()
    22 -> defaultViewModelProviderFactory()
    23 -> owner
    24 -> viewModelStore()
    25 -> defaultViewModelProviderFactory()
    26 -> owner
    27 -> viewModelStore()
    28 -> defaultViewModelProviderFactory()
    else -> owner //return self directly
  }

  /**
   * Returns the default [ViewModelProvider.Factory] of the activity hosting the fragment.
   */
  fun defaultViewModelProviderFactory(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory

  /**
   * Returns the [ViewModelStore] of the activity hosting the fragment.
   */
  fun viewModelStore(): ViewModelStore = owner.requireActivity().viewModelStore
}
