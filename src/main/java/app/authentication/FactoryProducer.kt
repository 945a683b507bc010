package app.authentication

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/** Hands out the default view model factory of the owner that [ownerLazy] resolves. */
class FactoryProducer(private val ownerLazy: Lazy<*>, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
}
