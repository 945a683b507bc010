/*
 * A two-argument predicate that compares with ==, shared through one EQUALS instance.
 */
package app.flow

class EqualityPredicate : (Any?, Any?) -> Boolean {
    override fun invoke(left: Any?, right: Any?): Boolean = left == right

    companion object {
        val EQUALS = EqualityPredicate()
    }
}
