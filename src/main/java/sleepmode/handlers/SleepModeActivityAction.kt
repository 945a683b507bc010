package sleepmode.handlers

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.torsavo.dashboard.home.sleepmode.ActScf3SleepMode

// kind 0 closes the screen; any other kind returns the thing name passed in the launching intent.
class SleepModeActivityAction(
    val activity: ActScf3SleepMode,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Throws NullPointerException when there is no launching intent or it lacks the
                // thing-name extra.
                activity.intent?.getStringExtra("CONST_THING_NAME")!!
            }
        }
    }
}
