/*
 * Calls onProceed on the owner for kind 0 and onReset for any other kind; does nothing when the
 * owner is null.
 */
package app.base3

class ScfHomeCallback(private val owner: BaseAction<*>?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 0) owner?.onReset() else owner?.onProceed()
    }
}
