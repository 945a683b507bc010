package app.reminders

/**
 * No-op callback for a dialog button; takes the number it is given and does nothing.
 */
object IgnoreNumber : (Any?) -> Any? {
    /**
     * The cast still runs, so a null or non-number argument throws.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as Number).toInt()
        return Unit
    }
}
