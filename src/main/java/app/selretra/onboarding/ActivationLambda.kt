/*
 * Runs one of two onboarding actions, chosen by index, when invoked as a no-argument function.
 * Index 0 checks the fetched provisioning URL and either starts the connection check or shows the
 * access-point error dialog. Any other index opens the product-not-found screen.
 */
package app.selretra.onboarding

import app.either.Right
import net.rensatix.platform.data.models.selretra.PsSelreTraProvisioningUrl
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class ActivationLambda(private val fragment: WifiInstructionsFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        run()
    }

    fun run() {
        when (index) {
            0 -> {
                val result = fragment.viewModel.provisioningUrl.value
                // A Left result, a missing value, or a null or empty activationUrl all lead to the
                // else branch, because orEmpty turns null into an empty string.
                val urls = (result as? Right)?.value as PsSelreTraProvisioningUrl?
                if (urls?.activationUrl.orEmpty().isNotEmpty()) {
                    (fragment.activity as ActSmfOnboarding).connectionState = SelretraConnectionState.CONNECTING_SELRETRA
                    (fragment.activity as ActSmfOnboarding).checkSelreTraConnection()
                } else {
                    WifiInstructionsFragment.reportLocalNetworkError(fragment)
                    (fragment.activity as ActSmfOnboarding).showDialog(ConnectionLambda(fragment, 1), true)
                }
            }
            else -> {
                (fragment.activity as ActSmfOnboarding).showFragment(ProductNotFoundFragment.newInstance(), ProductNotFoundFragment::class.java.getName(), true)
            }
        }
    }
}
