/*
 * Shows LiveData results in SelreTraSettingsFragment. Kind 0 ends the removal flow: it dismisses
 * the progress dialog and then either shows an error or restarts at the dashboard. Any other kind
 * binds the observed product to the name labels.
 */
package app.pelvetec

import app.base2.BaseFragment
import android.content.Intent
import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.R
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.views.rensatix.ActDashboard
import net.rensatix.platform.views.selretra.settings.ActSmfSettings

class SmfSettingsCallback(val owner: SelreTraSettingsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        when (kind) {
            0 -> {
                val state = model as ActivityState
                (owner.activity as? ActSmfSettings)?.dismissProgressDialog()
                when (state) {
                    is Left -> {
                        val message = owner.getString(R.string.common_error_hint)
                        BaseFragment.showErrorDialog(owner, message = message)
                    }
                    is Right -> {
                        val intent = Intent(owner.requireContext(), ActDashboard::class.java)
                        // These flags start the dashboard in a fresh task; finishAffinity then
                        // closes the settings activity and the activities below it that share its
                        // affinity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        owner.startActivity(intent)
                        owner.requireActivity().finishAffinity()
                    }
                }
                Unit
            }
            else -> {
                val dto = model as PsSelreTraProduct
                // The only place mSelreTra is set.
                owner.mSelreTra = dto
                owner.binding.tvSmfProductName.text = owner.mSelreTra.friendlyName
                // Every occurrence of m- is replaced by a space, so m-abc becomes " abc".
                owner.binding.tvSmfThingName.text = owner.mSelreTra.thingName.replace("m-", " ")
                Unit
            }
        }
    }
}
