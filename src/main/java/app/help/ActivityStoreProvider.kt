/*
 * Returns one of two objects from the wrapped activity, chosen by an integer mode: its default
 * view model provider factory or its view model store.
 */
package app.help

import androidx.activity.ComponentActivity
import app.functional.Supplier

/** Supplies the activity's default view model factory or its view model store, selected by [mode]. */
class ActivityStoreProvider(private val host: ComponentActivity, private val mode: Int) : Supplier {

    override fun get2(): Any? {
        // Every even mode from 0 to 28 yields the factory. Anything else falls to the view model
        // store, for example 3, 30 or -2.
        return when (mode) {
            0 -> host.defaultViewModelProviderFactory
            2 -> host.defaultViewModelProviderFactory
            4 -> host.defaultViewModelProviderFactory
            6 -> host.defaultViewModelProviderFactory
            8 -> host.defaultViewModelProviderFactory
            10 -> host.defaultViewModelProviderFactory
            12 -> host.defaultViewModelProviderFactory
            14 -> host.defaultViewModelProviderFactory
            16 -> host.defaultViewModelProviderFactory
            18 -> host.defaultViewModelProviderFactory
            20 -> host.defaultViewModelProviderFactory
            22 -> host.defaultViewModelProviderFactory
            24 -> host.defaultViewModelProviderFactory
            26 -> host.defaultViewModelProviderFactory
            28 -> host.defaultViewModelProviderFactory
            else -> host.viewModelStore
        }
    }

}
