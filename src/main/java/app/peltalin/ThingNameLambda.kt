/*
 * A no-argument function for ScheduleTabFragment whose index picks the result. Index 0 opens the
 * schedule editor with an empty string on the host ActCSDDashboard and returns Unit. Any other
 * index returns the thing name from the fragment's arguments and throws if it is absent.
 */
package app.peltalin

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

class ThingNameLambda(private val owner: ScheduleTabFragment, private val index: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                (owner.listener as ActCSDDashboard).openScheduleEditor("")
                return Unit
            }
            else ->
                return owner.requireArguments().getString("CONST_THING_NAME")!!
        }
    }
}
