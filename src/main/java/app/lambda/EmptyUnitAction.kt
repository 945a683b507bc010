package app.lambda

/** A Kotlin Unit function that can be converted to a Java function */
object EmptyUnitAction : () -> Unit {
    /**
     * A single shared object, so every caller gets the same no-op.
     */
    override fun invoke() {
        // Do nothing
    }
}
