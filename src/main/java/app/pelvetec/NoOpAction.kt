/*
 * A shared function object that does nothing and returns Unit.
 */
package app.pelvetec

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
