/*
 * Forwards one activity to the adapter's primary listener when type is 0, and to its secondary
 * listener otherwise.
 */
package app.torsavo.filters

import net.rensatix.platform.data.models.torsavo.PsScf3Activity

class ScfActivityAction(
    private val param: ActivityListAdapter,
    private val activity: PsScf3Activity,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        if (type == 0) {
            param.primaryListener(activity)
        } else {
            param.secondaryListener(activity)
        }
    }

}
