/*
 * Runs a provisioning-fragment action chosen by code: 0 provisions, 1 or 2 shows the info
 * fragment, and other codes return the thing-name argument, empty if missing.
 */
package app.galriza

class GalriZaAction(
    private val action: Int,
    private val outer: Scf3ProvisioningFragment,
) : () -> Any {
    override fun invoke(): Any {
        return if (action == 0 || action == 1 || action == 2) {
            performAction()
        } else {
            outer.arguments?.getString("CONST_THING_NAME").orEmpty()
        }
    }

    private fun performAction() {
        if (action == 0) outer.provisionDevice()
        else (outer.listener() as BelnelixOnboardingHost).showInfoFragment()
    }
}
