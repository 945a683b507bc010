/*
 * Handles the access-point dialog buttons. Index 0 sets pendingNavigation and reloads the
 * provisioning URL, so a later Right result continues the flow. Any other index closes the
 * activity.
 */
package app.selretra.onboarding

import android.content.DialogInterface
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class DialogClickListener(private val fragment: WifiInstructionsFragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            0 -> {
                fragment.pendingNavigation = true
                (fragment.activity as ActSmfOnboarding).loadProvisioningUrl()
            }
            else -> fragment.requireActivity().finish()
        }
    }
}
