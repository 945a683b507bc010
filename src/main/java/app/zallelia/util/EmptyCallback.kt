/*
 * A callback with no arguments that does nothing when invoked.
 */
package app.zallelia.util

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
