package app.onboarding.common

/** Mode 0 runs the fragment's clickEnable, any other mode its clickFinish. */
class ClickEnableAdapter(private val mode: Int, private val receiver: ErrorLocationFragment<*>) : () -> Unit {
    override fun invoke() {
        if (mode == 0) receiver.clickEnable() else receiver.clickFinish()
    }
}
