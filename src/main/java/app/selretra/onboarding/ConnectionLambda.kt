/*
 * Acts as a one-argument callback whose meaning depends on index. With 0 it takes an ActivityState
 * and reacts to the result of loading the provisioning URL. With any other index it fills in an
 * AlertDialogBuilder for the access-point prompt, which is what the showDialog calls here and in
 * ActivationLambda receive.
 */
package app.selretra.onboarding

import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.dialog.AlertDialogBuilder
import net.rensatix.platform.R
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class ConnectionLambda(private val fragment: WifiInstructionsFragment, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (index) {
            0 -> {
                val state = value as ActivityState
                if (state is Left) {
                    // A Left result reports the error and shows the prompt again, so the user can
                    // retry or leave.
                    WifiInstructionsFragment.reportLocalNetworkError(fragment)
                    (fragment.activity as ActSmfOnboarding).showDialog(ConnectionLambda(fragment, 1), true)
                } else if (state is Right && fragment.pendingNavigation) {
                    (fragment.activity as ActSmfOnboarding).connectionState = SelretraConnectionState.CONNECTING_SELRETRA
                    (fragment.activity as ActSmfOnboarding).checkSelreTraConnection()
                }
            }
            else -> {
                val builder = value as AlertDialogBuilder
                builder.setTitle(R.string.SELRETRA_AP_TITLE)
                builder.setMessage(R.string.SELRETRA_AP_MESSAGE)
                // DialogClickListener index 0 retries the URL load; index 1 finishes the activity.
                builder.setPositiveButton(R.string.SELRETRA_AP_POSITIVE, DialogClickListener(fragment, 0))
                builder.setNegativeButton(R.string.SELRETRA_AP_CANCEL, DialogClickListener(fragment, 1))
            }
        }
    }
}
