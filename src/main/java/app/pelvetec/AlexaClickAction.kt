/*
 * Turns a tap on one of the Alexa rows of the replenishment fragment into an action chosen by the
 * index given at construction. Index 0 handles the link row: if the account is already linked it
 * shows the unlink confirmation through the settings activity, otherwise it opens account linking.
 * Index 1 handles the reorders row: it logs an analytics event and opens device discovery with the
 * thing name and the Alexa URL data. Any other index makes invoke return the thing name from the
 * fragment's arguments instead of acting.
 */
package app.pelvetec

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import alexa.linking.ScreenSource
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount
import net.rensatix.platform.views.selretra.settings.ActSmfSettings

class AlexaClickAction(
    private val fragment: AlexaReplenishmentFragment,
    private val index: Int
) : () -> Any? {
    
    /**
     * Both action indices return Unit through runAction, so the result only carries a value for an
     * index other than 0 or 1.
     */
    override fun invoke() : Any? {
        return when (index) {
            0 -> {
                runAction()
            }
            1 -> {
                runAction()
            }
            else -> {
                // Throws if the fragment has no arguments or they lack CONST_THING_NAME.
                fragment.requireArguments().getString("CONST_THING_NAME")!!
            }
        }
    }

    fun runAction() {
        val frag = fragment
        when (index) {
            0 -> {
                // A disabled link button makes the tap a no-op; DrsUnlinkDialogAction.handleResult
                // enables it again when a status result arrives.
                if (frag.binding.alexaLinkButton.isEnabled) {
                    if (frag.isAlexaLinked) {
                        val psSelreTraActivity: ActSmfSettings = frag.requireActivity() as ActSmfSettings
                        // Index 2 selects the dialog-builder branch of DrsUnlinkDialogAction,
                        // which fills in the unlink title, message and buttons.
                        val unlinkDialog = DrsUnlinkDialogAction(frag, 2)
                        psSelreTraActivity.showDialog(unlinkDialog, true)
                        return
                    }
                    val context = frag.requireContext()
                    frag.startActivity(
                        ActAlexaLinkingAccount.createIntent(context, ScreenSource.SETTINGS, frag.thingName)
                    )
                }
                return
            }
            else -> {
                if (!frag.binding.alexaReordersButton.isEnabled) {
                    return
                }
                val context = frag.requireContext()
                val bundle: Bundle = bundleOf()
                AnalyticsTracker.putLocale(context, bundle)
                AnalyticsTracker.trackEvent("smf_settings_alexa_reorders_tapped", bundle)
                val discoveryContext = frag.requireContext()
                val thingName = frag.thingName
                // Assumes the status pair has been stored; the enabled check above is the only
                // guard, and the double-bang throws if it is still null.
                val alexaUrlData: PsAlexaUrlsResult = frag.mAlexaDeviceStatus!!.first
                val intent = Intent(discoveryContext, ActAlexaDeviceDiscovery::class.java)
                intent.putExtra("CONST_THING_NAME", thingName)
                intent.putExtra("alexa_url", alexaUrlData)
                frag.startActivity(intent)
            }
        }
    }
}
