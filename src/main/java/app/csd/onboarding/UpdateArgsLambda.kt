/*
 * Supplies UpdatingDoorFragment's arguments and listener calls by index: 0 progress percentage, 1
 * upgrade flag, 2 required thing name, 3 retry, any other index continue; both calls use the
 * fragment's thing name.
 */
package app.csd.onboarding

import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

class UpdateArgsLambda(private val owner: UpdatingDoorFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> owner.requireArguments().getInt("args_progress_percentage")
        1 -> owner.requireArguments().getBoolean("args_initiate_upgrade")
        2 -> owner.requireArguments().getString("CONST_THING_NAME")!!
        3 -> notifyListener()
        else -> notifyListener()
    }

    private fun notifyListener() {
        when (index) {
            3 -> (owner.listener as ActCSDOnBoarding).retryUpdate(owner.getThingName())
            else -> (owner.listener as ActCSDOnBoarding).continueAfterUpdate(owner.getThingName())
        }
    }
}
