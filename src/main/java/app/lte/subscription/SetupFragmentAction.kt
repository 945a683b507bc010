/*
 * Turns setup-screen events into actions on LteSubscriptionSetupFragment, with one instance per
 * tag. Tag 3 is a value read used by the fragment's lazy collar. Tags 0 and 1 come from the error
 * dialog, and tags 2 and 4 from the fragment's buttons. Tag 0 retries the license check, while
 * tags 1, 2 and any other tag all end in skipSubscriptionSetup on the host activity.
 */
package app.lte.subscription

import app.util3.getParcelableFromBundle
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.views.lte.subscription.ActLteSubscription

/**
 * Actions of the subscription setup screen: tag 3 reads the collar argument,
 * every other tag runs [dispatchAction].
 */
class SetupFragmentAction(val fragment: LteSubscriptionSetupFragment, val tag: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (this.tag) {
            3 -> {
                val bundle = fragment.requireArguments()
                return bundle.getParcelableFromBundle("CONST_NEW_COLLAR", PsProvisionedCollarAssociatedWithPet::class.java
                ) as PsProvisionedCollarAssociatedWithPet?
            }
            else -> {
                dispatchAction()
                return Unit
            }
        }
    }

    fun dispatchAction() {
        val fragment = this.fragment
        when (this.tag) {
            0 -> {
                // Cleared before retrying so a new failure can open a fresh dialog, since
                // SetupStateHandler shows one only while this is null.
                fragment.dialog = null
                fragment.requestLicenseCheck()
            }
            1 -> {
                fragment.dialog = null
                val listener = fragment.listener
                // fails fast when no collar has been loaded yet
                fragment.viewModel.selectedCollar
                (listener as ActLteSubscription).skipSubscriptionSetup()
            }
            2 -> {
                val listener = fragment.listener
                fragment.viewModel.selectedCollar
                (listener as ActLteSubscription).skipSubscriptionSetup()
            }
            else -> {
                val listener = fragment.listener
                fragment.viewModel.selectedCollar
                (listener as ActLteSubscription).skipSubscriptionSetup()
            }
        }
    }
}
