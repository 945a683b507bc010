package app.onboarding.common

// Mode 0 references clickEnable, any other mode clickFinish
class ClickEnableAdapter(private val mode: Int, receiver: Any) : kotlin.jvm.internal.FunctionReference(
    0,
    receiver,
    ErrorLocationFragment::class.java,
    if (mode != 1) "clickEnable" else "clickFinish",
    if (mode != 1) "clickEnable()V" else "clickFinish()V",
    0
), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        invokeReceiver()
    }

    /**
     * Mode 0 routes to clickEnable, so subclass overrides of it apply.
     */
    fun invokeReceiver() {
        when (mode) {
            0 -> {
                (receiver as ErrorLocationFragment).clickEnable()
            }
            else -> {
                val receiver = receiver as ErrorLocationFragment
                // The finish path runs the subclass hook, dismisses, and only then notifies the
                // listener. With no listener, only the notification is skipped.
                receiver.onBeforeFinish()
                receiver.dismiss()
                receiver.listener?.onRefresh()
            }
        }
    }
}
