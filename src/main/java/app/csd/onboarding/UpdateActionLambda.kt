/*
 * Supplies UpdateStatusFragment's values and button actions by index: 0 the success flag, 1 the
 * required thing name, 2 the state object, 3 continue or retry by updateState, any other index
 * always continue.
 */
package app.csd.onboarding

import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

class UpdateActionLambda(private val owner: UpdateStatusFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> owner.requireArguments().getBoolean("args_is_success")
        1 -> owner.requireArguments().getString("CONST_THING_NAME")!!
        // A false flag maps to LteSettingsObserver, which the fragment treats as the failed
        // update.
        2 -> if (owner.isSuccess) UpdateSuccessState else LteSettingsObserver
        3 -> runAction()
        else -> runAction()
    }

    private fun runAction() {
        when (index) {
            3 -> {
                when (owner.updateState) {
                    is UpdateSuccessState -> (owner.listener as ActCSDOnBoarding).continueAfterUpdate(owner.thingName)
                    is LteSettingsObserver -> (owner.listener as ActCSDOnBoarding).retryUpdate(owner.thingName)
                }
            }
            else -> (owner.listener as ActCSDOnBoarding).continueAfterUpdate(owner.thingName)
        }
    }
}
