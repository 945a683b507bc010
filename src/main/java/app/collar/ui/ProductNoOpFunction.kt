/*
 * A function that discards its argument; the three shared instances differ only by kind, which
 * invoke never reads.
 */
package app.collar.ui

class ProductNoOpFunction(
    val kind: Int,
) : (Any?) -> Unit {

    // Ignores the value it is given.
    override fun invoke(p1: Any?) {
    }

    companion object {

        val FIRST_INSTANCE = ProductNoOpFunction(0)

        val SECOND_INSTANCE = ProductNoOpFunction(1)

        val THIRD_INSTANCE = ProductNoOpFunction(2)
    }
}
