package app.authentication

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Hands out the view model store of the owner that [ownerLazy] resolves; [kind] names the call site. */
class StoreProducer(private val ownerLazy: Lazy<*>, private val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerLazy.value as ViewModelStoreOwner).viewModelStore
}
