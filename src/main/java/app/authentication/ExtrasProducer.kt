package app.authentication

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Hands out the creation extras of the owner that [ownerLazy] resolves, or the fragment's own when
 * the owner has no default factory.
 */
class ExtrasProducer(private val fragment: Fragment, private val ownerLazy: Lazy<*>, private val kind: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
}
