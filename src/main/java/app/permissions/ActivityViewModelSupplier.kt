/*
 * Hands out one of three objects owned by the activity, chosen by caseIndex. Indices 0 and 1 give
 * the permission checker, and even indices 2 to 28 give the activity's default view model factory.
 * Odd indices from 3, every index above 28 and any negative index give its view model store.
 */
package app.permissions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.functional.Supplier

// Even cases from 2 on give the default factory, odd ones the view model store
class ActivityViewModelSupplier(private val activity: ComponentActivity, private val caseIndex: Int) : Supplier {

    override fun get2(): Any? = when (caseIndex) {
        // The cast throws ClassCastException if the activity does not implement
        // PermissionCheckerProvider.
        0    -> (activity as PermissionCheckerProvider).checker
        1    -> (activity as PermissionCheckerProvider).checker
        2    -> defaultViewModelFactory()
        3    -> obtainViewModelStore()
        4    -> defaultViewModelFactory()
        5    -> obtainViewModelStore()
        6    -> defaultViewModelFactory()
        7    -> obtainViewModelStore()
        8    -> defaultViewModelFactory()
        9    -> obtainViewModelStore()
        10   -> defaultViewModelFactory()
        11   -> obtainViewModelStore()
        12   -> defaultViewModelFactory()
        13   -> obtainViewModelStore()
        14   -> defaultViewModelFactory()
        15   -> obtainViewModelStore()
        16   -> defaultViewModelFactory()
        17   -> obtainViewModelStore()
        18   -> defaultViewModelFactory()
        19   -> obtainViewModelStore()
        20   -> defaultViewModelFactory()
        21   -> obtainViewModelStore()
        22   -> defaultViewModelFactory()
        23   -> obtainViewModelStore()
        24   -> defaultViewModelFactory()
        25   -> obtainViewModelStore()
        26   -> defaultViewModelFactory()
        27   -> obtainViewModelStore()
        // Index 28 is the last one mapped to the factory; 30, 32 and larger even values fall to
        // the else branch and get the store.
        28   -> defaultViewModelFactory()
        else -> obtainViewModelStore()
    }

    private fun obtainViewModelStore(): ViewModelStore = activity.viewModelStore

    private fun defaultViewModelFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
