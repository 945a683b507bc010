/*
 * Serves three callbacks of the Alexa replenishment settings, picked by the index given at
 * construction. Indices 0 and 1 take an ActivityState result and first dismiss the settings
 * activity's progress dialog; index 0 stores a successful status pair and refreshes the link and
 * reorders rows, while index 1 reloads the status on success or shows a dialog built by
 * BindingFactory.DIALOG on failure. Any other index takes an AlertDialogBuilder, fills it with the
 * unlink confirmation texts and buttons, and logs the dialog as a screen view.
 */
package app.pelvetec

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.dialog.AlertDialogBuilder
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.views.selretra.settings.ActSmfSettings

class DrsUnlinkDialogAction(
    private val fragment: AlexaReplenishmentFragment,
    private val index: Int
) : (Any?) -> Unit {
    fun handleResult(result: ActivityState) {
        val frag = fragment
        when (index) {
            0 -> {
                (frag.requireActivity() as ActSmfSettings).dismissProgressDialog()
                if (result is Right) {
                    // Unchecked cast: a Right is taken to carry the status pair, whose first
                    // element the reorders action later reads.
                    frag.mAlexaDeviceStatus = result.value as Pair<PsAlexaUrlsResult, Boolean>
                } else {
                    val isFailure = result is Left
                }
                // The link row is enabled whatever the result was, while the reorders row follows
                // isAlexaLinked and so stays disabled unless the stored status reports a link.
                frag.binding.alexaLinkButton.isEnabled = true
                frag.binding.alexaLinkTitle.isEnabled = true
                frag.binding.alexaLinkStatus.isEnabled = true
                val linked = frag.isAlexaLinked
                frag.binding.alexaReordersButton.isEnabled = linked
                frag.binding.alexaReordersTitle.isEnabled = linked
                val button = frag.binding.alexaLinkStatus
                // The label offers the opposite action: Unlink when linked, Link when not.
                button.text = if (frag.isAlexaLinked) frag.getString(R.string.t_REPLENISH_UNLINK) else frag.getString(R.string.t_REPLENISH_LINK)
            }
            else -> {
                (frag.requireActivity() as ActSmfSettings).dismissProgressDialog()
                if (result is Right) {
                    // On success the status is fetched again through the fragment instead of being
                    // changed here.
                    frag.loadAlexaStatus()
                } else if (result is Left) {
                    (frag.requireActivity() as ActSmfSettings).showDialog({ BindingFactory.DIALOG(this) }, true)
                }
            }
        }
    }

    override fun invoke(o: Any?) : Unit {
        when (index) {
            0 -> handleResult(o as ActivityState)
            1 -> handleResult(o as ActivityState)
            else -> {
                val builder = o as AlertDialogBuilder
                builder.setTitle(R.string.t_REPLENISH_UNLINK_ALERT_TITLE_ALEXA)
                builder.setMessage(R.string.t_REPLENISH_UNLINK_ALERT_MSG_ALEXA)
                // Both buttons use the same listener class, told apart by index 0 for confirm and
                // 1 for cancel.
                builder.setPositiveButton(R.string.t_PRODUCT_UNLINK_ACCOUNT, (UnlinkDialogClickListener(fragment, 0)))
                builder.setNegativeButton(R.string.t_CANCEL, (UnlinkDialogClickListener(fragment, 1)))

                val frag = fragment
                val context = frag.requireContext()
                val localeContext = frag.requireContext()
                val str = PsProductType.PELVETEC.productIdentifier
                // The dialog view is logged as PELVETEC, not SELRETRA like the settings
                // screens.
                val bundle: Bundle = bundleOf(
                    ("ps_product_type" to str)
                )
                AnalyticsTracker.putLocale(localeContext, bundle)
                AnalyticsTracker.trackScreen(context, "smf_drs_unlink_dialog", bundle)
            }
        }
    }
}
