/*
 * Returns its argument unchanged. INSTANCE is the default key selector.
 */
package app.flow

class IdentityFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1

    companion object {
        val INSTANCE = IdentityFunction()
    }
}
