/*
 * A shared do-nothing callback that returns Unit when invoked.
 */
package belnelix.settings

object NoOpAction : () -> Unit {
    override fun invoke() =
        Unit
}
