package tasks

import androidx.fragment.app.Fragment
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

/**
 * An action run once the door is connected. Kind 14: a tapped schedule row opens the schedule
 * editor of the door dashboard for that event.
 */
class TaggedAction(private val kind: Int, private val owner: Any, private val item: Any?) : () -> Unit {

    override fun invoke() {
        val fragment = owner as Fragment
        (fragment.requireActivity() as ActCSDDashboard).openScheduleEditor((item as PsCSDScheduleEvent).scheduleId)
    }
}
