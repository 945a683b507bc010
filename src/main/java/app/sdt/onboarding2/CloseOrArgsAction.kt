/*
 * Acts as a no-argument function for TroubleshootingFragment. Switch 0 reports the close to its
 * listener with the cached finish flag. Any other switch reads the finish-on-close argument, which
 * defaults to true.
 */
package app.sdt.onboarding2

class CloseOrArgsAction : () -> Any {
    private val switchId: Int

    private val owner : TroubleshootingFragment
    constructor(owner: TroubleshootingFragment, switchId: Int) : super() {
        this.switchId = switchId
        this.owner = owner
    }

    override fun invoke(): Any = when (switchId) {
        0 -> {
            owner.listener.onCloseTroubleshooting(owner.finishOnClose.value as Boolean)
            Unit
        }
        else -> (owner.requireArguments().getBoolean("args_finish_on_close", true))
    }
}
