/*
 * Returns true only when its argument is null.
 */
package app.sequence

object NullCheckPredicate : kotlin.jvm.functions.Function1<Any?, Boolean> {
    override fun invoke(p1: Any?) = p1 == null
}
