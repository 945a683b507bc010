package app.lambda

/** A generic single parameter consumer that can be converted to a Java function */
class ValueConsumer<T>(private val type: Int) : (T) -> Unit {

    override fun invoke(value: T) {
        // Both type codes do nothing, so every value or throwable passed in is dropped.
        when (type) {
            VALUE_CONSUMER -> {
                // Do nothing
            }
            THROWABLE_CONSUMER -> {
                // Do nothing
            }
        }
    }

    companion object {
        private const val VALUE_CONSUMER = 1
        private const val THROWABLE_CONSUMER = 0

        fun <T> getValueConsumer(): ValueConsumer<T> = ValueConsumer(VALUE_CONSUMER)

        /**
         * Fixed to Throwable, unlike the generic value consumer above.
         */
        fun getThrowableConsumer(): ValueConsumer<Throwable> = ValueConsumer(THROWABLE_CONSUMER)
    }
}
