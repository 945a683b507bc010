package app.pets.settings

import app.functional.Supplier

/** Runs [callback], when there is one, once an activity result arrives; [kind] names the caller. */
class SupplierAction(private val callback: Supplier?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        callback?.get2()
    }
}
