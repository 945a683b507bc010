/*
 * Reads a boolean argument of the owner: index 0 gives the manual-network flag, any other index
 * the open-network flag, both defaulting to false.
 */
package app.csd.onboarding

class NetworkFlagLambda(private val owner: ProvisioningLoaderFragment, private val index: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (index) {
        0 -> owner.requireArguments().getBoolean("args_manual_network", false)
        else -> owner.requireArguments().getBoolean("args_open_network", false)
    }
}
