/*
 * Function object over UpdateAvailableFragment. Type 0 opens UpdatingDoorFragment for the
 * fragment's thingName and returns Unit. Other types return the CONST_THING_NAME argument.
 */
package app.csd.onboarding

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

internal class ThingNameArgument(
    private val `this`: UpdateAvailableFragment,
    private val type  : Int
): Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when(type) {
                0 -> {
                    (`this`.listener as ActCSDOnBoarding).replaceFragment(UpdatingDoorFragment.newInstance(`this`.thingName))
                    return Unit
                }
                else -> {
                    // The !! throws NullPointerException when the arguments lack CONST_THING_NAME.
                    return `this`.requireArguments().getString("CONST_THING_NAME")!!
                }
        }
    }
}
