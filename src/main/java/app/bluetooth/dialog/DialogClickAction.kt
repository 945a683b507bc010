package app.bluetooth.dialog

/**
 * Click actions and the hard-deny argument lookup for [EnableBluetoothDialog], selected by [actionId]
 * @see HardDenyListener
 */
class DialogClickAction(
    val owner: EnableBluetoothDialog,
    val actionId: Int
) : () -> Any {

    /**
     * Ids 0 to 2 are button clicks and return Unit; any other id returns the hard-deny Boolean
     * from the arguments.
     */
    override fun invoke(): Any = when (actionId) {
        0, 1, 2 -> notifyListener()
        else -> owner.requireArguments().getBoolean("CONST_ARGS_IS_HARD_DENY")
    }

    fun notifyListener() {
        when (actionId) {
            0 -> owner.listener.onHardDenyChanged(owner.enabledState)
            1 -> owner.listener.onConfirm()
            else -> owner.listener.onDismiss()
        }
    }
}
