/*
 * Runs one of three actions chosen by switchId: 0 saves the typed fence name through the
 * fragment's view model, 1 ends onboarding through the listener, and any other value returns the
 * CONST_THING_NAME argument.
 */
package app.zallelia.onboarding

import net.rensatix.platform.data.models.gpsb.defaultGpsbFriendlyName

class FenceNameAction(val switchId: Int, val fragment: FenceNameFragment) : () -> Any {
    override fun invoke(): Any {
        return when (switchId) {
            // Both action cases return Unit, so only the argument branch yields a useful value.
            0, 1 -> runAction()
            else -> fragment.requireArguments().getString("CONST_THING_NAME")!!
        }
    }

    fun runAction() {
        when (switchId) {
            0 -> {
                fragment.hasSavedName = true
                var gpsbName = fragment.binding.etFenceName.text.toString().let {
                    if (it.isEmpty()) defaultGpsbFriendlyName(null, fragment.requireContext())
                    else defaultGpsbFriendlyName(it, fragment.requireContext())
                }
                fragment.viewModel.setFenceName(fragment.thingNameArg, gpsbName)
            }
            else -> fragment.listener.finishGpsbOnboarding()
        }
    }
}
