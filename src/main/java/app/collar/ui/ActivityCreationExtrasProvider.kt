/*
 * Supplies the activity's default ViewModel creation extras; get2 delegates to getDefaultExtras,
 * which reads the activity property on each call.
 */
package app.collar.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.functional.Supplier

class ActivityCreationExtrasProvider(
    val activity: ComponentActivity,
    val kind: Int,
) : Supplier {

    override fun get2(): CreationExtras {
        return getDefaultExtras()
    }

    fun getDefaultExtras(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
