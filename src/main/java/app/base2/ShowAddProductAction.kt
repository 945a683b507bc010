/*
 * Wraps the activity's showAddProductScreen as a no-argument function.
 */
package app.base2

internal class ShowAddProductAction(
    private val receiver: ProductListActivity
) : () -> Unit {

    override fun invoke() {
        receiver.showAddProductScreen()
    }
}
