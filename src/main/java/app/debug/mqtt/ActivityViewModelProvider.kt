package app.debug.mqtt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Both values are read from the activity each time they are used, not captured when this is built.
 */
class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val index: Int
) : Lambda<Any>(0), () -> Any {
    private val defaultFactory : ViewModelProvider.Factory
        get() = activity.defaultViewModelProviderFactory

    private val store : ViewModelStore
        get() = activity.viewModelStore

    // Even indices up to 28 ask for the factory, every other index for the store
    override fun invoke(): Any = when(index) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> defaultFactory
        else -> store
    }
}
