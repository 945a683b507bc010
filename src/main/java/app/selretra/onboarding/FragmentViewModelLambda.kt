package app.selretra.onboarding

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Even kinds up to 20 supply the activity's ViewModelStore, odd kinds up to 21 its default factory;
// any other kind returns the fragment itself.
class FragmentViewModelLambda(val owner: Fragment, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when(kind) {
        0 -> viewModelStore
        1 -> defaultFactory
        2 -> viewModelStore
        3 -> defaultFactory
        4 -> viewModelStore
        5 -> defaultFactory
        6 -> viewModelStore
        7 -> defaultFactory
        8 -> viewModelStore
        9 -> defaultFactory
        10 -> viewModelStore
        11 -> defaultFactory
        12 -> viewModelStore
        13 -> defaultFactory
        14 -> viewModelStore
        15 -> defaultFactory
        16 -> viewModelStore
        17 -> defaultFactory
        18 -> viewModelStore
        19 -> defaultFactory
        20 -> viewModelStore
        21 -> defaultFactory
        else -> owner
    }

    /**
     * Both getters read the activity again on every call. requireActivity throws
     * IllegalStateException while the fragment is not attached. Scoping to the activity lets its
     * fragments share ViewModels.
     */
    val defaultFactory get() = owner.requireActivity().defaultViewModelProviderFactory
    val viewModelStore get() = owner.requireActivity().viewModelStore
}
