/*
 * Supplies either the activity's default ViewModel factory or its ViewModelStore from one
 * no-argument function, chosen by index: even values 0 through 28 give the factory, and any other
 * value, odd or out of that range, gives the store.
 */
package app.lte.correction

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda(
    val activity: ComponentActivity,
    val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> this.provideDefaultFactory()
        else -> this.provideViewModelStore()
    }

    private fun provideDefaultFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

    private fun provideViewModelStore(): ViewModelStore = activity.viewModelStore

}
