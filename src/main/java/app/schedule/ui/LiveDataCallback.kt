package app.schedule.ui

/**
 * Kind 0: the observer body of observeLiveData. A null value reaches [action] only when [allowNull]
 * is set; every other value always does.
 */
class LiveDataCallback(
    private val kind: Int,
    private val action: (Any?) -> Unit,
    private val allowNull: Boolean,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (value != null || allowNull) {
            action(value)
        }
    }
}
