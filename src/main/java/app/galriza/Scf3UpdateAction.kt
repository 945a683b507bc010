/*
 * Code 0 asks the host to show a message for the thing name; other codes read the thing-name
 * argument.
 */
package app.galriza

class Scf3UpdateAction(
    private val action: Int,
    private val outer: Scf3UpdateAvailableFragment
) : () -> Any {
    override fun invoke(): Any {
        return if (action ==0) (outer.listener() as OnboardingHost).showMessage(outer.thingName)
        else outer.requireArguments().getString("CONST_THING_NAME").orEmpty()
    }
}
