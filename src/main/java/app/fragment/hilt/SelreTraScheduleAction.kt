/*
 * A no-argument callback for ScheduleFragment whose action depends on feature. When feature is 0,
 * it launches the schedule screen through the dashboard's result launcher and returns Unit. Any
 * other value makes it return the thing name from the fragment's arguments.
 */
package app.fragment.hilt

import app.selretra.ScheduleIntents
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule

class SelreTraScheduleAction(
    private val fragment: ScheduleFragment,
    private val feature: Int
) : () -> Any {

    override fun invoke(): Any {
        when (feature) {
            0 -> {
                fragment.let {
                    // Once the fragment holds 20 or more items, nothing is launched.
                    if (it.items.size >= 20) {
                        return Unit
                    }

                    val dashboard = it.activity as ActSmfDashboard
                    val timeZone = it.timeZone
                    // If the dashboard has no thing name, no screen opens.
                    val thingName = dashboard.thingNameLazy.value as String?
                    if (thingName != null) {
                        val schedule = ScheduleIntents.createScheduleIntent(
                            dashboard,
                            thingName,
                            timeZone,
                            null
                        )
                        val launcher = dashboard.activityResultLauncher as androidx.activity.result.ActivityResultLauncher<android.content.Intent>
                        launcher.launch(schedule)
                    }
                }
                return Unit
            }
            else -> {
                // Throws if the argument is missing.
                return fragment.requireArguments().getString("CONST_THING_NAME")!!
            }
        }
    }
}
